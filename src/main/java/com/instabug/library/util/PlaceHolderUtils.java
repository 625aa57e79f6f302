package com.instabug.library.util;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.state.SdkStateFacade;

public final class PlaceHolderUtils {

    /**
     * The app's text for the key when it set one, else the SDK's own text.
     */
    public static String getPlaceHolder(InstabugCustomTextPlaceHolder.Key key, String defaultText) {
        InstabugCustomTextPlaceHolder holder = SdkStateFacade.getCustomTextPlaceHolder();
        String text = holder == null ? null : holder.get(key);
        return text == null || text.isEmpty() ? defaultText : text;
    }
}
