/*
 * Creates one SponsoredUsersManager in its constructor from the local storage, user store, group
 * store, config store and GIF widget resources, then returns that same instance on each
 * provideSponsoredUsers() call. Construction failures propagate out of the module constructor.
 */
package com.fenterex.di;

import kik.core.interfaces.GroupStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.UserStore;

import lynx.stock.config.ConfigStore;
import lynx.stock.util.GifWidgetResourceProvider;
import lynx.stock.util.SponsoredUsersManager;

public class SponsoredUsersModule
{
	private final SponsoredUsersManager sponsoredUsers;
	public SponsoredUsersModule(LocalStorage localStorage, UserStore settings, GroupStore allGroupsSelector, ConfigStore configs, GifWidgetResourceProvider util)
	{
		sponsoredUsers = new SponsoredUsersManager(localStorage, settings, allGroupsSelector, configs, util);
	}
	
	final SponsoredUsersManager provideSponsoredUsers()
	{
		return this.sponsoredUsers;
	}
}
