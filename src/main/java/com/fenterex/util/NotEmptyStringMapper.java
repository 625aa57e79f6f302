/*
 * Shared stateless Rx mapper from String to Boolean. It yields true exactly when
 * DisplayFormatUtil.isNullOrEmpty returns false for the string. Non-String items fail at the cast.
 */
package com.fenterex.util;

import lynx.stock.util.DisplayFormatUtil;

final class NotEmptyStringMapper implements rx.functions.Func1 {
    private static final NotEmptyStringMapper INSTANCE = new NotEmptyStringMapper();

    private NotEmptyStringMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object o) {
        String s = (String) o;
        return !DisplayFormatUtil.isNullOrEmpty(s);
    }
}
