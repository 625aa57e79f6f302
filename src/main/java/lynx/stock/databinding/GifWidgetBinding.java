/*
 * Binds the GIF tray screen. The root FrameLayout holds emoji, trending, search-result and main
 * GIF lists, a search bar, and empty and loading states, plus four child bindings from included
 * layouts. Eight view models arrive through setVariable, and each sets its own dirty bit.
 * executeBindings tests each bit together with the full-rebind bit 256, reads rx streams only from
 * models that changed, hands them to binding adapters, and passes models to the child bindings
 * before executing those children in the same pass. Three click callbacks share one dispatch
 * method, which forwards to the GifSearchViewModel held in tabModel at tap time.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import lynx.stock.R;
import lynx.stock.gifs.view.EmojiRecyclerView;
import lynx.stock.gifs.view.GifRecyclerView;
import lynx.stock.gifs.vm.EmojiListViewModel;
import lynx.stock.gifs.vm.GifListViewModel;
import lynx.stock.gifs.vm.GifPreviewViewModel;
import lynx.stock.gifs.vm.GifSearchViewModel;
import lynx.stock.gifs.vm.GifTrayTabsViewModel;
import lynx.stock.gifs.vm.GifTrayViewModel;
import lynx.stock.gifs.vm.SearchResultViewModel;
import lynx.stock.gifs.vm.TrendingListViewModel;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import rx.Observable;

/**
 * Implements the callback Listener so that the three Runnable callbacks built in the constructor
 * report their ids back to _internalCallbackRun.
 */
public final class GifWidgetBinding extends ViewDataBinding implements android.databinding.generated.callback.Runnable.Listener {

    /**
     * Assigned in the static block: slot 0 includes the preview layout at slot 14, and slot 1
     * includes three layouts at slots 11 to 13.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    public final EmojiRecyclerView emojiList;
    public final GifRecyclerView gifList;
    public final GifRecyclerView trendingList;
    public final TextView emptyText;
    public final TextView searchText;
    public final CircularProgressView loadingView;
    public final GifRecyclerView searchResultList;
    public final LinearLayout attributionBar;
    public final FrameLayout searchBarContainer;
    private final FrameLayout rootLayout;
    /**
     * Child bindings from the included layouts. This binding sets their models and runs their
     * bindings from its own executeBindings.
     */
    private final GifPreviewBinding gifPreviewBinding;
    private final GifWidgetSearchBarBinding searchBarBinding;
    private final RiffsyAttributionBarBinding tabBarBinding;
    private final GifWidgetTabBarBinding attributionBinding;
    private final FrameLayout emptyLayout;
    /**
     * These final listeners are built once and read tabModel only when tapped, so they are bound
     * on a full rebind and never replaced when the model changes.
     */
    private final Runnable emptyClickListener;
    private final Runnable retryClickListener;
    private final Runnable searchClickListener;
    private GifListViewModel gifListModel;
    private GifTrayViewModel searchBarModel;
    private EmojiListViewModel emojiListModel;
    private TrendingListViewModel trendingListModel;
    private GifTrayTabsViewModel searchViewModel;
    private SearchResultViewModel searchResultModel;
    private GifPreviewViewModel gifPreviewModel;
    private GifSearchViewModel tabModel;
    /**
     * The dirty bits are: 1 gifListModel, 2 searchBarModel, 4 emojiListModel, 8 trendingListModel,
     * 16 searchViewModel, 32 searchResultModel, 64 gifPreviewModel, 128 tabModel, and 256 for a
     * full rebind. The constructor's invalidateAll replaces the initial -1 with 256.
     */
    private long dirtyFlags = -1L;

