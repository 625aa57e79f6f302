// Stand-in for Google Play services' Result (plain stand-in): the outcome of one API call.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
