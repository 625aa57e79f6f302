/*
 * Holds the AccountService passed at construction and returns it from provideAccountService(). The
 * static provideXiphias needs no module instance and builds a new XiphiasServiceImpl from the
 * given ICommunication on each call.
 */
package com.fenterex.di;

import com.fenterex.core.account.AccountService;

import javax.inject.Singleton;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.XiphiasService;
import kik.core.xiphias.XiphiasServiceImpl;

public class XiphiasServiceModule
{
	private final AccountService service;
	public XiphiasServiceModule(AccountService service)
	{
		this.service = service;
	}
	
	@Singleton
	final AccountService provideAccountService()
	{
		return this.service;
	}
	
	@Singleton
	public static XiphiasService provideXiphias(ICommunication outcome)
	{
		return new XiphiasServiceImpl(outcome);
	}
}
