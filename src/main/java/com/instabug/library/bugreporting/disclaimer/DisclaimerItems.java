/*
 * Turns the current bug's captured State into an ordered list of display items, one per attribute
 * that has a usable value. Console logs and user steps are included only when their feature state
 * is ENABLED. Each candidate goes through addIfPresent, which drops empty values and turns keys
 * into upper-case display text. Entries that hold long content are marked with underline, which
 * the adapter and the list fragment treat as opening a detail screen.
 */
package com.instabug.library.bugreporting.disclaimer;

import com.instabug.library.Feature;
import com.instabug.library.InstabugFeaturesManager;
import com.instabug.library.bugreporting.BugReportingManager;
import com.instabug.library.bugreporting.model.Bug;
import com.instabug.library.model.State;

import java.util.ArrayList;

/**
 * The Disclaimer items.
 */
public final class DisclaimerItems {

    /**
     * Builds items array list.
     *
     * @return the array list
     */
    public static ArrayList<DisclaimerItem> buildItems() {
        ArrayList<DisclaimerItem> items = new ArrayList<DisclaimerItem>();

        Bug bug = BugReportingManager.getInstance().getBug();

        // With no bug or no captured state, the list comes back empty and the adapter shows no
        // rows.
        if (bug == null || bug.getState() == null) {
            return items;
        }

        State state = bug.getState();

        addIfPresent(new DisclaimerItem().setKey("app_version").setValue(state.getAppVersion()), items);
        // This value always contains "%, ", so it is never dropped. Example: level 80 and state
        // "Charging" give "80%, Charging".
        addIfPresent(new DisclaimerItem().setKey("BATTERY").setValue(state.getBatteryLevel() + "%, " + state.getBatteryState()), items);
        addIfPresent(new DisclaimerItem().setKey("carrier").setValue(state.getCarrier()), items);


        // Read fresh on every build, so a feature toggled between builds changes which rows
        // appear.
        boolean isConsoleLogsEnabled = InstabugFeaturesManager.getInstance().getFeatureState(Feature.CONSOLE_LOGS) == Feature.State.ENABLED;

        if (isConsoleLogsEnabled) {
            // toString is called on the console log directly, so this line only runs when the
            // feature is enabled.
            addIfPresent(new DisclaimerItem().setKey("console_log").setValue(state.getConsoleLog().toString()).underline(), items);
        }

        addIfPresent(new DisclaimerItem().setKey("current_view").setValue(state.getCurrentView()), items);
        addIfPresent(new DisclaimerItem().setKey("density").setValue(state.getScreenDensity()), items);
        addIfPresent(new DisclaimerItem().setKey("device").setValue(state.getDevice()), items);
        // String.valueOf on a boolean gives "true" or "false", so this row and wifi_state are
        // always included.
        addIfPresent(new DisclaimerItem().setKey("device_rooted").setValue(String.valueOf(state.isDeviceRooted())), items);
        addIfPresent(new DisclaimerItem().setKey("duration").setValue(String.valueOf(state.getDuration())), items);
        addIfPresent(new DisclaimerItem().setKey("email").setValue(state.getUserEmail()), items);
        addIfPresent(new DisclaimerItem().setKey("instabug_log").setValue(state.getInstabugLog()).underline(), items);
        addIfPresent(new DisclaimerItem().setKey("locale").setValue(state.getLocale()), items);
        // Both numbers are divided by 1000 as floats. Example: used 1500 and total 4000 give
        // "1.5/4.0 GB". Like battery, this string is never empty, so it is always added.
        addIfPresent(new DisclaimerItem().setKey("MEMORY").setValue(((float) state.getUsedMemory()) / 1000f + "/" + ((float) state.getTotalMemory()) / 1000f + " GB"), items);
        addIfPresent(new DisclaimerItem().setKey("network_log").setValue(state.getNetworkLogs()).underline(), items);
        addIfPresent(new DisclaimerItem().setKey("orientation").setValue(state.getScreenOrientation()), items);
        addIfPresent(new DisclaimerItem().setKey("os").setValue(state.getOS()), items);
        addIfPresent(new DisclaimerItem().setKey("reported_at").setValue(String.valueOf(state.getReportedAt())), items);
        addIfPresent(new DisclaimerItem().setKey("screen_size").setValue(state.getScreenSize()), items);
        addIfPresent(new DisclaimerItem().setKey("sdk_version").setValue(state.getSdkVersion()), items);
        addIfPresent(new DisclaimerItem().setKey("STORAGE").setValue(((float) state.getUsedStorage()) / 1000f + "/" + ((float) state.getTotalStorage()) / 1000f + " GB"), items);
        addIfPresent(new DisclaimerItem().setKey("user_attributes").setValue(state.getUserAttributes()).underline(), items);
        addIfPresent(new DisclaimerItem().setKey("user_data").setValue(state.getUserData()).underline(), items);


        boolean isUserStepsEnabled = InstabugFeaturesManager.getInstance().getFeatureState(Feature.TRACK_USER_STEPS) == Feature.State.ENABLED;

        if (isUserStepsEnabled) {
            addIfPresent(new DisclaimerItem().setKey("user_steps").setValue(state.getUserSteps().toString()).underline(), items);
        }

        addIfPresent(new DisclaimerItem().setKey("wifi_ssid").setValue(state.getWifiSSID()), items);
        addIfPresent(new DisclaimerItem().setKey("wifi_state").setValue(String.valueOf(state.isWifiEnable())), items);

        return items;
    }

    private static void addIfPresent(DisclaimerItem item, ArrayList<DisclaimerItem> items) {
        // Treats null, "", and the literal strings "{}" and "[]" as absent, so empty collections
        // leave no row. Keys are converted in place. Example: "device_rooted" becomes "DEVICE
        // ROOTED", while "MEMORY" stays the same. toUpperCase uses the default locale.
        if (item.getValue() != null && !item.getValue().isEmpty() && !item.getValue().equals("{}") && !item.getValue().equals("[]")) {
            item.setKey(item.getKey().toUpperCase().replace('_', ' '));
            items.add(item);
        }
    }
}
