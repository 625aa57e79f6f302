/*
 * A base for MessageAdapter delegates that choose a data-binding layout by the view model's class.
 * Subclasses register class-to-layout pairs. getItemViewType returns the layout of the first
 * registered class the item is an instance of, and createViewHolder inflates that layout.
 */
package lynx.stock.widget;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import lynx.stock.IDontObfuscateMeBro;
import lynx.stock.chat.vm.IdentifiedViewModel;

public abstract class ViewModelItemCreator implements IDontObfuscateMeBro, MessageAdapter.AdapterDelegate {
    /**
     * LinkedHashMap keeps registration order, so when a model matches both a class and its
     * superclass, the one registered first wins. Registering a class again replaces its layout but
     * keeps its original place.
     */
    private final Map<Class<?>, Integer> viewTypes = new LinkedHashMap<Class<?>, Integer>();

    @Override
    public final int getItemViewType(final Object item) {
        // Items must be IdentifiedViewModel, or a ClassCastException is thrown. If no registered
        // class matches, the result is 0.
        final IdentifiedViewModel model = (IdentifiedViewModel)item;

        for (final Map.Entry<Class<?>, Integer> entry : this.viewTypes.entrySet()) {
            final Class<?> clazz = entry.getKey();
            if (clazz.isInstance(model)) {
                return entry.getValue();
            }
        }

        return 0;
    }

    @Override
    public final Object createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType.
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);

        return new ViewModelViewHolder(binding.getRoot());
    }

    protected final void registerViewType(final Class<?> clazz, int resource) {
        this.viewTypes.put(clazz, resource);
    }

    protected static final class ViewModelViewHolder extends MessageAdapter.AdapterViewHolder<IdentifiedViewModel> {
        public ViewModelViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
