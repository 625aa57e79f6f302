/*
 * Keeps a ProtoStorage and wraps it in a new TenorUidStore each time provideStringSource() is
 * called.
 */
package com.fenterex.di;

import kik.core.storage.ProtoStorage;
import kik.core.storage.StringSource;
import kik.core.storage.TenorUidStore;

public class StringSourceModule
{
	private ProtoStorage session;
	public StringSourceModule(ProtoStorage session)
	{
		this.session = session;
	}

	
	final StringSource provideStringSource()
	{
		return new TenorUidStore(this.session);
	}
}
