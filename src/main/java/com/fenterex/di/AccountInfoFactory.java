/*
 * Supplies the account-info object by asking AccountModule for it on every get(), turning a null
 * result into a NullPointerException that carries the message shown.
 */
package com.fenterex.di;

import kik.core.interfaces.AccountInfo;

public final class AccountInfoFactory implements dagger.internal.Factory
{
    private final AccountModule module;

    @Override
    public final Object get()
    {
        return dagger.internal.Preconditions.checkNotNull(module.provideAccountInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AccountInfoFactory(final AccountModule accountModule)
    {
        // Checked only when Java assertions are enabled.
        assert (accountModule != null);
        module = accountModule;
    }

    public static dagger.internal.Factory<AccountInfo> create(final AccountModule accountModule)
    {
        return new AccountInfoFactory(accountModule);
    }
}
