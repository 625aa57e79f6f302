/*
 * Dagger factory for MemberLookup that builds a new GroupQueryImpl over the provided GroupStore on
 * every get, throwing NullPointerException on a null result. Its private constructor leaves create
 * as the entry point.
 */
package com.fenterex.di;

import javax.inject.Provider;

import com.fenterex.core.domain.groups.MemberLookup;

import kik.core.interfaces.GroupStore;
import kik.core.profile.GroupQueryImpl;

public final class ProfileStateFactory implements dagger.internal.Factory<MemberLookup>
{
    private final ProfileDomainModule module;
    private final Provider<GroupStore> profileStoreProvider;

    @Override
    public final MemberLookup get()
    {
        return dagger.internal.Preconditions.checkNotNull(
                new GroupQueryImpl(profileStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private ProfileStateFactory(ProfileDomainModule module, Provider<GroupStore> profileStoreProvider)
    {
        // Asserts check the arguments only when assertions are enabled; otherwise a null provider
        // fails at get.
        assert module != null;
        this.module = module;
        assert profileStoreProvider != null;
        this.profileStoreProvider = profileStoreProvider;
    }

    public static dagger.internal.Factory<MemberLookup> create(ProfileDomainModule module, Provider<GroupStore> profileStoreProvider)
    {
        return new ProfileStateFactory(module, profileStoreProvider);
    }
}
