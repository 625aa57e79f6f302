package lynx.stock.chat.vm;

import java.util.List;

/**
 * A popup menu as its view shows it: the items in order, and the choice of one by position.
 */
public interface MenuViewModel {
    List<PopupMenuModel.Item> getItems();

    /** Runs the item at this position; false when there is none. */
    boolean onItemSelected(int position);
}
