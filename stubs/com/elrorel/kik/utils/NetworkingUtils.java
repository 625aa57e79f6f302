// Stand-in for the video SDK's networking helpers: operator names and the network type, read from
// the Android services of the module's context.
package com.elrorel.kik.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.elrorel.kik.VideoAppModule;

/**
 * Every lookup goes through VideoAppModule.context(). With no context or service, the operator
 * info holds two nulls, and the network type is NONE, as it is for a network that is not
 * connected.
 */
public final class NetworkingUtils {
    private NetworkingUtils() {
    }

    public static final class OperatorInfo {
        public final String code;
        public final String name;

        OperatorInfo(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    public enum NetworkType {
        NONE("none"), WIFI("wifi"), MOBILE("mobile"), OTHER("other");

        private final String name;

        NetworkType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private static TelephonyManager telephony() {
        Context c = VideoAppModule.context();
        return c == null ? null : (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static OperatorInfo getNetworkOperatorInfo() {
        TelephonyManager tm = telephony();
        return tm == null ? new OperatorInfo(null, null) : new OperatorInfo(tm.getNetworkOperator(), tm.getNetworkOperatorName());
    }

    public static OperatorInfo getSimOperatorInfo() {
        TelephonyManager tm = telephony();
        return tm == null ? new OperatorInfo(null, null) : new OperatorInfo(tm.getSimOperator(), tm.getSimOperatorName());
    }

    public static NetworkType getNetworkType() {
        Context c = VideoAppModule.context();
        ConnectivityManager cm = c == null ? null : (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.MOBILE : NetworkType.OTHER;
    }
}
