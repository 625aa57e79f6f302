/*
 * Loads the logo bitmap from the SDK's resources through the application context.
 */
package com.instabug.library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.instabug.library.Instabug;
import com.instabug.library.R;

/**
 * The "powered by" logo shown when white labeling is off.
 */
public final class InstabugLogoProvider {

    public static Bitmap getInstabugLogo() {
        Bitmap logo = BitmapFactory.decodeResource(Instabug.getApplicationContext().getResources(), R.drawable.instabug_logo);
        // decodeResource returns null when it can't decode, so callers get a 1×1 transparent
        // bitmap instead and never null.
        return logo != null ? logo : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}
