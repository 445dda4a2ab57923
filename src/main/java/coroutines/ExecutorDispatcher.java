/*
 * Adapts a plain Executor into a dispatcher. dispatch runs tasks on it, and delayed work uses it
 * directly only when it is a ScheduledExecutorService, otherwise FallbackScheduler. Whenever the
 * executor rejects a task, the job found in the context is cancelled with a CancellationException
 * carrying the rejection as its cause. The work is then handed to a fallback instead of being
 * dropped. Two dispatchers are equal when they wrap the same executor object.
 */
package coroutines;

import concurrency.ExecutorMethods;

import execution.ExecutionContext;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tasks.MultiRunnable;

public final class ExecutorDispatcher extends AbstractExecutorDispatcher implements ChannelViewModel {

    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // The reflected method may be null. It is read again in the condition and invoked only
        // when it is non-null and the executor is a ScheduledThreadPoolExecutor.
        Method method = ExecutorMethods.removeOnCancelPolicy;
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledThreadPoolExecutor != null && (method = ExecutorMethods.removeOnCancelPolicy) != null) {
                // Any exception from the reflective call is swallowed, so construction never fails
                // over this step.
                method.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
            }
        } catch (Throwable ignored) {
            // Setting the policy is best effort; failures are ignored.
        }
    }

    @Override
    public final Disposable invokeOnTimeout(long timeMillis, TimeoutBlock block, ExecutionContext context) {
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        ScheduledFuture scheduledFuture = null;
        if (scheduledExecutorService != null) {
            try {
                // The delay is in milliseconds; a zero or negative delay runs as soon as possible,
                // per ScheduledExecutorService.
                scheduledFuture = scheduledExecutorService.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                // The job is looked up in the context under ContextKeys.job; a context without a
                // job skips the cancel.
                JobHandle job = (JobHandle) context.get(ContextKeys.job);
                if (job != null) {
                    job.cancel(cancellationException);
                }
            }
        }
        // Example: with a plain thread-pool Executor the future stays null, so FallbackScheduler
        // serves the timeout. A rejected schedule takes the same path after the job is cancelled.
        return scheduledFuture != null ? new FutureDisposable(scheduledFuture) : FallbackScheduler.instance.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, PendingContinuation continuation) {
        ScheduledFuture<?> scheduledFuture;
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null) {
            // One runnable bundles this dispatcher and the continuation; it is built only when a
            // scheduler exists.
            MultiRunnable resumeTask = new MultiRunnable(6, this, continuation);
            ExecutionContext context = continuation.context;
            try {
                scheduledFuture = scheduledExecutorService.schedule(resumeTask, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                JobHandle job = (JobHandle) context.get(ContextKeys.job);
                if (job != null) {
                    job.cancel(cancellationException);
                }
                scheduledFuture = null;
            }
        } else {
            scheduledFuture = null;
        }
        // When scheduling succeeded, the future goes into a cancel handler on the continuation.
        // Otherwise FallbackScheduler takes over the delay, including after a rejection.
        if (scheduledFuture != null) {
            continuation.registerCancelHandler(new CancelFutureHandler(scheduledFuture, 0));
        } else {
            FallbackScheduler.instance.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            // shutdown stops new submissions but lets queued tasks finish; an executor that is not
            // an ExecutorService is left running.
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the executors by identity, not equals; hashCode below uses identityHashCode to
        // match.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            JobHandle job = (JobHandle) context.get(ContextKeys.job);
            if (job != null) {
                job.cancel(cancellationException);
            }
            // After the job is cancelled, the runnable still runs through
            // SharedDispatchers.fallback, so the task is not lost.
            SharedDispatchers.fallback.dispatch(context, runnable);
        }
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
