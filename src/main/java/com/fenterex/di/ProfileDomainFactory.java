/*
 * Dagger factory for GroupLookup that wraps the GroupStore from its provider in a new
 * GroupLookupImpl on every get, rejecting a null result with NullPointerException. It is built
 * only through create, and the ProfileDomainModule it takes is shared with the roster and state
 * factories.
 */
package com.fenterex.di;

import javax.inject.Provider;

import com.fenterex.core.domain.groups.GroupLookup;

import kik.core.interfaces.GroupStore;
import kik.core.profile.GroupLookupImpl;

public final class ProfileDomainFactory implements dagger.internal.Factory<GroupLookup>
{
    private final ProfileDomainModule module;
    private final Provider<GroupStore> profileStoreProvider;

    @Override
    public final GroupLookup get()
    {
        return dagger.internal.Preconditions.checkNotNull(
                new GroupLookupImpl(profileStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private ProfileDomainFactory(ProfileDomainModule module, Provider<GroupStore> profileStoreProvider)
    {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert profileStoreProvider != null;
        this.profileStoreProvider = profileStoreProvider;
    }

    public static dagger.internal.Factory<GroupLookup> create(ProfileDomainModule module, Provider<GroupStore> profileStoreProvider)
    {
        return new ProfileDomainFactory(module, profileStoreProvider);
    }
}
