package com.fenterex.di;

import kik.core.content.ContentManager;

/**
 * Each get returns the module's single ContentManager, so repeated calls hand out the same object.
 */
public final class ContentFactory implements a.a.b
{
    private final ContentModule module;

    @Override
    public final Object get()
    {
        return (ContentManager)a.a.c.a(module.provideContent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ContentFactory(final ContentModule contentModule)
    {
        assert (contentModule != null);
        module = contentModule;
    }

    public static a.a.b<ContentManager> create(final ContentModule contentModule)
    {
        return new ContentFactory(contentModule);
    }
}
