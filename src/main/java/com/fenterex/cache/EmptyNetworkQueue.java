/*
 * Volley request queue over the given cache whose network layer is EmptyHttpStack, so network
 * fetches return empty successful responses.
 */
package com.fenterex.cache;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;

public final class EmptyNetworkQueue extends RequestQueue
{

    public EmptyNetworkQueue(Cache cache, int threadPoolSize) {
        super(cache, new BasicNetwork( new EmptyHttpStack()), threadPoolSize);
    }
    
}
