package lynx.stock.chat.vm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The view-model job tests' start: the manifest's launcher activity, started as Android would; its
 * screen is the host (a ListDataSource) the view models show their dialogs and screens on.
 */
public final class Launcher {
    private Launcher() {
    }

    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), main.setClassName(context, name)).setup().get();
    }

    /** The launched app's host for view models. */
    public static ListDataSource host() throws Exception {
        return new ListDataSource(launch());
    }
}
