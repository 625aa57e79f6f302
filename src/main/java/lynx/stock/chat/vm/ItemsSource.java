/*
 * Supplies a count and a list of names, and ViewModelHost can observe a selection over it.
 */
package lynx.stock.chat.vm;

import java.util.ArrayList;

public interface ItemsSource {
    int getCount();
    ArrayList<String> getNames();
}
