package com.safedk.android.internal.partials;

import com.safedk.android.internal.f;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkBridge {

    // Each connection being followed, with the stream that wraps its input.
    public static final Map<HttpURLConnection, f> a = new ConcurrentHashMap<>();
}
