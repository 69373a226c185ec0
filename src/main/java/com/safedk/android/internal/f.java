/*
 * Wraps an input stream. After a connection is attached with a, closing the stream removes that
 * connection's entry from NetworkBridge.a.
 */
package com.safedk.android.internal;

import com.safedk.android.internal.partials.NetworkBridge;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class f extends FilterInputStream {

    private HttpURLConnection connection;

    public f(InputStream in) {
        super(in);
    }

    public void a(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public void close() throws IOException {
        // The stream closes first, so if that close throws, the map entry stays.
        super.close();
        if (connection != null) {
            NetworkBridge.a.remove(connection);
        }
    }
}
