/*
 * Holds one OnDemandCaptchaManager built eagerly from the communication, application, storage and
 * lifecycle objects passed to the constructor, and hands out that single instance on every
 * provideChallenge() call.
 */
package com.fenterex.di;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LifecycleManager;
import kik.core.interfaces.LocalStorage;

import lynx.stock.challenge.OnDemandCaptchaManager;
import lynx.stock.chat.KikApplication;

public class ChallengeModule
{
	
	private final OnDemandCaptchaManager challenge;
	public ChallengeModule(ICommunication communication, KikApplication client, LocalStorage storage,LifecycleManager lifecycleManager)
	{
		this.challenge = new OnDemandCaptchaManager(communication, client, storage, lifecycleManager);
	}

	final OnDemandCaptchaManager provideChallenge()
	{
		return this.challenge;
	}
}
