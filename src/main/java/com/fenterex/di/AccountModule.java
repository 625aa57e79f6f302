/*
 * Keeps the context, local storage, roster source and id-list store it is given, and builds
 * account objects from them: provideAccountInfo pairs the context with the storage, while
 * provideAccount pairs the repository with the settings.
 */
package com.fenterex.di;

import android.content.Context;

import com.fenterex.account.AccountInfoImpl;

import javax.inject.Singleton;

import kik.core.interfaces.AccountInfo;
import kik.core.interfaces.IdListStore;
import kik.core.interfaces.LocalStorage;
import kik.core.roster.RosterCache;
import kik.core.roster.RosterSource;

public class AccountModule
{
    private final Context context;
    private final LocalStorage storage;
	private RosterSource repository;
	private IdListStore settings;

    public AccountModule(final Context context, final LocalStorage localStorage, RosterSource repository, IdListStore settings)
    {
        this.context = context;
        storage = localStorage;
		this.repository = repository;
		this.settings = settings;
    }

    @Singleton
    final AccountInfo provideAccountInfo()
    {
        // Builds a new AccountInfoImpl per call; AccountInfoFactory calls this on each get() and
        // keeps no copy.
        return new AccountInfoImpl(context, storage);
    }

	/**
	 * Each call builds a new RosterCache over the same repository and settings; nothing is cached
	 * here.
	 */
	@Singleton
	final RosterCache provideAccount()
	{
		return new RosterCache(this.repository, this.settings);
	}
}
