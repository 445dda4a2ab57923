/*
 * Suspension state for ContentRepository.loadPage. When resumed, invokeSuspend keeps the delivered
 * value in result, sets the sign bit of label, and re-enters loadPage with this object rather than
 * a new one, so the saved state carries over.
 */
package app.ui;

import app.content.ContentRepository;
import app.coroutines.BaseContinuation;

public final class LoadPageContinuation extends BaseContinuation {

    public ContentRepository savedRepository;

    public int savedIndex;

    public Object result;

    /**
     * Fixed at construction, so every resume calls loadPage on this same repository.
     */
    public final ContentRepository repository;

    public int label;

    public LoadPageContinuation(ContentRepository contentRepository, BaseContinuation continuation) {
        super(continuation);
        this.repository = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this as a resume, so the called method reuses this object
        // instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        // The page argument 0 is passed again on every resume.
        return this.repository.loadPage(0, this);
    }
}
