/*
 * Empty final class; ChatFactory.create takes an instance and keeps it.
 */
package com.fenterex.di;

public final class MetricsHolder
{
}
