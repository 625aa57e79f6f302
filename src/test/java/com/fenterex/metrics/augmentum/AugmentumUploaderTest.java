package com.fenterex.metrics.augmentum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.metrics.dispatch.MetricsPipeline;
import com.fenterex.metrics.uploader.UploaderConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.slf4j.LoggerFactory;

/**
 * Job 41: metrics dispatched through the pipeline are uploaded to the metrics endpoint of a local
 * HTTP replacement, and kept until an upload succeeds.
 */
public class AugmentumUploaderTest
{
    private HttpServer server;
    private final LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    private volatile int status = 200;
    private File directory;
    private AugmentumStore store;
    private final AugmentumStats stats = new AugmentumStats();
    private AugmentumUploader uploader;
    private MetricsPipeline pipeline;

    @Before
    public void start() throws Exception
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/metrics", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                bodies.add(body.toString(StandardCharsets.UTF_8.name()));
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        directory = Files.createTempDirectory("metrics-upload").toFile();
        AugmentumClock clock = new AugmentumClock() {
            @Override
            public long getDeviceTime()
            {
                return 1000L;
            }

            @Override
            public long getServerTime()
            {
                return 2000L;
            }
        };
        AugmentumUploader.AugmentumUserInfo user = new AugmentumUploader.AugmentumUserInfo() {
            @Override
            public String getUserId()
            {
                return "ann_x1";
            }

            @Override
            public String getUsername()
            {
                return "ann";
            }

            @Override
            public String getDeviceId()
            {
                return "device-1";
            }
        };
        // Built as MetricsPipelineModule builds it.
        store = new AugmentumStore(clock, LoggerFactory.getLogger("Metrics Service"), directory);
        AugmentumBatcher batcher = new AugmentumBatcher(clock, LoggerFactory.getLogger("Metrics Service"), store, stats);
        uploader = new AugmentumUploader(user, clock, "mobile", LoggerFactory.getLogger("Metrics Service"), batcher, store);
        pipeline = new MetricsPipeline();
        pipeline.addDeliverer(uploader);
    }

    @After
    public void stop()
    {
        server.stop(0);
    }

    private String endpoint()
    {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/metrics";
    }

    private void dispatch()
    {
        pipeline.dispatch(UploaderConfig.newBuilder().setCodegenValue(new UploaderConfig.BooleanMetric(true)).build());
    }

    @Test
    public void dispatchedMetricReachesEndpoint() throws Exception
    {
        uploader.setEndpoint(endpoint());
        dispatch();

        JSONObject upload = new JSONObject(bodies.poll(10, TimeUnit.SECONDS));
        assertEquals("mobile", upload.getString("platform"));
        JSONObject event = upload.getJSONArray("events").getJSONObject(0);
        assertEquals("augmentum_uploader_test", event.getString("name"));
        assertTrue(event.getJSONObject("metrics").getBoolean("from_codegen"));
        assertEquals("ann_x1", event.getString("user_id"));
        assertEquals(2000L, event.getLong("server_time"));
    }

    @Test
    public void metricsWaitOnDiskUntilAnUploadSucceeds() throws Exception
    {
        dispatch();
        dispatch();
        assertEquals(2, new AugmentumStore(null, LoggerFactory.getLogger("test"), directory).size());

        status = 500;
        uploader.setEndpoint(endpoint());
        bodies.poll(10, TimeUnit.SECONDS);
        for (int i = 0; i < 100 && stats.getFailedUploads() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, stats.getFailedUploads());
        assertEquals(2, store.size());

        status = 200;
        uploader.setEndpoint(endpoint());
        assertEquals(2, new JSONObject(bodies.poll(10, TimeUnit.SECONDS)).getJSONArray("events").length());
        for (int i = 0; i < 100 && store.size() > 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, store.size());
    }
}
