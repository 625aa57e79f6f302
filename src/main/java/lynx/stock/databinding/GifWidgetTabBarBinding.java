/*
 * Binds a bar of four tabs (favourites, trending, featured, emoji) to three view models. Each tab
 * is a frame holding an icon. A GifTrayViewModel supplies the icon resources and receives page
 * selections, a GifTrayTabsViewModel decides whether the favourites tab shows, and a
 * GifSearchViewModel's query controls the visibility of the whole bar. Each setter ORs its own
 * dirty bit, so executeBindings re-binds only the views tied to that bit, or all views when the
 * invalidate bit is set. Tab clicks go through four fixed Runnable callbacks that call
 * _internalCallbackRun with an id, and that method reads the tray view model at click time.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import lynx.stock.widget.GifTrayPage;

import rx.Observable;

public final class GifWidgetTabBarBinding extends ViewDataBinding implements android.databinding.generated.callback.Runnable.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_INDEXES = null;
    public final FrameLayout emojiTab;
    public final ImageView emojiIcon;
    public final FrameLayout favouritesTab;
    public final ImageView favouritesIcon;
    public final FrameLayout featuredTab;
    public final ImageView featuredIcon;
    public final FrameLayout trendingTab;
    public final ImageView trendingIcon;
    /**
     * Kept private because it is only used as the target of the search-driven visibility binding.
     */
    private final LinearLayout rootLayout;
    /**
     * The four click callbacks are final and never rebound. Because they look up trayViewModel
     * when clicked, swapping the tray view model needs no new click listeners.
     */
    private final Runnable trendingClick;
    private final Runnable favouritesClick;
    private final Runnable emojiClick;
    private final Runnable featuredClick;
    private lynx.stock.gifs.vm.GifTrayViewModel trayViewModel;
    private lynx.stock.gifs.vm.GifTrayTabsViewModel tabsViewModel;
    private lynx.stock.gifs.vm.GifSearchViewModel searchViewModel;

    private GifWidgetTabBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 9 tagged views: the root at 0, then tab and icon pairs for favourites at 1/2,
        // trending at 3/4, featured at 5/6 and emoji at 7/8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_INDEXES);
        this.emojiTab = (FrameLayout) bindings[7];
        this.emojiTab.setTag(null);
        this.emojiIcon = (ImageView) bindings[8];
        this.emojiIcon.setTag(null);
        this.favouritesTab = (FrameLayout) bindings[1];
        this.favouritesTab.setTag(null);
        this.favouritesIcon = (ImageView) bindings[2];
        this.favouritesIcon.setTag(null);
        this.featuredTab = (FrameLayout) bindings[5];
        this.featuredTab.setTag(null);
        this.featuredIcon = (ImageView) bindings[6];
        this.featuredIcon.setTag(null);
        this.trendingTab = (FrameLayout) bindings[3];
        this.trendingTab.setTag(null);
        this.trendingIcon = (ImageView) bindings[4];
        this.trendingIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // callback ids are dispatched in _internalCallbackRun
        trendingClick = new android.databinding.generated.callback.Runnable(this, 2);
        favouritesClick = new android.databinding.generated.callback.Runnable(this, 1);
        emojiClick = new android.databinding.generated.callback.Runnable(this, 4);
        featuredClick = new android.databinding.generated.callback.Runnable(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit. Every mask in executeBindings includes it, so this
                // bit alone rebinds every view, including the click listeners, which bind on
                // nothing else.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Three ids are accepted: 20 for the tray view model, 24 for tabs and 16 for search. Any
        // other id returns false.
        if (20 == variableId) {
            setTrayViewModel((lynx.stock.gifs.vm.GifTrayViewModel) variable);
        }
        else if (24 == variableId) {
            setTabsViewModel((lynx.stock.gifs.vm.GifTrayTabsViewModel) variable);
        }
        else if (16 == variableId) {
            setSearchViewModel((lynx.stock.gifs.vm.GifSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrayViewModel(lynx.stock.gifs.vm.GifTrayViewModel trayViewModel) {
        this.trayViewModel = trayViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x9 only, so a new tray view model rebinds just the four
            // icons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setTabsViewModel(lynx.stock.gifs.vm.GifTrayTabsViewModel tabsViewModel) {
        this.tabsViewModel = tabsViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xa only, so only the favourites tab's visibility is
            // rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setSearchViewModel(lynx.stock.gifs.vm.GifSearchViewModel searchViewModel) {
        this.searchViewModel = searchViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xc only, so only the whole bar's visibility is rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Observable<Integer> trayViewModelFeaturedIcon = null;
        lynx.stock.gifs.vm.GifTrayViewModel trayViewModel = this.trayViewModel;
        Observable<Integer> trayViewModelTrendingIcon = null;
        lynx.stock.gifs.vm.GifTrayTabsViewModel tabsViewModel = this.tabsViewModel;
        Observable<Boolean> tabsViewModelFavouritesVisible = null;
        // When there is no search view model, this null observable stands in for the query, so
        // hasText still receives an argument.
        Observable searchViewModelNullQuery = null;
        lynx.stock.gifs.vm.GifSearchViewModel searchViewModel = this.searchViewModel;
        Observable<Integer> trayViewModelFavouritesIcon = null;
        Observable<Integer> trayViewModelEmojiIcon = null;

        // For example, after setTrayViewModel alone the flags are 0x1. Since 0x1 & 0x9 is nonzero,
        // the icons are read. Since 0x1 & 0xa and 0x1 & 0xc are both zero, favourites visibility
        // and bar visibility stay as they were.
        if ((dirtyFlags & 0x9L) != 0 && trayViewModel != null) {
            trayViewModelFeaturedIcon = trayViewModel.featuredIcon();
            trayViewModelTrendingIcon = trayViewModel.trendingIcon();
            trayViewModelFavouritesIcon = trayViewModel.favouritesIcon();
            trayViewModelEmojiIcon = trayViewModel.emojiIcon();
        }
        if ((dirtyFlags & 0xaL) != 0 && tabsViewModel != null) {
            tabsViewModelFavouritesVisible = tabsViewModel.favouritesTabVisible();
        }
        // Computed whenever the search or invalidate bit is set, even when the search view model
        // is null. The result is the negation, via ObservableUtils.not, of what hasText reports
        // for the query.
        Observable tabBarVisible = (dirtyFlags & 0xcL) != 0
                ? com.fenterex.util.ObservableUtils.not(com.fenterex.util.ObservableUtils.hasText(searchViewModel != null ? searchViewModel.query() : searchViewModelNullQuery))
                : null;
        // The click listeners bind only on the invalidate bit, which the constructor sets. The
        // view model setters never reach this block.
        if ((dirtyFlags & 0x8L) != 0) {
                com.fenterex.util.BindingAdapters.bindOnClick(this.emojiTab, this.emojiClick);
                com.fenterex.util.BindingAdapters.bindOnClick(this.favouritesTab, this.favouritesClick);
                com.fenterex.util.BindingAdapters.bindOnClick(this.featuredTab, this.featuredClick);
                com.fenterex.util.BindingAdapters.bindOnClick(this.trendingTab, this.trendingClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // With a null tray view model, the icon observables stay null and are still passed
                // to the adapter.
                com.fenterex.util.BindingAdapters.bindResourceSrc(this.emojiIcon, trayViewModelEmojiIcon);
                com.fenterex.util.BindingAdapters.bindResourceSrc(this.favouritesIcon, trayViewModelFavouritesIcon);
                com.fenterex.util.BindingAdapters.bindResourceSrc(this.featuredIcon, trayViewModelFeaturedIcon);
                com.fenterex.util.BindingAdapters.bindResourceSrc(this.trendingIcon, trayViewModelTrendingIcon);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Only the favourites tab has its visibility tied to a view model; the other three
                // tabs are always bound as-is.
                com.fenterex.util.BindingAdapters.bindGoneVisibility(this.favouritesTab, tabsViewModelFavouritesVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Applies the derived tabBarVisible observable to the root layout, so the whole
                // bar follows the search query.
                com.fenterex.util.BindingAdapters.bindGoneVisibility(this.rootLayout, tabBarVisible);
        }
    }
    /**
     * Dispatches by the ids given to the click callbacks in the constructor. A click that arrives
     * before a tray view model is set is dropped by the null check in each case.
     */
    @Override
    public final void _internalCallbackRun(int sourceId ) {
        switch(sourceId) {
            case 1: {
                lynx.stock.gifs.vm.GifTrayViewModel trayViewModel = this.trayViewModel;
                // Reads the field at click time, so the most recent setTrayViewModel decides which
                // view model receives the page selection.
                boolean trayViewModelNotNull = (trayViewModel) != (null);
                if (trayViewModelNotNull) {
                    trayViewModel.selectPage(GifTrayPage.FAVOURITES);
                }
                break;
            }
            case 2: {
                lynx.stock.gifs.vm.GifTrayViewModel trayViewModel = this.trayViewModel;
                boolean trayViewModelNotNull = (trayViewModel) != (null);
                if (trayViewModelNotNull) {
                    trayViewModel.selectPage(GifTrayPage.TRENDING);
                }
                break;
            }
            case 3: {
                lynx.stock.gifs.vm.GifTrayViewModel trayViewModel = this.trayViewModel;
                boolean trayViewModelNotNull = (trayViewModel) != (null);
                if (trayViewModelNotNull) {
                    trayViewModel.selectPage(GifTrayPage.FEATURED);
                }
                break;
            }
            case 4: {
                lynx.stock.gifs.vm.GifTrayViewModel trayViewModel = this.trayViewModel;
                boolean trayViewModelNotNull = (trayViewModel) != (null);
                if (trayViewModelNotNull) {
                    trayViewModel.selectPage(GifTrayPage.EMOJI);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trayViewModel
        flag 1 (0x2L): tabsViewModel
        flag 2 (0x4L): searchViewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
    public static GifWidgetTabBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Same tag check as the other bind methods: a view without this exact layout tag throws.
        if (!"layout/gif_widget_tab_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GifWidgetTabBarBinding(bindingComponent, view);
    }
}
