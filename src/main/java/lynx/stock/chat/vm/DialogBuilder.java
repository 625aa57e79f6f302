/*
 * Collects a dialog's title, style and option list for a caller to read back, and nothing in this
 * class changes the style from PLAIN. addOption and addOptions append and return the builder so
 * calls chain, and each DialogOption pairs its text and enabled flag with an action that run skips
 * when null.
 */
package lynx.stock.chat.vm;

import java.util.ArrayList;
import java.util.List;

public final class DialogBuilder {
    
    private String title;
    private List<DialogOption> options = new ArrayList<DialogOption>();
    private DialogViewModel.DialogStyle style = DialogViewModel.DialogStyle.PLAIN;

    public final String getTitle() {
        return this.title;
    }

    public final List<DialogOption> getOptions() {
        return options;
    }

    public final DialogBuilder addOption(String option, Runnable action) {
        DialogOption opt = new DialogOption(option, action);

        this.options.add((DialogOption) opt);
        return this;
    }

    public DialogBuilder(String title) {
        this.title = title;
    }

    public static final class DialogOption {
        
        private String text;
        private boolean enabled;
        private Runnable action;

        public DialogOption(String text, Runnable action) {
            // Options made without an explicit flag are enabled.
            this(text, true, action);
        }

        public DialogOption(String text, boolean enabled, Runnable action) {
            this.text = text;
            this.enabled = enabled;
            this.action = action;
        }

        public final String getText() {
            return text;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final void run() {
            if (action != null) {
                action.run();
            }
        }

    }

    public final DialogViewModel.DialogStyle getStyle() {
        return style;
    }

    public final DialogBuilder addOptions(List<DialogOption> options) {
        // Appends after earlier options in list order; a null list throws from addAll.
        this.options.addAll(options);
        return this;
    }

}
