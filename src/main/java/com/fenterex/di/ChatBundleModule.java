/*
 * Builds one StickerStore when constructed and returns that same instance from every
 * provideChatBundle() call, so the store exists before anything requests it.
 */
package com.fenterex.di;

import android.content.Context;

import com.fenterex.events.Promise;
import com.zenlafen.stock.sticker.StickerStore;

import javax.inject.Singleton;

import kik.core.interfaces.FileLocator;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringResolver;
import kik.core.interfaces.UserStore;
import kik.core.storage.ProtoStorage;

import lynx.stock.util.GifWidgetResourceProvider;

public class ChatBundleModule
{
	private final StickerStore bundle;
	public ChatBundleModule(Context app, ProtoStorage hopper, LocalStorage permissions, Promise<Object> bootstrap, UserStore properties, StringResolver strings, GifWidgetResourceProvider util, FileLocator storage)
	{
		// Any exception from the StickerStore constructor propagates out of this constructor, so
		// no module is left holding a half-built store.
		this.bundle = new StickerStore(app, hopper, permissions, bootstrap, properties, strings, util, storage);
	}
	
	@Singleton
	final StickerStore provideChatBundle()
	{
		return this.bundle;
	}
}
