/*
 * Supplies ContentManager through ContentModule. The module builds its manager once, in its
 * constructor, so every get() on one factory returns the same instance, checked for non-null.
 */
package com.fenterex.di;

import kik.core.content.ContentManager;

public final class ContentFactory implements dagger.internal.Factory
{
    private final ContentModule module;

    @Override
    public final Object get()
    {
        return dagger.internal.Preconditions.checkNotNull(module.provideContent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ContentFactory(final ContentModule contentModule)
    {
        // Checked only with assertions enabled.
        assert (contentModule != null);
        module = contentModule;
    }

    public static dagger.internal.Factory<ContentManager> create(final ContentModule contentModule)
    {
        return new ContentFactory(contentModule);
    }
}
