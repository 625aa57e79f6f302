/*
 * Public group search screen. onCreate injects dependencies, loads the arguments into the shared
 * SearchBundle and logs that the screen was shown. onCreateView builds three view models around
 * the search state owned by PublicGroupSearchBarViewModel, binds them to the layout and wires up
 * the animating search bar, whose listeners are the title model, the state model and this
 * fragment. While a search is active, the back button, title and add button are disabled and faded
 * out, and leaving the search reverses this. Navigation goes through a lazily created
 * ListDataSource, which puts a tapped item's subtitle into the search field and sends the
 * add-group request to the start-group screen.
 */
package lynx.stock.chat.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ViewAnimator;

import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.store.CoreStore;
import lynx.stock.R;
import lynx.stock.chat.SuggestedChatsLoader;
import lynx.stock.chat.view.AnimatingSearchBarLayout;
import lynx.stock.chat.view.TransitionableSearchBarViewImpl;
import lynx.stock.chat.vm.AddGroupViewModel;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.ToggleRow;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.chats.publicgroups.PublicGroupSearchBarViewModel;
import lynx.stock.chat.vm.chats.publicgroups.PublicGroupSearchStateViewModel;
import lynx.stock.chat.vm.chats.publicgroups.PublicGroupSearchViewModel;
import lynx.stock.databinding.PublicGroupSearchBinding;
import lynx.stock.sdkutils.concurrent.PublicGroupSearchLoader;
import lynx.stock.util.RegexInputFilter;

/**
 * Screen for searching public groups.
 */
public class PublicGroupSearchFragment extends KikIqFragmentBase implements AnimatingSearchBarLayout.SearchStateListener {

    @Inject protected CoreStore coreStore;
    @Inject protected Mixpanel mixpanel;
    @Inject protected SuggestedChatsLoader chatRepo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before mixpanel is used below.
        getCoreComponent().injectPublicGroupSearchFragment(this);

