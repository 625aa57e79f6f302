/*
 * Creates one TemporaryBanManager in its constructor from the communication, activity provider,
 * local storage, lifecycle manager, conversation and roster store. Every
 * provideTemporaryBanManager() call returns that instance. The manager exists as soon as the
 * module does, before anything requests it.
 */
package com.fenterex.di;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LifecycleManager;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;

import lynx.stock.callback.ActivityProvider;
import lynx.stock.challenge.TemporaryBanManager;

public class TemporaryBanModule
{
	private final TemporaryBanManager challenge;
	public TemporaryBanModule(ICommunication communication, ActivityProvider tracker, LocalStorage storage, LifecycleManager lifecycleManager, IConversation chat, RosterStore users)
	{
		this.challenge = new TemporaryBanManager(communication, tracker, storage, lifecycleManager, chat, users);
	}

	final TemporaryBanManager provideTemporaryBanManager()
	{
		return this.challenge;
	}


}
