package lynx.stock.chat.vm;

import android.app.Activity;

/**
 * The view-model job tests' start: the manifest's launcher activity, started as Android would
 * (Screens.launch).
 */
public final class Launcher {
    private Launcher() {
    }

    public static Activity launch() throws Exception {
        return lynx.stock.chat.fragment.Screens.launch();
    }
}
