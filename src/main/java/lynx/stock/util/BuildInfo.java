package lynx.stock.util;

import android.content.Context;

import com.fenterex.util.AppBuildInfo;

import java.util.Properties;

public final class BuildInfo extends AppBuildInfo {
    private String branchName;
    private String buildTime;
    private String commitHash;
    private String hostname;

    /**
     * Properties are read once here. Each getter rereads all of them while its own field is still
     * null.
     */
    public BuildInfo(Context context) {
        super(context);
        loadProperties();
    }

    @Override
    public final String getBranchName() {
        if (this.branchName == null) {
            loadProperties();
        }
        return this.branchName;
    }

    @Override
    public final String getBuildTime() {
        if (this.buildTime == null) {
            loadProperties();
        }
        return this.buildTime;
    }

    @Override
    public final String getHostname() {
        if (this.hostname == null) {
            loadProperties();
        }
        return this.hostname;
    }

    @Override
    public final String getCommitHash() {
        if (this.commitHash == null) {
            loadProperties();
        }
        return this.commitHash;
    }

    /**
     * If loadBuildProperties() returns null, the fields keep their previous values. A key missing
     * from the file stays null, so its getter rereads on every call.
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

    private static final class PropertyKeys {
        // Property ID's
        public static final String PROPERTY_BRANCH_NAME = "branch_name";
        public static final String PROPERTY_BUILD_TIME = "build_time";
        public static final String PROPERTY_COMMIT_HASH = "commit_hash";
        public static final String PROPERTY_HOSTNAME = "hostname";
    }
}
