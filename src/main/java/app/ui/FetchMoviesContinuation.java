/*
 * Keeps the suspended state of ContentRepository.fetchMovies, so that call can continue where it
 * stopped.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.content.ContentRepository;

public final class FetchMoviesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The repository whose fetchMovies is re-entered on every resume.
     */
    public final ContentRepository owner;

    public FetchMoviesContinuation(ContentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets label's sign bit, then re-enters fetchMovies with zero and
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        // The result is the final value of fetchMovies, or the suspension marker if it suspends
        // again.
        return this.owner.fetchMovies(0, this);
    }
}
