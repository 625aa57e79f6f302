/*
 * Chooses which join GIF tray behaviour to show for a chat id by reading the join_gif_tray_release
 * experiment value. An id gets a variant other than NONE only while it is in the pending set; once
 * removePendingJid takes it out, the same id yields NONE.
 */
package lynx.stock.chat;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import kik.core.interfaces.ExperimentManager;

public final class JoinGifTrayHelper {

    public static enum JoinGifVariant {
        NONE,
        TRAY_OPEN,
        GIF_BUTTON,
        GIF_BUTTON_TRENDING;
    }

    private final ExperimentManager experiments;

    /**
     * Ids eligible for a variant; as a HashSet, duplicates collapse and removing an absent id
     * changes nothing.
     */
    private final Set<String> pendingJids = new HashSet<>();

    public JoinGifTrayHelper(ExperimentManager experiments) {
        this.experiments = experiments;
    }

    public final void removePendingJid(String id) {
        pendingJids.remove(id);
    }

    public final JoinGifVariant getGifVariant(String id) {
        JoinGifVariant result = JoinGifVariant.NONE;
        if (TextUtils.isEmpty(id)) {
            result = JoinGifVariant.NONE;
        } else if (pendingJids.contains(id)) {
            String joinGifTrayRelease = experiments.getExperimentValue("join_gif_tray_release");
            // The null check must come before the switch, because switching on a null String
            // throws NullPointerException.
            if (joinGifTrayRelease == null) {
                result = JoinGifVariant.NONE;
            } else {
                switch (joinGifTrayRelease) {
                    case "control":
                        result = JoinGifVariant.NONE;
                        break;
                    case "tray_open":
                        result = JoinGifVariant.TRAY_OPEN;
                        break;
                    case "gif_button":
                        result = JoinGifVariant.GIF_BUTTON;
                        break;
                    case "gif_button_trending":
                        result = JoinGifVariant.GIF_BUTTON_TRENDING;
                        break;
                    // Unknown experiment values fall back to NONE, the same as control.
                    default:
                        result = JoinGifVariant.NONE;
                }
            }
        }
        return result;
    }
}
