/*
 * Supplies a named config; get returns NamedConfig rather than T.
 */
package com.fenterex.metrics.dispatch;

import com.fenterex.metrics.uploader.NamedConfig;

public interface ConfigSupplier<T extends NamedConfig> {
    NamedConfig get();
}
