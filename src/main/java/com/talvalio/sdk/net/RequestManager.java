package com.talvalio.sdk.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs requests one by one off the main thread; the listener is called on that thread. */
public class RequestManager {
    private static final RequestManager instance = new RequestManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static RequestManager getInstance() {
        return instance;
    }

    public void excute(final HttpClient client, final RequestBase<?> request, final BaseRequestListener listener) {
        executor.execute(() -> client.execute(request, listener));
    }
}
