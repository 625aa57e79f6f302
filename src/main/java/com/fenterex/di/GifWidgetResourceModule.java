/*
 * Holds the GifWidgetResourceProvider passed in and returns that same object, possibly null, from
 * provideUtil().
 */
package com.fenterex.di;

import lynx.stock.util.GifWidgetResourceProvider;

public class GifWidgetResourceModule
{
	private final GifWidgetResourceProvider util;
	public GifWidgetResourceModule(GifWidgetResourceProvider util)
	{
		this.util = util;
	}
	
	public final GifWidgetResourceProvider provideUtil()
	{
		return this.util;
	}
}
