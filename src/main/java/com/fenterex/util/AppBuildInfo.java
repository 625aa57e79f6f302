/*
 * Base class for build metadata. Through the Context given at construction, it reads the installed
 * package's version name and the bundled build.properties asset. Subclasses supply the build
 * number, flavor, type and channel.
 */
package com.fenterex.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import lynx.stock.util.ErrorLogger;

public abstract class AppBuildInfo {
    private Context context;

    public AppBuildInfo(Context context) {
        this.context = context;
    }

    public final String getVersionName() {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | UnsupportedOperationException e) {
            versionName = "";
        }
        return versionName;
    }

    public final Properties loadBuildProperties() {
        AssetManager assetManager = context.getResources().getAssets();

        Properties properties = null;
        InputStream fs = null;
        try {
            fs = assetManager.open("build.properties");
            // Properties is created only after the open succeeds. So the method returns null when
            // the asset is missing. If load fails partway, it returns whatever was read before the
            // error.
            properties = new Properties();
            properties.load(fs);
        } catch (IOException e) {
            ErrorLogger.logThrowable(e);
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    ErrorLogger.logThrowable(e);
                }
            }
        }
        return properties;
    }

    public abstract String getBuildNumber();

    public abstract String getBuildFlavor();

    public abstract String getBuildType();

    public abstract String getBuildChannel();
}
