/*
 * Empty final class; StickerAdapterFactory.create takes an instance and keeps it.
 */
package com.fenterex.di;

public final class StickersHolder
{
}
