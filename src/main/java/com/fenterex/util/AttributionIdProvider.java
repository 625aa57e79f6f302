package com.fenterex.util;

import android.content.Context;

import kik.core.util.AttributionIdSource;

/**
 * Supplies an integer attribution id to AttributionIdSource callers by passing the stored Context
 * to a static helper and returning its result unchanged.
 */
public final class AttributionIdProvider implements AttributionIdSource {
    private final Context context;

    public AttributionIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final int getAttributionId() {
        return com.facebook.a.a.b.a(this.context);
    }
}