        super.onCreate(savedInstanceState);
        // The shared bundle must be filled here, because onCreateView reads the hashtag search and
        // intro source from it.
        bundle.setBundle(getArguments());
        String introSource = bundle.getIntroSource();
        mixpanel.track("Public Group Search Screen Shown")
                .put("Source", introSource).prepare().send();
    }

    private AnimatingSearchBarLayout searchBar;
    private TransitionableSearchBarViewImpl searchBarView;
    private ListDataSource navigatorImpl;

    private View addButton;
    private View backButton;
    private View titleView;

    /**
     * Starts empty; onCreate loads the fragment arguments into it.
     */
    private SearchBundle bundle = new SearchBundle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String hashtagSearch = bundle.getHashtagSearch();
        final PublicGroupSearchBarViewModel titleState =
                new PublicGroupSearchBarViewModel(hashtagSearch);

        // Shares titleState's search state, and the loader searches with the hashtag argument
        // through coreStore.
        final PublicGroupSearchViewModel browseVm = new PublicGroupSearchViewModel(
                titleState.getSearchState(),
                new PublicGroupSearchLoader(hashtagSearch, coreStore),
                hashtagSearch,
                bundle.getIntroSource());

        // Watches the same search state plus the browse model's refresh result and loading
        // subject, so the title and empty views follow the search's progress.
        final PublicGroupSearchStateViewModel searchBarState = new PublicGroupSearchStateViewModel(
                titleState.getSearchState(),
                browseVm.refresh(),
                browseVm.isLoadingSubject(), browseVm);

        attachVm(titleState);
        attachVm(browseVm);
        attachVm(searchBarState);

        final PublicGroupSearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_group_search, container, false);
        binding.setTitleState(searchBarState);
        binding.setGroupSearchViewModel(browseVm);
        binding.setSearchBarState(titleState);

        // The empty view and its nested empty state both take their data from searchBarState.
        binding.suggestedGroupsEmptyView.setViewModel(searchBarState);
        binding.suggestedGroupsEmptyView.includedEmptyState.setViewModel(searchBarState);

        searchBar = binding.animatingSearchBar;
        // Listener order here decides the callback order, with this fragment last, so its
        // onSearchEntered and onSearchExited fade the controls. titleState also supplies the
        // transition rules.
        searchBar.addListener(titleState);
        searchBar.addListener(searchBarState);
        searchBar.addListener(this);
        searchBar.setTransitionRules(titleState);
        searchBarView = ((TransitionableSearchBarViewImpl)searchBar.findViewById(R.id.floating_search_bar));
        // The regex accepts only ASCII letters, digits, underscores and dots, and the length
        // filter caps input at 32 characters.
        searchBarView.getSearchField().setFilters(new InputFilter[] {
                new RegexInputFilter("^[a-zA-Z_0-9\\.]+$"),
                new InputFilter.LengthFilter(32)});
        // Hide the keyboard once the search is submitted
        searchBarView.getSearchField().setOnEditorActionListener((v, actionId, event) -> {
            // GO, DONE or a hardware Enter key all count as submitting; the event is null for
            // plain IME actions, hence the check.
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
                v.clearFocus();
                // True consumes the action; any other action returns false and gets its normal
                // handling.
                return true;
            }
            return false;
        });
        addButton = searchBar.findViewById(R.id.add_button);
        backButton = searchBar.findViewById(R.id.back_button);
        titleView = searchBar.findViewById(R.id.title_view);
        // Goes through getNavigator so the AddGroupViewModel branch in navigateTo handles it.
        addButton.setOnClickListener(v -> getNavigator().navigateTo(new AddGroupViewModel()));

        return searchBar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the listeners and transition rules so the layout no longer refers to this
        // fragment and its view models after the view is destroyed.
        searchBar.clearListeners();
        searchBar.setTransitionRules(null);
    }

    @Override
    protected int getTitleResource() {
        return R.string.public_groups_title;
    }

    @Override
    public boolean handleBackPress() {
        // the search bar gets the back press first
        return searchBar.handleBackPress() || super.handleBackPress();
    }

    @Override
    public ViewModelHost getNavigator() {
        // Created on first use and then reused for the fragment's lifetime.
        if (navigatorImpl == null) {
            navigatorImpl = new ListDataSource(this) {
                @Override
                public final void onItemClicked(ToggleRow item) {
                    // We expand the search bar; transition to drafting
                    // Then, set our text
                    searchBar.expandSearch();
                    // The bar must be expanded before the search text is set, and the keyboard is
                    // hidden last.
                    searchBarView.clearSearchFocus();
                    // The tapped row's subtitle becomes the search text.
                    searchBarView.setSearchText(item.getSubtitle());
                    hideKeyboard();
                }

                @Override
                public void navigateTo(Object viewModel) {
                    // The add button asks for the start-a-group screen.
                    if (viewModel instanceof AddGroupViewModel) {
                        // Opens the start-group screen for a result; any other view model falls
                        // back to the default navigation.
                        PublicGroupSearchFragment.this.startFragmentForResult(new KikStartGroupFragment.Args());
                    } else {
                        super.navigateTo(viewModel);
                    }
                }
            };
        }
        return navigatorImpl;
    }

    /**
     * The getters are private, so only this fragment reads the values; callers chain the setters
     * to build the arguments.
     */
    public static final class SearchBundle extends FragmentBase.FragmentBundle {
        private String getIntroSource() {
            return this.getString("introSource");
        }

        private String getHashtagSearch() {
            return this.getString("hashtagSearch");
        }

        public SearchBundle setHashtagSearch(String hashtagSearch) {
            this.putString("hashtagSearch", hashtagSearch);
            return this;
        }

        public SearchBundle setIntroSource(String introSource) {
            this.putString("introSource", introSource);
            return this;
        }
    }

    @Override
    public final void onSearchEntered() {
        // Disabled right away, so taps during the 200 ms fade-out do nothing.
        addButton.setEnabled(false);
        backButton.setEnabled(false);
        animateControls(1f, 0f);
    }

    @Override
    public final void onSearchExited(String value) {
        // Re-enabled as soon as the fade-in starts.
        addButton.setEnabled(true);
        backButton.setEnabled(true);
        animateControls(0f, 1f);
    }

    /**
     * Fades back, title and add together over 200 ms from fromAlpha to toAlpha. For example, 1f to 0f hides
     * them. Enabled state is set by the callers, not here.
     */
    private void animateControls(float fromAlpha, float toAlpha) {
        final List<Animator> anims = new ArrayList<>();
        anims.add(ObjectAnimator.ofFloat(backButton, ViewAnimator.ALPHA, fromAlpha, toAlpha));
        anims.add(ObjectAnimator.ofFloat(titleView, ViewAnimator.ALPHA, fromAlpha, toAlpha));
        anims.add(ObjectAnimator.ofFloat(addButton, ViewAnimator.ALPHA, fromAlpha, toAlpha));

        AnimatorSet as = new AnimatorSet();
        as.playTogether(anims);
        as.setDuration(200);
        as.start();

    }


}
