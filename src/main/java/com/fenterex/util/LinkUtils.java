package com.fenterex.util;

import android.net.Uri;

/**
 * Kinds of links the app opens.
 */
public final class LinkUtils
{
    private LinkUtils()
    {
    }

    /** A deep link of the Branch link service (the app's bundles of deep-link data). */
    public static boolean isBundleUri(Uri uri)
    {
        if (uri == null || uri.getHost() == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String host = uri.getHost().toLowerCase(java.util.Locale.ROOT);
        return host.equals("bnc.lt") || host.endsWith(".app.link");
    }
}
