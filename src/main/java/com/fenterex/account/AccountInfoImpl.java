package com.fenterex.account;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import kik.core.datatypes.UserJid;
import kik.core.interfaces.AccountInfo;
import kik.core.interfaces.LocalStorage;

/**
 * The signed-in account as the metrics and experiments see it: its JID and username are read from
 * local storage at each call (kik.core.AccountInfo keeps them there), so a later sign-in is seen;
 * the device id is this install's, made once and kept in the app's preferences.
 */
public final class AccountInfoImpl implements AccountInfo {
    private static final String PREFERENCES = "account";
    private static final String KEY_DEVICE_ID = "device_id";

    private final Context context;
    private final LocalStorage storage;

    public AccountInfoImpl(Context context, LocalStorage storage) {
        this.context = context;
        this.storage = storage;
    }

    /** Null: this client keeps no session token apart from its connection's sign-in. */
    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getUsername() {
        return kik.core.AccountInfo.from(storage).getUsername();
    }

    @Override
    public synchronized String getDeviceId() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /** The signed-in account's JID, or null when none is signed in. */
    @Override
    public UserJid getProfile() {
        return UserJid.parse(kik.core.AccountInfo.from(storage).getJidString());
    }
}
