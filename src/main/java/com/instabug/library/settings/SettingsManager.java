package com.instabug.library.settings;

import android.graphics.Color;

import com.instabug.library.bugreporting.model.ExtraField;
import com.instabug.library.state.PersistentSettings;
import com.instabug.library.state.SdkStateFacade;

import java.util.List;

/**
 * Settings that the report screens read.
 */
public final class SettingsManager {

    /**
     * Where reports and chat messages go: this system property, else the address the app set
     * (Instabug.setApiUrl), else the path /instabug of the app's HTTP server (the settings
     * lynx.server.host and lynx.http.port).
     */
    public static final String API_URL_PROPERTY = "instabug.api.url";
    private static SettingsManager instance;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    /**
     * The extra fields the app added (Instabug.addExtraReportField), in order.
     */
    public final List<ExtraField> getExtraFields() {
        return SdkStateFacade.getUserSteps();
    }

    public final boolean isSuccessScreenEnabled() {
        return PersistentSettings.isSuccessScreenEnabled();
    }

    public final int getPrimaryColor() {
        try {
            return Color.parseColor(SdkStateFacade.getPrimaryColor());
        } catch (RuntimeException e) {
            return Color.parseColor("#1D82DC");
        }
    }

    public final String getApiUrl() {
        String url = System.getProperty(API_URL_PROPERTY);
        if (url == null) {
            url = PersistentSettings.getApiUrl();
        }
        return url != null ? url : "http://" + System.getProperty("lynx.server.host", "localhost") + ":"
                + Integer.getInteger("lynx.http.port", 8080) + "/instabug";
    }
}
