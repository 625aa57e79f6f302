/*
 * Stores trophy state and counters as key-value entries in one private preferences file. Each
 * trophy has two boolean keys built from its type's name, unlocked and seen, both false until
 * written; loadTrophies reads both for every type, unlockTrophy sets the first, and
 * dismissTrophies sets the second for a whole batch in one edit. Counters share the same file
 * under keys the caller picks, so clearTrophies wipes them too. Writes use apply, so readers see a
 * value at once while it reaches disk later.
 */
package com.fenterex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.TrophyProgress;
import kik.core.manager.trophy.TrophyType;

/**
 * Keeps each trophy's state (unlocked, seen) and the counters trophies are earned by, in the
 * app's "trophies" preferences.
 */
public class TrophyStorage
{
    private final SharedPreferences preferences;

    public TrophyStorage(Context context)
    {
        this.preferences = context.getSharedPreferences("trophies", Context.MODE_PRIVATE);
    }

    /**
     * For a type named X the keys are trophy.X.unlocked and trophy.X.seen, so renaming an enum
     * constant leaves its stored state behind.
     */
    private static String unlockedKey(TrophyType type)
    {
        return "trophy." + type.name() + ".unlocked";
    }

    private static String seenKey(TrophyType type)
    {
        return "trophy." + type.name() + ".seen";
    }

    /** Every trophy type, in declaration order, with its stored state. */
    public List<TrophyProgress> loadTrophies()
    {
        List<TrophyProgress> trophies = new ArrayList<>();
        for (TrophyType type : TrophyType.values()) {
            trophies.add(new TrophyProgress(type, preferences.getBoolean(unlockedKey(type), false), preferences.getBoolean(seenKey(type), false)));
        }
        return trophies;
    }

    public void unlockTrophy(TrophyType type)
    {
        preferences.edit().putBoolean(unlockedKey(type), true).apply();
    }

    public void markEarned(TrophyType type)
    {
        unlockTrophy(type);
    }

    public void dismissTrophies(List<TrophyProgress> trophies)
    {
        SharedPreferences.Editor editor = preferences.edit();
        for (TrophyProgress trophy : trophies) {
            editor.putBoolean(seenKey(trophy.getType()), true);
        }
        editor.apply();
    }

    /** Forgets every trophy and counter. */
    public void clearTrophies()
    {
        preferences.edit().clear().apply();
    }

    public void putInt(String key, int value)
    {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key)
    {
        return preferences.getInt(key, 0);
    }

    public void putLong(String key, long value)
    {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key)
    {
        return preferences.getLong(key, 0L);
    }
}
