package lynx.stock.chat.vm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A menu built item by item: each item is a label and the action its choice runs.
 */
public class MenuActionHandler implements MenuViewModel {

    private final List<PopupMenuModel.Item> items = new ArrayList<>();

    public MenuActionHandler addItem(String title, Runnable action) {
        items.add(new PopupMenuModel.Item(title, action));
        return this;
    }

    @Override
    public List<PopupMenuModel.Item> getItems() {
        return Collections.unmodifiableList(items);
    }

    @Override
    public boolean onItemSelected(int position) {
        if (position < 0 || position >= items.size()) {
            return false;
        }
        items.get(position).run();
        return true;
    }
}
