/*
 * Suspension state for ContentRepository.loadDetails. On resume, invokeSuspend stores the
 * delivered value in result, flags label, and calls loadDetails again with this same object so the
 * call carries on from where it stopped.
 */
package app.ui;

import app.content.ContentRepository;
import app.coroutines.BaseContinuation;

public final class LoadDetailsContinuation extends BaseContinuation {

    /**
     * Holds the value delivered by the most recent resume.
     */
    public Object result;

    public int label;

    public final ContentRepository repository;

    public LoadDetailsContinuation(ContentRepository contentRepository, BaseContinuation continuation) {
        super(continuation);
        this.repository = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this as a resume for the called method.
        this.label |= Integer.MIN_VALUE;
        // The argument is always null from here.
        return this.repository.loadDetails(null, this);
    }
}
