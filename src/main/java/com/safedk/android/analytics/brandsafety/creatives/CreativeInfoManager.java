/*
 * Logs one SDK's network traffic. The input variant logs the URL and headers, then wraps the
 * stream in f. The output variant logs the URL and returns the same stream.
 */
package com.safedk.android.analytics.brandsafety.creatives;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class CreativeInfoManager {

    public static InputStream a(String sdk, String url, InputStream in, Map<String, List<String>> headers) {
        Logger.d("CreativeInfoManager", sdk + " input " + url + " headers=" + headers);
        // The new wrapper has no connection yet, so until its a method is called, closing it only
        // closes the stream.
        return new f(in);
    }

    public static OutputStream a(String sdk, String url, OutputStream out) {
        Logger.d("CreativeInfoManager", sdk + " output " + url);
        return out;
    }
}
