/*
 * Dagger factory for CutesyTextProvider: each get builds a new one from the Resources supplied by
 * its provider, and a null result throws NullPointerException. Only the static create can
 * construct it.
 */
package com.fenterex.di;

import android.content.res.Resources;

import javax.inject.Provider;

import lynx.stock.chat.vm.profile.CutesyTextProvider;

public final class ProfileFactory implements dagger.internal.Factory<CutesyTextProvider>
{
    private final ProfileModule module;
    private final Provider<Resources> resourcesProvider;

    @Override
    public final CutesyTextProvider get()
    {
        return dagger.internal.Preconditions.checkNotNull(
                new CutesyTextProvider(resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private ProfileFactory(ProfileModule module, Provider<Resources> resourcesProvider)
    {
        assert module != null;
        this.module = module;
        // A null provider passes silently unless assertions are enabled, and then fails at the
        // first get.
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public static dagger.internal.Factory<CutesyTextProvider> create(ProfileModule module, Provider<Resources> resourcesProvider)
    {
        return new ProfileFactory(module, resourcesProvider);
    }
}
