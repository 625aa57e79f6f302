/*
 * Keeps the ProtoStorage given at construction and wraps it in a new OneTimeUseRecordStore on each
 * provideCoreSession() call; nothing here caches the result.
 */
package com.fenterex.di;

import javax.inject.Singleton;

import kik.core.storage.OneTimeUseFlagStore;
import kik.core.storage.OneTimeUseRecordStore;
import kik.core.storage.ProtoStorage;

public class CoreSessionModule
{
	
	private ProtoStorage session;
	public CoreSessionModule(ProtoStorage session)
	{
		this.session = session;
	}

	@Singleton
	final OneTimeUseFlagStore provideCoreSession()
	{
		return new OneTimeUseRecordStore(this.session);
	}
}
