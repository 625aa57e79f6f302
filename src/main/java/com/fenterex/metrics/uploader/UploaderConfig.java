/*
 * Named uploader config that holds at most one boolean metric, set only through its builder. The
 * builder is stored as the config's customizer, then build calls configure, which turns any
 * codegen value into a field named "from_codegen". getMetrics appends that field to the new list
 * returned by the base class.
 */
package com.fenterex.metrics.uploader;

import com.fenterex.metrics.model.MetricField;
import com.fenterex.metrics.model.MetricValue;

import java.util.List;

public final class UploaderConfig extends BaseMetricProvider implements NamedConfig {
    private MetricField<BooleanMetric> codegenMetric;

    @Override
    public final List<MetricField> getMetrics() {
        List<MetricField> metrics = super.getMetrics();
        // Null when the builder never got a codegen value, so the list stays empty;
        // setCodegenValue(new BooleanMetric(true)).build().getMetrics() has one field.
        if (this.codegenMetric != null) {
            metrics.add(this.codegenMetric);
        }
        return metrics;
    }

    private UploaderConfig(ConfigCustomizer config) {
        this.config = config;
    }

    public static UploaderConfigBuilder newBuilder() {
        return new UploaderConfigBuilder();
    }

    @Override
    public final String getName() {
        // Fixed name, the same for every instance.
        return "augmentum_uploader_test";
    }

    public static final class UploaderConfigBuilder extends ConfigCustomizer {
        private BooleanMetric codegenValue;

        public final UploaderConfigBuilder setCodegenValue(BooleanMetric codegenValue) {
            this.codegenValue = codegenValue;
            return this;
        }

        public final UploaderConfig build() {
            UploaderConfig config = new UploaderConfig(this);
            // Must run after construction, because this is the only place codegenMetric gets set.
            configure(config);
            return config;
        }

        @Override
        protected final void configure(MetricProvider cfg) {
            super.configure(cfg);
            // The cast assumes an UploaderConfig; any other provider throws ClassCastException.
            UploaderConfig config = (UploaderConfig) cfg;
            if (this.codegenValue != null) {
                config.codegenMetric = new MetricField<>("from_codegen", this.codegenValue);
            }
        }
    }

    public static final class BooleanMetric extends MetricValue<Boolean> {
        public BooleanMetric(Boolean value) {
            super(value);
        }
    }
}
