package com.fenterex.metrics.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenterex.metrics.dispatch.MetricsPipeline;
import com.fenterex.metrics.uploader.NamedConfig;
import com.fenterex.metrics.uploader.UploaderConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Metrics upload (job 41): a dispatch builds one context from every listener and hands it to each deliverer. */
@RunWith(RobolectricTestRunner.class)
public class MetricContextDispatchTest {

    @Test
    public void dispatchBuildsOneContextForAllDeliverers() {
        MetricsPipeline pipeline = new MetricsPipeline();
        pipeline.addBuildListener(builder -> builder.setAppVersion("1.0").setDeviceId("d1"));
        pipeline.addBuildListener(builder -> builder.setAppVersion("2.0"));
        List<MetricContext> delivered = new ArrayList<>();
        List<NamedConfig> configs = new ArrayList<>();
        pipeline.addDeliverer((config, context) -> { configs.add(config); delivered.add(context); });
        pipeline.addDeliverer((config, context) -> delivered.add(context));
        UploaderConfig config = UploaderConfig.newBuilder()
                .setCodegenValue(new UploaderConfig.BooleanMetric(true)).build();

        pipeline.dispatch(config);

        assertEquals(2, delivered.size());
        assertSame(delivered.get(0), delivered.get(1));
        assertEquals("2.0", delivered.get(0).getAppVersion());
        assertEquals("d1", delivered.get(0).getDeviceId());
        assertSame(config, configs.get(0));
        MetricField field = config.getMetrics().get(0);
        assertEquals("from_codegen", field.getName());
        assertEquals(Boolean.TRUE, field.getValue().getValue());
    }
}
