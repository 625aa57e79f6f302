/*
 * Reads build metadata from the Properties that the AppBuildInfo base class returns from
 * loadBuildProperties. Branch name, build time, commit hash and hostname are read into fields by
 * loadProperties, first in the constructor and again by any getter that finds its field still
 * null. Build number, flavor, type and channel are not cached: each call asks the base class for
 * the properties again and looks up one key.
 */
package lynx.stock.util;

import android.content.Context;

import com.fenterex.util.AppBuildInfo;

import java.util.Properties;

public final class BuildInfo extends AppBuildInfo {
    /**
     * Stay null until a load finds the properties; a key missing from them also leaves its field
     * null.
     */
    private String branchName;
    private String buildTime;
    private String commitHash;
    private String hostname;

    public BuildInfo(Context context) {
        super(context);
        loadProperties();
    }

    /**
     * Any null field triggers a reload, so a key absent from the properties costs a fresh load on
     * every call to its getter.
     */
    public final String getBranchName() {
        if (this.branchName == null) {
            loadProperties();
        }
        return this.branchName;
    }

    public final String getBuildTime() {
        if (this.buildTime == null) {
            loadProperties();
        }
        return this.buildTime;
    }

    public final String getHostname() {
        if (this.hostname == null) {
            loadProperties();
        }
        return this.hostname;
    }

    public final String getCommitHash() {
        if (this.commitHash == null) {
            loadProperties();
        }
        return this.commitHash;
    }

    /** The build's number, flavor, type and channel, as build.properties gives them (null when absent). */
    @Override
    public final String getBuildNumber() {
        return buildProperty(PropertyKeys.PROPERTY_BUILD_NUMBER);
    }

    @Override
    public final String getBuildFlavor() {
        return buildProperty(PropertyKeys.PROPERTY_BUILD_FLAVOR);
    }

    @Override
    public final String getBuildType() {
        return buildProperty(PropertyKeys.PROPERTY_BUILD_TYPE);
    }

    @Override
    public final String getBuildChannel() {
        return buildProperty(PropertyKeys.PROPERTY_BUILD_CHANNEL);
    }

    /**
     * Returns null when the base class yields no Properties, and null from getProperty when the
     * key is absent.
     */
    private String buildProperty(String key) {
        Properties properties = super.loadBuildProperties();
        return properties == null ? null : properties.getProperty(key);
    }

    /**
     * When no Properties are returned the four fields are left untouched, so they stay null until
     * a later getter call loads them.
     */
    private void loadProperties() {
        Properties properties = super.loadBuildProperties();
        if (properties != null) {
            branchName = properties.getProperty(PropertyKeys.PROPERTY_BRANCH_NAME);
            buildTime = properties.getProperty(PropertyKeys.PROPERTY_BUILD_TIME);
            commitHash = properties.getProperty(PropertyKeys.PROPERTY_COMMIT_HASH);
            hostname = properties.getProperty(PropertyKeys.PROPERTY_HOSTNAME);
        }
    }

    /**
     * Keys shared by the cached and the uncached lookups; each must match a key name in the loaded
     * properties.
     */
    private static final class PropertyKeys {
        // Property ID's
        public static final String PROPERTY_BRANCH_NAME = "branch_name";
        public static final String PROPERTY_BUILD_TIME = "build_time";
        public static final String PROPERTY_COMMIT_HASH = "commit_hash";
        public static final String PROPERTY_HOSTNAME = "hostname";
        public static final String PROPERTY_BUILD_NUMBER = "build_number";
        public static final String PROPERTY_BUILD_FLAVOR = "build_flavor";
        public static final String PROPERTY_BUILD_TYPE = "build_type";
        public static final String PROPERTY_BUILD_CHANNEL = "build_channel";
    }
}
