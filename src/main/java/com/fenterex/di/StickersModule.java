/*
 * Keeps a Context, host config, user store and session store from construction and builds a new
 * StickerManager from them on each provideStickers() call.
 */
package com.fenterex.di;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.zenlafen.stock.stickers.StickerManager;

import javax.inject.Singleton;

import kik.core.interfaces.HostConfig;
import kik.core.interfaces.StickerPackStore;
import kik.core.interfaces.UserStore;
import kik.core.storage.ProtoStore;

public class StickersModule
{
	
	private Context context;
	private HostConfig preferences;
	private UserStore userSource;
	private ProtoStore sessionData;
	public StickersModule(Context context, HostConfig preferences, UserStore userSource, ProtoStore sessionData)
	{
		this.context = context;
		this.preferences = preferences;
		this.userSource = userSource;
		this.sessionData = sessionData;
	}
	
	@Singleton
	final StickerPackStore provideStickers()
	{
		// Volley.newRequestQueue creates and starts a new request queue on every call, so each
		// StickerManager built here gets its own queue.
		return new StickerManager(this.context, this.preferences, this.userSource, Volley.newRequestQueue(this.context), this.sessionData);
	}

}
