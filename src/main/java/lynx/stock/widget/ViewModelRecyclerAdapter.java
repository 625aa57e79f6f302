/*
 * RecyclerView adapter over a list view model: item count, items, ids and view types come from
 * IListViewModel and the ViewHolderFactory, and each holder binds its model through data binding.
 * While attached to a RecyclerView it subscribes to the model's change stream, which
 * ChangeEventAction turns into notify calls and entries in pendingChanges. recyclerViewRef and
 * pendingChanges are package-visible so those helpers can reach them.
 */
package lynx.stock.widget;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.fenterex.util.SchedulerUtils;
import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ProfileProvider;

public class ViewModelRecyclerAdapter<ItemViewModel extends IdentifiedViewModel, TViewHolder extends ViewModelRecyclerAdapter.BindingViewHolder>
        extends RecyclerView.Adapter {
    private final IListViewModel<ItemViewModel> viewModels;
    private final ViewHolderFactory<ItemViewModel, TViewHolder> factory;
    private ChangeListener listener;
    /**
     * Holds the change subscription; clear() on detach unsubscribes it while keeping the composite
     * usable for the next attach.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Weak, so the adapter does not keep a RecyclerView alive; helpers null-check what get()
     * returns.
     */
    WeakReference<RecyclerView> recyclerViewRef;
    /**
     * Guarded by synchronizing on the list itself, both where ChangeEventAction adds and where
     * flushPendingChanges drains.
     */
    ArrayList<IListViewModel.ListChange> pendingChanges = new ArrayList<>();

    public ViewModelRecyclerAdapter(final ViewHolderFactory<ItemViewModel, TViewHolder> factory,
                                    final IListViewModel<ItemViewModel> viewModels) {
        this.factory = factory;
        this.viewModels = viewModels;
        this.setHasStableIds(false);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        recyclerViewRef = new WeakReference<>(recyclerView);
        // Changes are buffered on backpressure and delivered on the main thread, where adapter
        // notify calls must run.
        this.subscriptions.add(this.viewModels.changes().onBackpressureBuffer().observeOn(SchedulerUtils.mainThread()).subscribe(ChangeEventAction.create(this)));
    }

    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        recyclerViewRef = null;
        this.subscriptions.clear();
    }

    final void flushPendingChanges() {
        final List<IListViewModel.ListChange> pendingChanges;
        synchronized (this.pendingChanges) {
            // Copies and clears under the lock, so changes queued while the copy is walked go to
            // the next flush rather than being lost or seen twice.
            pendingChanges = new ArrayList<>(this.pendingChanges);
            this.pendingChanges.clear();
        }

        if (this.listener != null) {
            for (final IListViewModel.ListChange listChange : pendingChanges) {
            }
        }
    }

    private ItemViewModel getViewModel(int position) {
        return this.viewModels.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the models although stable ids are turned off in the constructor.
        return getViewModel(position).getId();
    }

    @Override
    public int getItemCount() {
        return viewModels.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return factory.getItemType(getViewModel(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return factory.createViewHolder(layoutInflater, viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final TViewHolder tViewHolder = (TViewHolder)viewHolder;
        final ItemViewModel model = this.viewModels.getItem(position);
        final View itemView = tViewHolder.bind(model);
        // The listener is set or cleared on every bind because holders are recycled; clearing
        // stops a reused view from offering a previous model's menu.
        if (model instanceof ProfileProvider) {
            itemView.setOnCreateContextMenuListener(ContextMenuListener.create(this, model));
        }
        else {
            itemView.setOnCreateContextMenuListener(null);
        }
    }

    public interface ViewHolderFactory<ItemViewModel, TViewHolder> {
        int getItemType(ItemViewModel viewModel);

        TViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType);
    }

    public static abstract class BindingViewHolder<ItemViewModel> extends RecyclerView.ViewHolder {
        public BindingViewHolder(final View itemView) {
            super(itemView);
        }

        public View bind(ItemViewModel viewModel) {
            // The item view must have been inflated with data binding, or getBinding returns null;
            // executePendingBindings applies the model now, before the view is returned.
            final ViewDataBinding binding = DataBindingUtil.getBinding(this.itemView);
            binding.setVariable(14, viewModel);
            binding.executePendingBindings();
            return this.itemView;
        }
    }

    public interface ChangeListener {
    }
}
