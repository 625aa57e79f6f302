package com.fenterex.di;

import java.util.HashMap;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import kik.core.datatypes.Contact;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.profile.GroupManager;

import lynx.stock.util.ErrorLogger;

/**
 * The group store: one GroupManager over the roster, the connection and local storage, which
 * indexes the groups' members as the stored contacts come in (none are known when it is made).
 */
public final class GroupModule
{
    @Singleton
    final GroupManager provideGroupManager(final RosterStore roster, final ICommunication communication, final LocalStorage storage)
    {
        return new GroupManager(new HashMap<String, Contact>(), roster, communication, storage,
                Executors.newSingleThreadExecutor(), new ErrorLogger.ThrowableReporter());
    }

    final GroupStore provideGroupStore(final GroupManager manager)
    {
        return manager;
    }
}
