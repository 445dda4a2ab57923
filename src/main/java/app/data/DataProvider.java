/*
 * Implements DataSource by forwarding both members to a DataRepository: getData returns the
 * repository's flow and execute passes each request on to it.
 */
package app.data;

import coroutines.Continuation;
import flow.DataFlow;
import request.DataRequest;
import store.DataRepository;
import store.DataSource;

public final class DataProvider implements DataSource {
    public final DataRepository delegate;
    public DataProvider(DataRepository delegate) {
        this.delegate = delegate;
    }

    @Override
    public final DataFlow getData() {
        return delegate.flow;
    }

    @Override
    public final Object execute(DataRequest request, Continuation continuation) {
        // Each call wraps the request in a fresh ApiService with null and 0.
        return delegate.execute(new ApiService(request, null, 0), continuation);
    }

}
