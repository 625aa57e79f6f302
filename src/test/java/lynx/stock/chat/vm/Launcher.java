package lynx.stock.chat.vm;

import android.app.Activity;

/**
 * The view-model job tests' start: the manifest's launcher activity, started as Android would; its
 * screen is the host (a ListDataSource) the view models show their dialogs and screens on.
 */
public final class Launcher {
    private Launcher() {
    }

    public static Activity launch() throws Exception {
        return lynx.stock.chat.fragment.Screens.launch();
    }

    /** The launched app's host for view models. */
    public static ListDataSource host() throws Exception {
        return new ListDataSource(launch());
    }
}
