/*
 * Answers questions about the device and the running app through the application instance from
 * appContext, so callers need not pass a context; only getDefaultDisplay takes one. Each helper
 * that needs that instance degrades when it is null: isDebuggable and isNetworkAvailable return
 * false, the mute calls do nothing, and the user agent keeps version "0".
 */
package lynx.stock.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;

/**
 * Facts about the device and the running app: debug flags, network, audio, display and the
 * user agent sent with HTTP requests.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The running application, found without a caller's context (null before it is made). */
    static Context appContext() {
        return lynx.stock.chat.KikApplication.getInstance();
    }

    public static boolean isDebuggable() {
        Context context = appContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugBuild() {
        return isDebuggable();
    }

    public static boolean isOffMainThread() {
        // True on any thread whose looper is not the main one, including threads with no looper,
        // where myLooper returns null.
        return Looper.myLooper() != Looper.getMainLooper();
    }

    public static boolean isNetworkAvailable() {
        Context context = appContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both count as unavailable, as does a
        // network that is not yet connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static void setMusicMuted(boolean muted) {
        Context context = appContext();
        AudioManager audio = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            // Mutes or unmutes only the music stream; the flags value 0 asks for no volume UI.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, muted ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        }
    }

    public static void muteAudio() {
        setMusicMuted(true);
    }

    public static void unmuteAudio() {
        setMusicMuted(false);
    }

    public static Display getDefaultDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /** The app's name and version, the platform and the model, then the given suffix. */
    public static String getUserAgent(String suffix) {
        String version = "0";
        Context context = appContext();
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // A package without a versionName also keeps "0".
                if (info.versionName != null) {
                    version = info.versionName;
                }
            } catch (Exception e) {
                // keeps "0"
            }
        }
        // For example, version 1.2 on Android 10 with model X gives "Lynx/1.2 (Android 10; X)",
        // and a non-empty suffix is appended after one space.
        String agent = "Lynx/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        return suffix == null || suffix.isEmpty() ? agent : agent + " " + suffix;
    }
}
