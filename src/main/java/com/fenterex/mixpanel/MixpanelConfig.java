package com.fenterex.mixpanel;

import com.fenterex.performance.metrics.PerformanceMetrics;

import java.io.File;

import kik.core.interfaces.AccountInfo;

/**
 * What Mixpanel reads besides its stores: the account, the directory it may keep data in, and
 * the performance metrics.
 */
public final class MixpanelConfig
{
    private final AccountInfo accountInfo;
    private final File cacheDir;
    private final PerformanceMetrics performanceMetrics;

    public MixpanelConfig(AccountInfo accountInfo, File cacheDir, PerformanceMetrics performanceMetrics)
    {
        this.accountInfo = accountInfo;
        this.cacheDir = cacheDir;
        this.performanceMetrics = performanceMetrics;
    }

    public AccountInfo getAccountInfo()
    {
        return accountInfo;
    }

    public File getCacheDir()
    {
        return cacheDir;
    }

    public PerformanceMetrics getPerformanceMetrics()
    {
        return performanceMetrics;
    }
}
