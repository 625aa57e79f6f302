/*
 * Returns the context given to its constructor, unchanged, to every caller of getContext.
 */
package com.fenterex.util;

import android.content.Context;

public final class ContextUtilityImpl implements ContextUtility
{
    private final Context context;

    public ContextUtilityImpl(Context context)
    {
        this.context = context;
    }

    @Override
    public Context getContext()
    {
        return context;
    }
}
