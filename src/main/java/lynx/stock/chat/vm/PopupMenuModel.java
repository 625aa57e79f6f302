package lynx.stock.chat.vm;

/**
 * The parts of a popup menu: its items, each a title and the action it runs.
 */
public final class PopupMenuModel {

    private PopupMenuModel() {
    }

    public static final class Item {
        private final String title;
        private final Runnable action;

        public Item(String title, Runnable action) {
            this.title = title;
            this.action = action;
        }

        public String getTitle() {
            return title;
        }

        public void run() {
            if (action != null) {
                action.run();
            }
        }
    }
}
