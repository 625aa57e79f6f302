/*
 * Empty module instance required by HttpFactory's create and constructor.
 */
package com.fenterex.di;

public final class HttpModule
{
}
