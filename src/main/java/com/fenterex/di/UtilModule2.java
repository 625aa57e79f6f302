package com.fenterex.di;

import lynx.stock.util.GifWidgetResourceProvider;

public class UtilModule2
{
	private final GifWidgetResourceProvider util;
	public UtilModule2(GifWidgetResourceProvider util)
	{
		this.util = util;
	}
	
	/**
	 * Hands back the provider given at construction and builds nothing.
	 */
	public final GifWidgetResourceProvider provideUtil()
	{
		return this.util;
	}
}
