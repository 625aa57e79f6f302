/*
 * Dagger factory for GroupOperations: each get builds a new GroupRequestService from a GroupStore
 * and a LocalStorage, fetched from their providers in that order. It takes a ProfileDomainModule,
 * the same module type as ProfileDomainFactory and ProfileStateFactory, and is built only through
 * create.
 */
package com.fenterex.di;

import javax.inject.Provider;

import com.fenterex.core.domain.groups.GroupOperations;

import kik.core.interfaces.GroupStore;
import kik.core.interfaces.LocalStorage;
import kik.core.profile.GroupRequestService;

public final class ProfileRosterFactory implements dagger.internal.Factory<GroupOperations>
{
    private final ProfileDomainModule module;
    private final Provider<GroupStore> profileStoreProvider;
    private final Provider<LocalStorage> dataStoreProvider;

    @Override
    public final GroupOperations get()
    {
        // Both providers are queried on every call, so whether the store instances are shared
        // depends on how those providers are scoped; a null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(
                new GroupRequestService(
                        profileStoreProvider.get(),
                        dataStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private ProfileRosterFactory(ProfileDomainModule module, Provider<GroupStore> profileStoreProvider, Provider<LocalStorage> dataStoreProvider)
    {
        assert module != null;
        this.module = module;
        assert profileStoreProvider != null;
        this.profileStoreProvider = profileStoreProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    public static dagger.internal.Factory<GroupOperations> create (ProfileDomainModule module, Provider<GroupStore> profileStoreProvider, Provider<LocalStorage> dataStoreProvider)
    {
        return new ProfileRosterFactory(module, profileStoreProvider, dataStoreProvider);
    }
}
