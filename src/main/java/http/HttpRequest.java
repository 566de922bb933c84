/*
 * Performs one HTTPS GET: the query parameters are appended to the URL, headers collected through
 * addHeader are set on the connection, and the body is read as UTF-8 text. execute returns the
 * status code and body wrapped in a Crashlytics HttpResponse, closing the stream and connection in
 * finally. Headers must be added before execute to be sent.
 */
package http;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {
    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<String, String>();
    }

    /**
     * Joins entries as key=value separated by &, writing an empty string for a null value. The map
     * must hold at least one entry, because next() is called before any hasNext() check.
     */
    private String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        Map.Entry<String, String> item = iterator.next();
        sb.append(item.getKey()).append("=").append(item.getValue() == null ? "" : item.getValue());

        while (iterator.hasNext()) {
            item = iterator.next();
            sb.append("&").append(item.getKey()).append("=").append(item.getValue() == null ? "" : item.getValue());
        }

        return sb.toString();
    }

    private String appendQuery(String url, Map<String, String> params) {
        String query = buildQuery(params);

        if (query.isEmpty()) {
            return url;
        }

        // Example with query "b=2": "p?a=1" becomes "p?a=1&b=2", "p?a=1&" becomes "p?a=1&b=2", and
        // "p" becomes "p?b=2".
        if (url.contains("?")) {
            return url + (url.endsWith("&") ? query : ("&" + query));
        } else {
            return url + "?" + query;
        }
    }

    /**
     * Reads in chunks of up to 8192 chars until read returns -1, appending only the len chars
     * filled on each pass.
     */
    private String readStream(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        StringBuilder sb = new StringBuilder();

        int len;
        char[] buffer = new char[8192];

        while ((len = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, len);
        }

        return sb.toString();
    }

    public HttpResponse execute() throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection urlConnection = null;
        String responseData = null;
        int responseCode = 0;

        try {
            String url = appendQuery(this.url, this.params);
            Logger.getLogger().i("GET Request URL: " + url);

            URL urlObj = new URL(url);
            // The cast needs an https URL; for a plain http URL openConnection returns another
            // connection type and the cast throws ClassCastException.
            urlConnection = (HttpsURLConnection) urlObj.openConnection();

            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");

            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                urlConnection.addRequestProperty(header.getKey(), header.getValue());
            }

            urlConnection.connect();

            responseCode = urlConnection.getResponseCode();
            // For error statuses (400 and up) getInputStream throws IOException, so those
            // responses reach the caller as exceptions rather than as an HttpResponse.
            inputStream = urlConnection.getInputStream();

            if (inputStream != null) {
                responseData = readStream(inputStream);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return new HttpResponse(responseCode, responseData);
    }

    /**
     * Returns this for chaining; a repeated name replaces the earlier value, since headers is a
     * map.
     */
    public HttpRequest addHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }
}
