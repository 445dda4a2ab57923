/*
 * Job whose uncaught exceptions go to ExceptionHandlers with this job's context; returning true
 * reports each one as handled.
 */
package coroutines;

import execution.ExecutionContext;

public class HandlingJob extends BaseJob {

    public HandlingJob(ExecutionContext context, boolean active) {
        super(context, active);
    }

    @Override
    public final boolean handleUncaughtException(Throwable th) {
        ExceptionHandlers.handle(this.context, th);
        return true;
    }
}
