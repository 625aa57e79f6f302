package com.fenterex.di;

import kik.core.interfaces.AccountInfo;

/**
 * get calls provideAccountInfo directly, so each call yields a separate AccountInfoImpl.
 */
public final class AccountInfoFactory implements a.a.b
{
    private final AccountModule module;

    @Override
    public final Object get()
    {
        return (AccountInfo)a.a.c.a(module.provideAccountInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AccountInfoFactory(final AccountModule accountModule)
    {
        assert (accountModule != null);
        module = accountModule;
    }

    public static a.a.b<AccountInfo> create(final AccountModule accountModule)
    {
        return new AccountInfoFactory(accountModule);
    }
}
