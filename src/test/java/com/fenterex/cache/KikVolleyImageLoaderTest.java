package com.fenterex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kik.core.datatypes.Contact;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import rx.Observable;

/**
 * The image loading under the screens that show a picture: bitmaps come from a local HTTP
 * replacement through KikVolleyImageLoader.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KikVolleyImageLoaderTest
{
    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();
    private volatile int status = 200;
    private byte[] png;
    private RequestQueue queue;
    private KikVolleyImageLoader loader;

    @Before
    public void start() throws Exception
    {
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        png = bytes.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            if (status == 200) {
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
            }
            else {
                exchange.sendResponseHeaders(status, -1);
            }
            exchange.close();
        });
        server.start();
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        loader = new KikVolleyImageLoader(queue, 4 * 1024 * 1024);
    }

    @After
    public void stop()
    {
        queue.stop();
        server.stop(0);
    }

    private String url(String path)
    {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    private static void await(BooleanSupplier done) throws InterruptedException
    {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void contactPageShowsPlaceholderThenThePicture() throws Exception
    {
        Contact contact = new Contact("ann@talk.example");
        contact.setPhotoUrl(url("/ann.png"));
        List<Bitmap> shown = new ArrayList<>();
        new ContactBitmapProvider(Observable.just(contact), loader, RuntimeEnvironment.getApplication().getResources())
                .getPage(64, 64).subscribe(shown::add);

        await(() -> shown.size() == 2);
        assertEquals(2, shown.size());
        assertNotEquals(8, shown.get(0).getWidth());
        assertEquals(8, shown.get(1).getWidth());
        assertEquals(6, shown.get(1).getHeight());
    }

    @Test
    public void loadedPictureIsAnsweredFromMemoryAtOnce() throws Exception
    {
        List<Bitmap> loaded = new ArrayList<>();
        loader.get(SimpleUrlRequest.getSimpleUrlRequest(url("/b.png"), 32, 32), (container, immediate) -> {
            if (container.getBitmap() != null) {
                loaded.add(container.getBitmap());
            }
        }, 32, 32, true);
        await(() -> !loaded.isEmpty());

        List<Boolean> immediateWithBitmap = new ArrayList<>();
        KikVolleyImageLoader.ImageContainer again = loader.get(SimpleUrlRequest.getSimpleUrlRequest(url("/b.png"), 32, 32),
                (container, immediate) -> immediateWithBitmap.add(immediate && container.getBitmap() != null), 32, 32, true);
        assertNotNull(again.getBitmap());
        assertEquals(List.of(true), immediateWithBitmap);
        assertEquals(1, hits.get());
    }

    @Test
    public void failedLoadReachesEveryWaitingCallerOnce() throws Exception
    {
        status = 500;
        List<VolleyError> errors = new ArrayList<>();
        KikVolleyImageLoader.ImageListener listener = new KikVolleyImageLoader.ImageListener() {
            @Override
            public void onResponse(KikVolleyImageLoader.ImageContainer container, boolean immediate)
            {
                assertTrue(immediate);
            }

            @Override
            public void onError(VolleyError error)
            {
                errors.add(error);
            }
        };
        KikVolleyImageLoader.ImageContainer first = loader.get(SimpleUrlRequest.getSimpleUrlRequest(url("/c.png"), 16, 16), listener, 16, 16, true);
        loader.get(SimpleUrlRequest.getSimpleUrlRequest(url("/c.png"), 16, 16), listener, 16, 16, true);
        assertNull(first.getBitmap());

        await(() -> errors.size() == 2);
        assertEquals(2, errors.size());
        assertEquals(1, hits.get());
    }

    @Test
    public void noPictureToLoadAnswersAtOnceWithNone()
    {
        List<Boolean> answers = new ArrayList<>();
        loader.get(null, (container, immediate) -> answers.add(immediate && container.getBitmap() == null), 16, 16, true);
        assertEquals(List.of(true), answers);
    }
}
