/*
 * A pager adapter that builds one data-bound page for each item of an IListViewModel. It remembers
 * the model behind each page view so it can detach that model when the page is destroyed. It
 * re-notifies itself on the main thread whenever the list view model emits a change. Each page
 * view is its own key object, so isViewFromObject is a plain identity check.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.SchedulerUtils;

import lynx.stock.R;
import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.ProfileActionModel;

/**
 * Adapter for view models in a viewpager.
 */
public class ViewModelPagerAdapter<ItemViewModel extends ProfileActionModel> extends PagerAdapter {
    private Context context;

    private final ViewModelHost host;
    private final IListViewModel<ItemViewModel> viewModel;

    /**
     * Holds the change subscription opened in the constructor.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    // Model shown by each page view, keyed by the page view.
    private final java.util.Map<View, ProfileActionModel> pageModels = new java.util.HashMap<>();

    public interface ViewModelHost {

    }

    public ViewModelPagerAdapter(ViewModelHost host, IListViewModel<ItemViewModel> viewModel, Context context) {
        super();

        this.host = host;
        this.viewModel = viewModel;
        this.context = context;

        // Change events are moved onto the main thread before they reach the adapter action,
        // because pager adapter updates belong on the UI thread.
        this.subscriptions.add(this.viewModel.changes().observeOn(SchedulerUtils.mainThread()).subscribe(AdapterNotifyAction.create(ViewModelPagerAdapter.this)));

    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        ProfileActionModel holder = viewModel.getItem(position);
        // attachToParent is false; instantiateItem adds the view to the container itself below, as
        // the pager expects.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.fragment_sticker_pack_view, container, false);

        // Binding variable id of the item view model.
        binding.setVariable(14, holder);

        final View view = binding.getRoot();
        container.addView(view);
        // Keyed by the same view object that is returned, which is the object destroyItem receives
        // later.
        pageModels.put(view, holder);

        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
        // Detaches the model this page was built with. A null entry is skipped.
        ProfileActionModel stickerEntry = pageModels.remove(object);

        if (stickerEntry != null) {
            stickerEntry.detach();
        }
    }

    @Override
    public int getCount() {
        // The count is read live from the view model on every call.
        return viewModel.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on each data change, so
        // pages always match the current items.
        return POSITION_NONE;
    }
}
