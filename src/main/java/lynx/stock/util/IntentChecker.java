/*
 * Decides whether an installed activity can handle an intent by querying the PackageManager with
 * each match's resolved IntentFilter.
 */
package lynx.stock.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class IntentChecker {

    /**
     * No matches gives false; a match with no data, or data whose scheme is null or does not start
     * with "http", gives true. For http and https data at least one match must have a filter
     * declaring a data authority, path or type; a filter listing a host counts, while one matching
     * only the scheme does not.
     */
    public static boolean canOpenIntent(Intent intent, Context c) {
        PackageManager manager = c.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(intent,
                PackageManager.GET_RESOLVED_FILTER);

        boolean canOpen;
        if (apps != null && apps.size() > 0) {
            OUTER_LOOP:
            if (intent.getData() != null) {
                String scheme = intent.getData().getScheme();
                if (scheme == null || !scheme.startsWith("http")) {
                    canOpen = true;
                } else {
                    // only handlers that filter on data are taken as able to open http links
                    for (ResolveInfo res : apps) {
                        IntentFilter filter = res.filter;
                        if (filter == null) {
                            continue;
                        }
                        int dataFilters = filter.countDataAuthorities() + filter.countDataPaths();
                        int typeFilters = filter.countDataTypes();
                        if (dataFilters + typeFilters > 0) {
                            canOpen = true;
                            // Leaves the labelled if block, skipping the assignment of false
                            // below.
                            break OUTER_LOOP;
                        }
                    }
                    canOpen = false;
                }
            } else {
                canOpen = true;
            }
        } else {
            canOpen = false;
        }
        return canOpen;
    }
}
