package com.fenterex.util;

import android.content.Context;

/**
 * Gives the application context to what is injected with it.
 */
public interface ContextUtility
{
    Context getContext();
}
