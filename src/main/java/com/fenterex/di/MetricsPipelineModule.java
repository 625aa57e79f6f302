/*
 * Assembles the metrics upload pipeline. A clock and a user-info view over AccountInfo feed a file
 * store, a batcher and an uploader, and the uploader becomes the pipeline's single deliverer. The
 * same store instance goes to both the batcher and the uploader, and all of them log through the
 * one "Metrics Service" logger.
 */
package com.fenterex.di;

import com.fenterex.metrics.augmentum.AugmentumBatcher;
import com.fenterex.metrics.augmentum.AugmentumClock;
import com.fenterex.metrics.augmentum.AugmentumStats;
import com.fenterex.metrics.augmentum.AugmentumStore;
import com.fenterex.metrics.augmentum.AugmentumUploader;
import com.fenterex.metrics.dispatch.MetricsPipeline;
import com.fenterex.sdkutils.DeviceTime;

import java.io.File;

import javax.inject.Singleton;

import kik.core.datatypes.UserJid;
import kik.core.interfaces.AccountInfo;
import kik.core.interfaces.FileLocator;
import kik.core.net.ConnectionConfig;
import kik.core.util.TimeUtils;

public final class MetricsPipelineModule
{
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger("Metrics Service");

    @Singleton
    final MetricsPipeline provideMetricsPipeline(final AccountInfo accountInfo, final FileLocator fileLocator)
    {
        final File metricsDir = fileLocator.getFileIn("metrics-upload");
        // The user info reads AccountInfo on each call rather than copying values now, so it
        // reports the current account; getUserId yields null when there is no profile.
        final AugmentumUploader.AugmentumUserInfo userInfo = new AugmentumUploader.AugmentumUserInfo()
        {
            @Override
            public final String getUserId()
            {
                UserJid profile = accountInfo.getProfile();
                return profile == null ? null : profile.getLocalPart();
            }

            @Override
            public final String getUsername()
            {
                return accountInfo.getUsername();
            }

            @Override
            public final String getDeviceId()
            {
                return accountInfo.getDeviceId();
            }
        };
        // Both readings are taken live on each call: device time from DeviceTime and server time
        // from TimeUtils.
        final AugmentumClock clock = new AugmentumClock()
        {
            @Override
            public final long getDeviceTime()
            {
                return DeviceTime.currentTimeMillis();
            }

            @Override
            public final long getServerTime()
            {
                return TimeUtils.getServerTime();
            }
        };
        final AugmentumStats stats = new AugmentumStats();
        final AugmentumStore store = new AugmentumStore(clock, LOG, metricsDir);
        // Built after the store and stats because it takes them as arguments; the uploader in turn
        // needs both the batcher and the store.
        final AugmentumBatcher batcher = new AugmentumBatcher(clock, LOG, store, stats);
        final AugmentumUploader uploader = new AugmentumUploader(userInfo, clock, "mobile", LOG, batcher, store);
        // The endpoint string is computed once here from the settings' HTTP base URL; for example,
        // base URL B gives B followed by "/metrics".
        uploader.setEndpoint(ConnectionConfig.fromSettings().getHttpBaseUrl() + "/metrics");
        final MetricsPipeline pipeline = new MetricsPipeline();
        pipeline.addDeliverer(uploader);
        return pipeline;
    }
}
