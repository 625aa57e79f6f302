/*
 * Holds SharedPreferences and a private metrics directory fixed at construction. Each
 * provideMixpanel call builds a new Mixpanel and wraps the account info, that directory and the
 * performance metrics in a fresh MixpanelConfig.
 */
package com.fenterex.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenterex.mixpanel.MixpanelConfig;
import com.fenterex.performance.metrics.PerformanceMetrics;
import com.zenlafen.stock.Mixpanel;

import java.io.File;

import javax.inject.Singleton;

import kik.core.interfaces.AccountInfo;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.UserStore;
import kik.core.storage.ProtoStore;

import lynx.stock.chat.KikApplication;

public class MixpanelModule
{
	private final SharedPreferences preferences;
	private final File cacheDir;
	public MixpanelModule(SharedPreferences preferences, KikApplication activity)
	{
		this.preferences = preferences;
		// getDir creates the directory if it is missing and is resolved once here, so every
		// Mixpanel built later shares the same folder; MODE_PRIVATE limits it to this app.
		this.cacheDir = activity.getDir("augmentum-metrics", Context.MODE_PRIVATE);
	}

	@Singleton
	final Mixpanel provideMixpanel(ProtoStore storage, ICommunication communication, LocalStorage contactsProvider, UserStore properties, AccountInfo accountInfo, PerformanceMetrics performanceMetrics)
	{
		MixpanelConfig config = new MixpanelConfig(accountInfo, this.cacheDir, performanceMetrics);
		return new Mixpanel(storage, communication, contactsProvider, properties, this.preferences, config);
	}
}
