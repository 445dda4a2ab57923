/*
 * Keeps the suspended state of ContentRepository.fetchEpisodes, so that call can continue where it
 * stopped.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.content.ContentRepository;

public final class FetchEpisodesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The repository whose fetchEpisodes is re-entered on every resume.
     */
    public final ContentRepository owner;

    public FetchEpisodesContinuation(ContentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets label's sign bit, then re-enters fetchEpisodes with zero
        // arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        // The result is the final value of fetchEpisodes, or the suspension marker if it suspends
        // again.
        return this.owner.fetchEpisodes(0, 0, this);
    }
}
