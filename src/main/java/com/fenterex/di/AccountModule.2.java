package com.fenterex.di;

import javax.inject.Singleton;

import kik.core.interfaces.IdListStore;
import kik.core.roster.RosterCache;
import com.fenterex.core.cache.RosterLookup;
import kik.core.roster.RosterSource;

public class AccountModule
{
	
	private RosterSource repository;
	private IdListStore settings;
	public AccountModule(RosterSource repository, IdListStore settings)
	{
		this.repository = repository;
		this.settings = settings;
	}

	/**
	 * Each call builds a new RosterLookup over the same repository and settings; nothing is cached
	 * here.
	 */
	@Singleton
	final RosterCache provideAccount()
	{
		return new RosterLookup(this.repository, this.settings);
	}
}
