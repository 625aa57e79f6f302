// Stand-in for Google Play services' ResultCallback (plain stand-in): told the result of a call.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
