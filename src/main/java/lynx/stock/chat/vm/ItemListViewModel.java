/*
 * Keeps a list of ready-made item view models, appending with an insert notification and emptying
 * with a full change notification; createItem returns the stored item itself rather than building
 * one.
 */
package lynx.stock.chat.vm;

import java.util.ArrayList;
import java.util.List;

public final class ItemListViewModel<ItemViewModel extends IdentifiedViewModel> extends ListViewModel<ItemViewModel>{
    
    private final List<ItemViewModel> items = new ArrayList<ItemViewModel>();
    
    public final void addItem(ItemViewModel item) {
        items.add(item);
        // The new item's index is the last position, the size minus one after the add.
        notifyItemInserted(items.size() - 1);
    }
    
    public final void refresh() {
        // refresh only empties the list, so items must be added again after it.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    protected final String getItemKey(int position) {
        IdentifiedViewModel item = items.get(position);
        // The key is getListItemId in hex, so 255 becomes "ff"; a null item gives a null key.
        return  item == null ? null : Long.toHexString(item.getListItemId());
    }

    @Override
    protected final ItemViewModel createItem(int position) {
        return items.get(position);
    }

}
