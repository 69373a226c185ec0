/*
 * Command-line HTTP client: it opens the URL given first, sends the second argument as the request
 * body if there is one, and prints the status. All stream and status calls go through the bridge.
 */
import com.safedk.android.internal.partials.SyrupAdNetworkBridge;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Example {

    public static void main(String[] args) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(args[0]).openConnection();
        if (args.length > 1) {
            // This must be set before the output stream is requested.
            c.setDoOutput(true);
            try (OutputStream out = SyrupAdNetworkBridge.urlConnectionGetOutputStream(c)) {
                out.write(args[1].getBytes());
            }
        }
        int status = SyrupAdNetworkBridge.httpUrlConnectionGetResponseCode(c);
        System.out.println("status " + status);
        // A plain HttpURLConnection throws when its input is read on error statuses, so the body
        // is read only below 400.
        if (status < 400) {
            try (InputStream in = SyrupAdNetworkBridge.urlConnectionGetInputStream(c)) {
                System.out.println(new String(in.readAllBytes()));
            }
        }
    }
}
