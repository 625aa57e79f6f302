/*
 * Empty final class; PerformanceMetricsFactory.create takes an instance and keeps it.
 */
package com.fenterex.di;

public final class PerformanceHolder
{
}
