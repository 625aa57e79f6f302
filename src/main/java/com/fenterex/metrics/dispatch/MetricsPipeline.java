/*
 * Runs one dispatch pass: resolves the config from suppliers, lets every build listener fill one
 * shared context builder, builds the context once, then hands the same config and context to each
 * deliverer in registration order.
 */
package com.fenterex.metrics.dispatch;

import com.fenterex.metrics.model.MetricContext;
import com.fenterex.metrics.uploader.NamedConfig;

import java.util.ArrayList;
import java.util.List;

public final class MetricsPipeline {
    private final List<ConfigSupplier<?>> suppliers = new ArrayList();
    private final List<BuildCallback> listeners = new ArrayList();
    private final List<BuildListener> buildListeners = new ArrayList();

    public final void addBuildListener(BuildListener listener) {
        this.buildListeners.add(listener);
    }

    public final void addDeliverer(BuildCallback deliverer) {
        this.listeners.add(deliverer);
    }

    public final void dispatch(NamedConfig config) {
        for (ConfigSupplier<?> supplier : this.suppliers) {
            // Each supplier overwrites config, so the last one wins; with none, the argument
            // passes through unchanged.
            config = supplier.get();
        }
        MetricContext.Builder builder = MetricContext.newBuilder();
        // Listeners run in registration order before build, so later ones see earlier changes.
        for (BuildListener listener : this.buildListeners) {
            listener.visit(builder);
        }
        MetricContext context = builder.build();
        // Every deliverer receives the same context instance.
        for (BuildCallback deliverer : this.listeners) {
            deliverer.deliver(config, context);
        }
    }
}
