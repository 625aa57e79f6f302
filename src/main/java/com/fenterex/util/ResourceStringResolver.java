package com.fenterex.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import kik.core.interfaces.StringResolver;

/**
 * Resolves a string resource's name to its text in the app's language; a name that is no string
 * resource resolves to itself. Answers are kept until reset().
 */
public class ResourceStringResolver implements StringResolver
{
    private final Context context;
    private final Map<String, String> resolved = new HashMap<>();

    public ResourceStringResolver(Context context)
    {
        this.context = context;
    }

    @Override
    public synchronized void reset()
    {
        resolved.clear();
    }

    @Override
    public synchronized String transform(String input)
    {
        if (input == null) {
            return null;
        }
        String text = resolved.get(input);
        if (text == null) {
            int id = context.getResources().getIdentifier(input, "string", context.getPackageName());
            text = id == 0 ? input : context.getString(id);
            resolved.put(input, text);
        }
        return text;
    }
}
