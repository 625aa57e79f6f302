/*
 * Interning cache for JID types: create finds '@' and the next '/', and parseParts builds or
 * rejects the value.
 */
package com.fenterex.core.network.xmpp.jid;

import com.fenterex.core.tools.InternCache;

abstract class JidCache<J> extends InternCache<String, J>
{
    @Override
    protected J create(String key)
    {
        final int atIndex = key.indexOf('@');
        // With no '@' the search starts at 0; otherwise any slash before '@' is ignored.
        final int slashIndex = key.indexOf('/', atIndex + 1);
        return parseParts(key, atIndex, slashIndex);
    }

    abstract J parseParts(final String key, final int atIndex, final int slashIndex)
        throws JidFormatException;
    JidCache(int initialCapacity, int maxRetainedCacheSize) {
        super(initialCapacity, maxRetainedCacheSize);
    }
}
