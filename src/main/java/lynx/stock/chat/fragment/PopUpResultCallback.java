/*
 * A callback reports a pop-up's outcome, and the nested Source enum's getVal tells whether the
 * pop-up came from the media tray.
 */
package lynx.stock.chat.fragment;

public interface PopUpResultCallback {
    void onPopUpResult(boolean success);

    public static enum Source {
        FROM_MEDIA_TRAY(true),
        NOT_FROM_MEDIA_TRAY(false);

        private boolean fromMediaTray;

        Source(boolean fromMediaTray) {
            this.fromMediaTray = fromMediaTray;
        }

        public boolean getVal() {
            return this.fromMediaTray;
        }
    }
}
