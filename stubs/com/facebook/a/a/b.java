// Stand-in for the Facebook SDK's attribution-id helper (an ad-attribution service that can't be
// had here): the app reads an attribution id through a(Context). With no attribution service
// there is no id, which the SDK reports as 0.
package com.facebook.a.a;

import android.content.Context;

public final class b
{
    private b()
    {
    }

    public static int a(Context context)
    {
        return 0;
    }
}