    private GifWidgetBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Fifteen slots are mapped: plain views at 0 to 10 and child bindings at 11 to 14, as laid
        // out by the static includes.
        Object[] bindings = mapBindings(component, view, 15, includedLayouts, viewIds);
        this.emojiList = (EmojiRecyclerView) bindings[7];
        this.emojiList.setTag(null);
        this.gifList = (GifRecyclerView) bindings[9];
        this.gifList.setTag(null);
        this.trendingList = (GifRecyclerView) bindings[6];
        this.trendingList.setTag(null);
        this.emptyText = (TextView) bindings[10];
        this.emptyText.setTag(null);
        this.searchText = (TextView) bindings[3];
        this.searchText.setTag(null);
        this.loadingView = (CircularProgressView) bindings[4];
        this.loadingView.setTag(null);
        this.searchResultList = (GifRecyclerView) bindings[5];
        this.searchResultList.setTag(null);
        this.attributionBar = (LinearLayout) bindings[1];
        this.attributionBar.setTag(null);
        this.searchBarContainer = (FrameLayout) bindings[2];
        this.searchBarContainer.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gifPreviewBinding = (GifPreviewBinding) bindings[14];
        // Each child is registered as contained by this binding. invalidateAll, hasPendingBindings
        // and executeBindings below then cover the four children together with this binding.
        setContainedBinding(this.gifPreviewBinding);
        this.searchBarBinding = (GifWidgetSearchBarBinding) bindings[11];
        setContainedBinding(this.searchBarBinding);
        this.tabBarBinding = (RiffsyAttributionBarBinding) bindings[12];
        setContainedBinding(this.tabBarBinding);
        this.attributionBinding = (GifWidgetTabBarBinding) bindings[13];
        setContainedBinding(this.attributionBinding);
        this.emptyLayout = (FrameLayout) bindings[8];
        this.emptyLayout.setTag(null);
        setRootTag(view);
        // Each callback carries an id: 3 for the empty text, 2 for the loading view and 1 for the
        // search text. They are created before invalidateAll requests the first rebind, which
        // binds them under bit 256.
        this.emptyClickListener = new android.databinding.generated.callback.Runnable(this, 3);
        this.retryClickListener = new android.databinding.generated.callback.Runnable(this, 2);
        this.searchClickListener = new android.databinding.generated.callback.Runnable(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // bit 256 is only set here and forces a full rebind
            this.dirtyFlags = 256L;
        }
        // The children are invalidated too, so their views are fully rebound by the
        // executeBindingsOn calls at the end of the next pass.
        this.searchBarBinding.invalidateAll();
        this.tabBarBinding.invalidateAll();
        this.attributionBinding.invalidateAll();
        this.gifPreviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock, and then each child in turn.
            // Pending work in any child counts, since that work runs within this binding's pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.searchBarBinding.hasPendingBindings()) {
            return true;
        } else if (this.tabBarBinding.hasPendingBindings()) {
            return true;
        } else if (this.attributionBinding.hasPendingBindings()) {
            return true;
        } else if (this.gifPreviewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Each case stores its model, ORs in its own bit and requests a rebind, while an unknown
        // id leaves the state untouched and returns false. For example, once the first pass has
        // cleared the flags, setting ids 9 and 20 gives 8|2 = 10. That value matches only the
        // masks 264 and 258, so only the trending list and attributionBinding's tray model are
        // rebound.
        boolean variableSet = true;
        switch (variableId) {
            case 6: {
                this.emojiListModel = (EmojiListViewModel) value;
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                notifyPropertyChanged(6);
                super.requestRebind();
                break;
            }
            case 8: {
                this.gifListModel = (GifListViewModel) value;
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                notifyPropertyChanged(8);
                super.requestRebind();
                break;
            }
            case 9: {
                this.trendingListModel = (TrendingListViewModel) value;
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                notifyPropertyChanged(9);
                super.requestRebind();
                break;
            }
            case 10: {
                this.gifPreviewModel = (GifPreviewViewModel) value;
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                notifyPropertyChanged(10);
                super.requestRebind();
                break;
            }
            case 14: {
                this.searchViewModel = (GifTrayTabsViewModel) value;
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                break;
            }
            case 16: {
                this.tabModel = (GifSearchViewModel) value;
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                notifyPropertyChanged(16);
                super.requestRebind();
                break;
            }
            case 17: {
                this.searchResultModel = (SearchResultViewModel) value;
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                notifyPropertyChanged(17);
                super.requestRebind();
                break;
            }
            case 20: {
                this.searchBarModel = (GifTrayViewModel) value;
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                notifyPropertyChanged(20);
                super.requestRebind();
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshotting and clearing under the lock keeps any bit set during this pass for the
            // following pass.
            this.dirtyFlags = 0;
        }
        Observable<Integer> searchResultScrollPosition = null;
        GifListViewModel gifListModel = this.gifListModel;
        GifTrayViewModel searchBarModel = this.searchBarModel;
        Observable<Boolean> emptyTextGone = null;
        EmojiListViewModel emojiListModel = this.emojiListModel;
        Observable<Integer> trendingScrollPosition = null;
        TrendingListViewModel trendingListModel = this.trendingListModel;
        GifTrayTabsViewModel searchViewModel = this.searchViewModel;
        Observable<Integer> gifListScrollPosition = null;
        SearchResultViewModel searchResultModel = this.searchResultModel;
        Observable<Integer> emojiScrollPosition = null;
        Observable<Boolean> gifListEmpty = null;
        Observable<String> searchTextValue = null;
        Observable<Boolean> loadingVisible = null;
        Observable<Boolean> searchBarVisible = null;
        Observable<Boolean> trendingVisible = null;
        Observable<Integer> searchBarPaddingBottom = null;
        Observable<Boolean> searchResultsVisible = null;
        Observable<Boolean> emptyLayoutVisible = null;
        Observable<Boolean> searchTextVisible = null;
        Observable<Boolean> emojiListVisible = null;
        GifPreviewViewModel gifPreviewModel = this.gifPreviewModel;
        GifSearchViewModel tabModel = this.tabModel;
        // 257 is 256|1, so the main list is rebound when gifListModel changes or on a full rebind.
        // Each mask below follows the same pattern: 260 emoji, 264 trending, 272 the tabs model,
        // 288 search results, 320 preview, 384 tabModel and 258 searchBarModel.
        if ((dirtyFlags & 257) != 0) {
            if (gifListModel != null) {
                gifListEmpty = gifListModel.empty();
                gifListScrollPosition = gifListModel.scrollPosition();
            }
            // emptyText's gone state is derived from the same empty stream that drives the list's
            // own gone state, so both come from one source. This runs even with no model, passing
            // null to negate.
            emptyTextGone = ObservableUtils.negate(gifListEmpty);
        }
        if ((dirtyFlags & 260) != 0 && emojiListModel != null) {
            emojiScrollPosition = emojiListModel.scrollPosition();
        }
        if ((dirtyFlags & 264) != 0 && trendingListModel != null) {
            trendingScrollPosition = trendingListModel.scrollPosition();
        }
        // One GifTrayTabsViewModel supplies the visibility of the emoji list, trending list,
        // search text, loading view, search results, search bar and empty layout, as well as the
        // search text and the bar's bottom padding. A single change to bit 16 therefore rebinds
        // all of them.
        if ((dirtyFlags & 272) != 0 && searchViewModel != null) {
            emojiListVisible = searchViewModel.emojiListVisible();
            searchTextValue = searchViewModel.searchText();
            loadingVisible = searchViewModel.loadingVisible();
            searchBarVisible = searchViewModel.searchBarVisible();
            trendingVisible = searchViewModel.trendingListVisible();
            searchBarPaddingBottom = searchViewModel.searchBarPaddingBottom();
            searchResultsVisible = searchViewModel.searchResultsVisible();
            emptyLayoutVisible = searchViewModel.emptyViewVisible();
            searchTextVisible = searchViewModel.searchTextVisible();
        }
        if ((dirtyFlags & 288) != 0 && searchResultModel != null) {
            searchResultScrollPosition = searchResultModel.scrollPosition();
        }
        if ((dirtyFlags & 260) != 0) {
            // The model is handed to the list even when it is null, and the scroll-position stream
            // is bound as a separate attribute.
            EmojiRecyclerView.bindViewModel(this.emojiList, emojiListModel);
            BindingAdapters.bindScrollToPosition(this.emojiList, emojiScrollPosition);
        }
        if ((dirtyFlags & 272) != 0) {
            BindingAdapters.bindGoneVisibility(this.emojiList, emojiListVisible);
            BindingAdapters.bindGoneVisibility(this.trendingList, trendingVisible);
            BindingAdapters.bindText(this.searchText, searchTextValue);
            BindingAdapters.bindGoneVisibility(this.searchText, searchTextVisible);
            BindingAdapters.bindGoneVisibility(this.loadingView, loadingVisible);
            BindingAdapters.bindGoneVisibility(this.searchResultList, searchResultsVisible);
            BindingAdapters.bindPaddingBottomValue(this.searchBarContainer, searchBarPaddingBottom);
            BindingAdapters.bindGoneVisibility(this.searchBarContainer, searchBarVisible);
            // The same tabs model also feeds two child bindings, which are applied by the
            // executeBindingsOn calls at the end of this method.
            this.tabBarBinding.setViewModel(searchViewModel);
            this.attributionBinding.setTabsViewModel(searchViewModel);
            BindingAdapters.bindGoneVisibility(this.emptyLayout, emptyLayoutVisible);
        }
        if ((dirtyFlags & 257) != 0) {
            GifRecyclerView.bindViewModel(this.gifList, gifListModel);
            // The list uses the empty stream directly, while emptyText uses the stream derived
            // from it above.
            BindingAdapters.bindGoneVisibility(this.gifList, gifListEmpty);
            BindingAdapters.bindScrollToPosition(this.gifList, gifListScrollPosition);
            BindingAdapters.bindGoneVisibility(this.emptyText, emptyTextGone);
        }
        if ((dirtyFlags & 264) != 0) {
            // The trending and search-result lists use the same GifRecyclerView adapter as the
            // main list, each with its own model and scroll stream.
            GifRecyclerView.bindViewModel(this.trendingList, trendingListModel);
            BindingAdapters.bindScrollToPosition(this.trendingList, trendingScrollPosition);
        }
        // The callback listeners are fixed final objects, so they need binding only on a full
        // rebind.
        if ((dirtyFlags & 256) != 0) {
            BindingAdapters.bindOnClick(this.emptyText, this.emptyClickListener);
            BindingAdapters.bindOnClick(this.searchText, this.searchClickListener);
            BindingAdapters.bindOnClick(this.loadingView, this.retryClickListener);
        }
        if ((dirtyFlags & 288) != 0) {
            GifRecyclerView.bindViewModel(this.searchResultList, searchResultModel);
            BindingAdapters.bindScrollToPosition(this.searchResultList, searchResultScrollPosition);
        }
        if ((dirtyFlags & 320) != 0) {
            // setViewModel marks the child dirty, so the executeBindingsOn call below applies the
            // new model in this same pass.
            this.gifPreviewBinding.setViewModel(gifPreviewModel);
        }
        // tabModel feeds both searchBarBinding and attributionBinding, and it is also the target
        // of the three click callbacks.
        if ((dirtyFlags & 384) != 0) {
            this.searchBarBinding.setViewModel(tabModel);
            this.attributionBinding.setSearchViewModel(tabModel);
        }
        if ((dirtyFlags & 258) != 0) {
            // attributionBinding receives three models in total: the tabs model under bit 16, the
            // search model under bit 128 and the tray model under bit 2.
            this.attributionBinding.setTrayViewModel(searchBarModel);
        }
        // The children run after their models are set above, so each child binds what this pass
        // just gave it instead of waiting for its own scheduled rebind.
        executeBindingsOn(this.searchBarBinding);
        executeBindingsOn(this.tabBarBinding);
        executeBindingsOn(this.attributionBinding);
        executeBindingsOn(this.gifPreviewBinding);
    }

    @Override
    public final void _internalCallbackRun(int callbackId) {
        // All three ids do the same thing: they read tabModel at the moment of the tap and call
        // onClick on it, or do nothing if no model is set. Ids outside 1 to 3 are ignored.
        GifSearchViewModel tabModel;
        switch (callbackId) {
            case 1: {
                tabModel = this.tabModel;
                // The ternary is a null check on the local copy, which keeps a setVariable on
                // another thread from swapping the model between the test and the call.
                if ((tabModel == null ? 0 : 1) != 0) {
                    tabModel.onClick();
                    return;
                }
                return;
            }
            case 2: {
                tabModel = this.tabModel;
                if ((tabModel == null ? 0 : 1) != 0) {
                    tabModel.onClick();
                    return;
                }
                return;
            }
            case 3: {
                tabModel = this.tabModel;
                if ((tabModel == null ? 0 : 1) != 0) {
                    tabModel.onClick();
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    static {
        // The fifteen slots match mapBindings in the constructor. The first argument of
        // setIncludes is the slot of the parent view: 0 is the root FrameLayout and 1 is the
        // attributionBar LinearLayout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0, new String[]{"gif_preview"}, new int[]{14}, new int[]{R.layout.gif_preview});
        includedLayouts.setIncludes(1, new String[]{"gif_widget_search_bar", "riffsy_attribution_bar", "gif_widget_tab_bar"}, new int[]{11, 12, 13}, new int[]{R.layout.gif_widget_search_bar, R.layout.riffsy_attribution_bar, R.layout.gif_widget_tab_bar});
        viewIds = null;
    }

    public static GifWidgetBinding bind(View view, DataBindingComponent component) {
        // Any root tag other than this layout marker fails fast, since the constructor's casts and
        // included slots assume this layout.
        if ("layout/gif_widget_0".equals(view.getTag())) {
            return new GifWidgetBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
