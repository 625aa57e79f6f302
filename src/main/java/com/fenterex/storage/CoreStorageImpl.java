/*
 * Hands the core the local store and experiment manager given to its constructor: both are held in
 * final fields and each getter returns its field as is, so every caller shares the same two
 * instances.
 */
package com.fenterex.storage;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;
import kik.core.roster.CoreStorage;

/** The core's storage over the app's local store. */
public class CoreStorageImpl implements CoreStorage
{
    private final LocalStorage localStorage;
    private final ExperimentManager experimentManager;

    public CoreStorageImpl(LocalStorage localStorage, ExperimentManager experimentManager)
    {
        this.localStorage = localStorage;
        this.experimentManager = experimentManager;
    }

    @Override
    public LocalStorage getLocalStorage()
    {
        return localStorage;
    }

    @Override
    public ExperimentManager getExperimentManager()
    {
        return experimentManager;
    }
}
