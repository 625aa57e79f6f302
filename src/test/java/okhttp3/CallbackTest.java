package okhttp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * The app's okhttp3.Call and Callback are built in place of the OkHttp jar's: OkHttp's own calls
 * and Retrofit must still reach them by the library's method names.
 */
public class CallbackTest {

    @Test
    public void enqueuedCallReachesTheCallbackThroughTheAppsInterfaces() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread serving = new Thread(() -> answerOnce(server, "pong"));
            serving.start();
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
            Call call = client.newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + server.getLocalPort() + "/ping").build());
            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<String> body = new AtomicReference<>();
            AtomicReference<Call> answered = new AtomicReference<>();
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call failed, IOException e) {
                    body.set("failed: " + e);
                    done.countDown();
                }

                @Override
                public void onResponse(Call ok, Response response) throws IOException {
                    answered.set(ok);
                    body.set(response.body().string());
                    done.countDown();
                }
            });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("pong", body.get());
            assertEquals("/ping", answered.get().request().url().encodedPath());
            assertTrue(call.isExecuted());
            serving.join(5000);
        }
    }

    private static void answerOnce(ServerSocket server, String text) {
        try (Socket socket = server.accept()) {
            InputStream in = socket.getInputStream();
            int last4 = 0;
            while (last4 != 0x0d0a0d0a) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                last4 = (last4 << 8) | b;
            }
            OutputStream out = socket.getOutputStream();
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.write(bytes);
            out.flush();
        } catch (IOException ignored) {
            // The test sees no answer and fails on its own.
        }
    }
}
