/*
 * Keeps the suspended state of CatalogRepository.getCategories. result holds the value the call
 * resumes with, and state holds the point it saved.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for CatalogRepository.getCategories. */
public final class GetCategoriesContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    /**
     * The repository whose getCategories is re-entered on every resume.
     */
    public final CatalogRepository repository;

    public GetCategoriesContinuation(CatalogRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks a resume, so getCategories continues from its saved state
        // instead of starting again.
        this.state |= Integer.MIN_VALUE;
        // Returns the final value of getCategories, or the suspension marker if it suspends again.
        return this.repository.getCategories(this);
    }
}
