/*
 * Titled list of item strings to choose from.
 */
package lynx.stock.chat.vm;

import java.util.ArrayList;

public interface SelectableItems {
    ArrayList<String> getItems();

    String getTitle();
}
