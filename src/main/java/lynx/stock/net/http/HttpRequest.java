/*
 * Performs one blocking HTTP exchange over HttpURLConnection and returns the whole response body
 * as bytes. get builds a bodiless GET, while the constructor also takes a file sent as an upload
 * body. execute records the status code for getStatus to read later; it stays 0 until a response
 * code has been received.
 */
package lynx.stock.net.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP exchange: a method, a URL and, for an upload, the file sent as the body. Executing
 * it returns the response body; a status outside 2xx is an IOException.
 */
public class HttpRequest {
    private final String method;
    private final String url;
    private final File body;
    private final String contentType;
    private int status;

    public HttpRequest(String method, String url, File body, String contentType) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.contentType = contentType;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest("GET", url, null, null);
    }

    public byte[] execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (body != null) {
                connection.setDoOutput(true);
                // Fixed-length streaming sends the file's byte count as Content-Length and writes
                // the body without buffering it all in memory.
                connection.setFixedLengthStreamingMode(body.length());
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                // Closing the output stream here ends the request body before the response code is
                // read below.
                try (InputStream in = new FileInputStream(body); OutputStream out = connection.getOutputStream()) {
                    copy(in, out);
                }
            }
            // getResponseCode blocks until the status arrives. For example, 404 throws below with
            // method, URL and status in the message, while 204 returns an empty array.
            status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException(method + " " + url + ": HTTP " + status);
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                copy(in, response);
            }
            return response.toByteArray();
        } finally {
            // Runs on success and on every failure, including the non-2xx throw, so the connection
            // is always released.
            connection.disconnect();
        }
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
