package com.fenterex.cards.web;

import android.net.Uri;

/**
 * Pieces of web addresses that card pages and metrics need.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** The host of the address, without a leading "www."; null when it has none. */
    public static String getDomain(String url) {
        if (url == null) {
            return null;
        }
        String host = Uri.parse(url.trim()).getHost();
        if (host != null && host.startsWith("www.")) {
            host = host.substring(4);
        }
        return host;
    }
}
