/*
 * Keeps the suspended state of ContentRepository.fetchBanners, so that call can continue after it
 * suspends.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.content.ContentRepository;

public final class FetchBannersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The repository whose fetchBanners is re-entered on each resume.
     */
    public final ContentRepository owner;

    public FetchBannersContinuation(ContentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets label's sign bit, then re-enters fetchBanners with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever fetchBanners returns: its final value, or the suspension marker if it
        // suspends again.
        return this.owner.fetchBanners(this);
    }
}
