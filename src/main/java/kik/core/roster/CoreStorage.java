package kik.core.roster;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;

/** The core's storage: the local store and the experiments that decide how it is used. */
public interface CoreStorage
{
    LocalStorage getLocalStorage();

    ExperimentManager getExperimentManager();
}
