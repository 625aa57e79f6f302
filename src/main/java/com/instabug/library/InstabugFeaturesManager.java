/*
 * Process-wide registry of Feature states kept in an EnumMap and reached through a lazily created
 * singleton.
 */
package com.instabug.library;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds the state of each Feature; a feature not set is ENABLED.
 */
public final class InstabugFeaturesManager {

    private static InstabugFeaturesManager instance;
    private final Map<Feature, Feature.State> states = new EnumMap<>(Feature.class);

    public static synchronized InstabugFeaturesManager getInstance() {
        if (instance == null) {
            instance = new InstabugFeaturesManager();
        }
        return instance;
    }

    public final Feature.State getFeatureState(Feature feature) {
        Feature.State state = states.get(feature);
        // An unset feature reads as ENABLED, so only switched-off features need an entry; setting
        // the same feature again overwrites it.
        return state == null ? Feature.State.ENABLED : state;
    }

    public final void setFeatureState(Feature feature, Feature.State state) {
        states.put(feature, state);
    }
}
