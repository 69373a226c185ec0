/*
 * Stands in for URLConnection stream and response-code calls made for the com.skplanet package.
 * Each method performs the real call, logs the request URL, and passes the data to
 * CreativeInfoManager with that package name. The input and output methods return the stream that
 * CreativeInfoManager gives back instead of the connection's own. The response-code method returns
 * the real code unchanged. Input streams of type f from an HttpURLConnection are also registered
 * in NetworkBridge.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

// SYRUP
public class SyrupAdNetworkBridge {

    public static InputStream urlConnectionGetInputStream(URLConnection base) throws IOException {
        Logger.d("SyrupAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SyrupAdNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        String url = base.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream: " + url);

        // Headers are read before getInputStream, and both come from the same connection.
        Map<String, List<String>> headerFields = base.getHeaderFields();

        InputStream rv = CreativeInfoManager.a("com.skplanet", url, base.getInputStream(), headerFields);

        // Track the connection so its wrapping stream can be followed
        if(base instanceof HttpURLConnection && rv instanceof f ) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + base + " and stream: " + rv);
            // The stream is stored in NetworkBridge.a keyed by its connection and is handed that
            // connection through its own a method. Non-HTTP connections, or returned streams that
            // are not of type f, skip this step.
            NetworkBridge.a.put((HttpURLConnection) base, (f) rv);
            ((f) rv).a((HttpURLConnection) base);
        }


        return rv;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection base) throws IOException {
        Logger.d("SyrupAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SyrupAdNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        // The real stream is opened first, so an IOException from it propagates before any logging
        // or wrapping happens.
        OutputStream out = base.getOutputStream();

        String url = base.getURL().toString();
        Logger.d("SafeDKNetwork","urlConnectionGetOutputStream url=" + url);

        return CreativeInfoManager.a("com.skplanet", url, out);
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection base) throws IOException {
        Logger.d("SyrupAdNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SyrupAdNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        int rv = base.getResponseCode();
        // Only 2xx codes such as 200 or 204 lead to reading the body. For an error code such as
        // 404, getInputStream would throw, so the code is returned without that call.
        if (rv >= 200 && rv < 300) {
            String url = base.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
            // The stream returned here is discarded, and the caller still receives only the int.
            CreativeInfoManager.a("com.skplanet", url, base.getInputStream(), base.getHeaderFields());
        }

        return rv;
    }

}
