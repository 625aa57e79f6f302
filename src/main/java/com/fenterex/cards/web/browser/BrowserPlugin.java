package com.fenterex.cards.web.browser;

import com.fenterex.cards.web.picker.PickerRequest;
import com.fenterex.events.Promise;

import org.json.JSONObject;

/**
 * The browser plugin of a card's web page: what the page may ask of the browser hosting it.
 */
public final class BrowserPlugin {

    private BrowserPlugin() {
    }

    /** Implemented by the browser that hosts a card page. */
    public interface BrowserPluginCallbacks {
        void onEvent(String name);

        Promise<JSONObject> requestPicker(String pickerType, PickerRequest request);

        Promise<String> requestText(String sessionToken, String userInfoString);

        int getProgress();

        String getUrl();

        boolean isSecure();

        boolean canGoBack();

        boolean isLoading();

        boolean isEnabled();

        void onProgress(int progress);

        void handleJson(JSONObject json);

        void openUrl(String url, boolean isWebClient);

        void setFullscreen(boolean fullscreen);

        void onClose();

        void reload();
    }
}
