/*
 * A RelativeLayout that pins a nav bar at the top, places a RecyclerView list and a search bar
 * below it, and animates the search bar between a collapsed spot under the nav bar and an expanded
 * spot covering it. The constructors read three required child ids from XML attributes.
 * onFinishInflate then finds those views, inserts a background view behind the search bar and
 * gives the list a top padding. Focusing the search field calls expandSearch; back presses, the
 * back icon and resets call collapseSearch. Each of those cancels the opposite AnimatorSet, builds
 * its own, and changes searchState only when its animation ends.
 */
package lynx.stock.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import com.fenterex.sdkutils.SdkVersion;

import lynx.stock.R;

public class AnimatingSearchBarLayout extends RelativeLayout {


	//--------------------------------------------------
	// Public Enums
	//--------------------------------------------------
	public enum TransitionRules {
		/**
		 * In the enter rules, the list's top padding animates from its current value. In the exit
		 * rules, it animates up from zero instead of being set at once and followed by a delayed
		 * runnable.
		 */
		ANIMATE_LIST_PADDING;
	}


	//--------------------------------------------------
	// Protected Enums
	//--------------------------------------------------
	protected enum SearchState {
		/**
		 * Becomes ENTER only when the expand animation ends and EXIT only when the collapse
		 * animation ends, so during an animation it still holds the previous state.
		 */
		ENTER,
		EXIT;
	}


	//--------------------------------------------------
	// Public Interfaces
	//--------------------------------------------------
	public interface SearchStateListener {
		/**
		 * Called right after the expand animation starts, before searchState changes to ENTER.
		 */
		void onSearchEntered();
		/**
		 * The reason is whatever collapseSearch received: "Hardware Back" from handleBackPress,
		 * "Software Back" from the back icon, or another caller's string.
		 */
		void onSearchExited(String reason);
	}


	/**
	 * Queried at the start of each expand or collapse; a null provider or a null returned set both
	 * count as no rules.
	 */
	public interface TransitionRulesProvider {
		EnumSet<TransitionRules> getEnterTransitionRules();
		EnumSet<TransitionRules> getExitTransitionRules();
	}


	//--------------------------------------------------
	// Dependency Injected Views
	//--------------------------------------------------
	private int contentId;
	/**
	 * Resource ids are read from attributes during construction, and onFinishInflate resolves them
	 * to the views below.
	 */
	private int searchBarId;
	private int navBarId;
	TransitionableSearchBarViewImpl searchBar;
	RecyclerView scrollableContent;
	private View navBar;
	/**
	 * Created in code rather than inflated. It moves and scales with the search bar to fill the
	 * nav bar area while expanded, and is hidden when a collapse finishes.
	 */
	private View searchBackground;
	/**
	 * Collapsed bar height in pixels from a dimension resource, used for the background's height
	 * and the list's top padding.
	 */
	private int minimumBarHeight;


	//--------------------------------------------------
	// Member Values
	//--------------------------------------------------
	private TransitionRulesProvider transitionRules;
	private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

		// Elevation updates only while collapsed. If the layout manager's first visible position is above zero the
		// bar gets full elevation (1); otherwise it follows the first child, if any.
		@Override
		public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			if (searchState == SearchState.EXIT) {
				// The cast requires the list's layout manager to be a LinearLayoutManager.
				if(((LinearLayoutManager)scrollableContent.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
					searchBar.setElevationProgress(1);
				} else if(scrollableContent.getChildCount() > 0){
					View child = scrollableContent.getChildAt(0);
					searchBar.updateElevationForView(child);
				}
			}
		}

		@Override
		public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			//Listen to scroll-state, so after scrolling, the search bar loses focus.
			searchBar.clearFocus();
			hideKeyboard();
		}

	};
	private final SearchBarView.SearchBarListener searchBarListener = new SearchBarView.SearchBarListener() {

		@Override
		public final void onFocusChanged(boolean hasFocus) {
			if (hasFocus) {
				// Losing focus does nothing here; a repeat focus while expanded or expanding is
				// ignored by expandSearch.
				expandSearch();
			}
		}

		@Override
		public final void onTextChanged(String text) {
		}

		@Override
		public final void onReset() {
			// A reset is handled exactly like a back press.
			handleBackPress();
		}

		@Override
		public final void onClearClicked() {
			// Posted so the search is reset and the keyboard requested after the current event finishes.
			searchBar.post(SearchResetRunnable.create(AnimatingSearchBarLayout.this));
		}

	};
	SearchState searchState = SearchState.EXIT;
	/**
	 * Each expand or collapse replaces its set. The kept reference lets the opposite call cancel
	 * it and lets a running set block a repeat call.
	 */
	private AnimatorSet exitAnimator;
	private AnimatorSet enterAnimator;
	/**
	 * Listeners are notified in insertion order with no duplicate check, so one added twice hears
	 * each event twice.
	 */
	private List<SearchStateListener> listeners = new ArrayList<>();


	//--------------------------------------------------
	// Contructors
	//--------------------------------------------------
	public AnimatingSearchBarLayout(Context context) {
		super(context);
		readAttributes(context, null);
	}


	public AnimatingSearchBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}


	public AnimatingSearchBarLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	/**
	 * The four-argument super constructor exists only from API 21.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AnimatingSearchBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		readAttributes(context, attrs);
	}


	//--------------------------------------------------
	// Public Methods
	//--------------------------------------------------
	public final boolean handleBackPress() {
		// Returns true when the field had focus or the state is ENTER. A focused field only loses
		// focus and keyboard; the next press, now unfocused, collapses. Example: expanded and
		// focused gives true with no collapse; expanded and unfocused gives true and collapses
		// with "Hardware Back"; collapsed and unfocused gives false.
		final boolean searchBarHadFocus = searchBar._searchField.isFocused();
		final boolean didConsumeEvent = searchBarHadFocus || (searchState == SearchState.ENTER);

		searchBar.clearFocus();
		hideKeyboard();
		if(!searchBarHadFocus && searchState == SearchState.ENTER) {
			collapseSearch("Hardware Back");
		}

		return didConsumeEvent;
	}


	/**
	 * May be null; both transitions then use an empty rule set.
	 */
	public final void setTransitionRules(TransitionRulesProvider transitionRules) {
		this.transitionRules = transitionRules;
	}


	public final void addListener(SearchStateListener listener) {
		listeners.add(listener);
	}


	public final void clearListeners() {
		listeners.clear();
	}


	//--------------------------------------------------
	// Protected Methods
	//--------------------------------------------------
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		//inject views
		navBar = findViewById(navBarId);
		// The cast requires the search bar id to name a TransitionableSearchBarViewImpl.
		// endTransition is also what a finished collapse calls, so the bar starts as if just
		// collapsed.
		searchBar = (TransitionableSearchBarViewImpl)findViewById(searchBarId);
		searchBar.setListener(searchBarListener);
		searchBar.endTransition();

		//create search background
		View background = new View(getContext());
		background.setBackgroundResource(R.drawable.floating_search_background);
		background.setVisibility(VISIBLE);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, minimumBarHeight);
		layoutParams.addRule(BELOW, navBarId);
		// Inserting directly after the nav bar in child order draws the background over the nav
		// bar and under children that come after it.
		this.addView(background, indexOfChild(navBar) + 1, layoutParams);
		// On API 21 and up, the bottom layer of a layered background is made fully transparent;
		// older versions keep the drawable unchanged.
		if (SdkVersion.isAtLeast(21)) {
			Drawable drawable = background.getBackground();
			if (drawable != null && drawable instanceof LayerDrawable) {
				LayerDrawable layerDrawable = (LayerDrawable)drawable;
				layerDrawable.getDrawable(0).setAlpha(0);
			}
		}
		searchBackground = background;

		//configure content
		scrollableContent = (RecyclerView)findViewById(contentId);
		// With clip-to-padding off, rows can scroll up under the floating bar, while the
		// minimumBarHeight top padding keeps the first row clear of it at rest.
		scrollableContent.setClipToPadding(false);
		scrollableContent.addOnScrollListener(scrollListener);
		scrollableContent.setPadding(0, minimumBarHeight, 0, 0);

		// The rules pin the nav bar to the top and put both the list and the search bar directly
		// below it, overlapping each other.
		RelativeLayout.LayoutParams params = (LayoutParams)navBar.getLayoutParams();
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		navBar.setLayoutParams(params);
		params = (LayoutParams)scrollableContent.getLayoutParams();
		params.addRule(RelativeLayout.BELOW, navBarId);
		scrollableContent.setLayoutParams(params);
		params = (LayoutParams)searchBar.getLayoutParams();
		params.addRule(RelativeLayout.BELOW, navBarId);
		searchBar.setLayoutParams(params);
	}


	//--------------------------------------------------
	// Private Methods
	//--------------------------------------------------
	private void readAttributes(Context context, AttributeSet attrs) {
		minimumBarHeight = context.getResources().getDimensionPixelSize(R.dimen.search_bar_minimum_height);
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AnimatingSearchBarLayout);
		try {
			// Indexes 0 to 2 follow the styleable's attribute order. Any missing id throws
			// RuntimeException with its message, and the TypedArray is recycled either way.
			navBarId = getRequiredResourceId(a, 0, "No id set for nav bar");
			searchBarId = getRequiredResourceId(a, 1, "No id set for search bar");
			contentId = getRequiredResourceId(a, 2, "No id set for scrollable content");
		} finally {
			a.recycle();
		}
	}


	private static int getRequiredResourceId(TypedArray a, int styleableId, String exception) {
		// -1 is the fallback for an absent attribute, so it marks the id as missing.
		final int id = a.getResourceId(styleableId, -1);
		if (id == -1) {
			throw new RuntimeException(exception);
		}
		return id;
	}


	public final void expandSearch() {

		// Cancelling an AnimatorSet also fires its end listener, so an interrupted collapse first
		// sets EXIT and hides the background. The check below then passes, and the expand starts
		// from wherever the views stopped.
		if (exitAnimator != null) {
			exitAnimator.cancel();
		}
		if (searchState == SearchState.ENTER || (enterAnimator != null && enterAnimator.isRunning())) {
			return;
		}
		searchBar.beginTransition();
		searchBar._searchIconView.setImageResource(R.drawable.ic_search_searchbar);
		searchBackground.setVisibility(View.VISIBLE);

		EnumSet<TransitionRules> rules = transitionRules == null ? EnumSet.noneOf(TransitionRules.class) : transitionRules.getEnterTransitionRules();
		rules = rules == null ? EnumSet.noneOf(TransitionRules.class) : rules;

		enterAnimator = new AnimatorSet();

		// Sizes drop the bar's padding on both sides. Example: bar 360x56, padding 8, nav bar
		// 360x56: inner height 40, so the background's scaleY is 56/40 = 1.4.
		final float adjustedSearchHeight = searchBar.getMeasuredHeight() - getSearchBarPaddingTotal();
		final float adjustedBackgroundHeight = navBar.getMeasuredHeight();
		final float backgroundScaleY = adjustedBackgroundHeight / adjustedSearchHeight;

		// Continuing the example in a 360x640 layout with border 1: inner width 344, padding 16,
		// finalSearchWidth 360-16 = 344, scaleX (360+4)/344 ≈ 1.06, icon translationX -(360-344)/2
		// = -8.
		final float adjustedSearchWidth = searchBar.getMeasuredWidth() - getSearchBarPaddingTotal();
		final float targetWidth = navBar.getMeasuredWidth();
		final float padding = targetWidth - adjustedSearchWidth;
		final float finalSearchWidth = Math.min(getMeasuredWidth(), getMeasuredHeight()) - padding;
		final float borderWidth = getResources().getDimensionPixelSize(R.dimen.search_bar_border_width);
		final float backgroundScaleX = (Math.min(getMeasuredWidth(), getMeasuredHeight()) + (4 * borderWidth))/ finalSearchWidth;
		final float translationX = -(Math.min(getMeasuredWidth(), getMeasuredHeight()) - finalSearchWidth) / 2;
		// Continuing the example: deltaHeight 16 and translationY 8-(56+8) = -56, lifting bar and
		// background by the nav bar height so they cover it.
		final float deltaHeight = adjustedBackgroundHeight - adjustedSearchHeight;
		final float translationY = (deltaHeight / 2) - (adjustedBackgroundHeight + getResources().getDimensionPixelSize(R.dimen.search_bar_padding));

		// The seven animations run together. The padding animation starts from the current top
		// padding only with ANIMATE_LIST_PADDING, and from 0 otherwise.
		enterAnimator.playTogether(
			ViewAnimations.animatePadding(scrollableContent, rules.contains(TransitionRules.ANIMATE_LIST_PADDING) ? scrollableContent.getPaddingTop() : 0, 0),
			ViewAnimations.animateImageSwap(searchBar._searchIconView, R.drawable.ic_back),
			ViewAnimations.animateTranslationX(searchBar._searchIconView, 0, translationX),
			ViewAnimations.animateTranslationY(searchBar, 0, translationY),
			ViewAnimations.animateTranslationY(searchBackground, 0, translationY),
			ViewAnimations.animateScaleX(searchBackground, 1, backgroundScaleX),
			ViewAnimations.animateScaleY(searchBackground, 1, backgroundScaleY)
		);
		enterAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

		enterAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationEnd(Animator animator) {
				searchState = SearchState.ENTER;
				// Setting a click listener also makes the icon clickable again after a finished
				// collapse turned that off.
				searchBar._searchIconView.setOnClickListener(view -> {
					searchBar.clearFocus();
					hideKeyboard();
					collapseSearch("Software Back");
				});
			}

		});
		ViewAnimations.startIfNotStarted(enterAnimator);

		// Listeners hear ENTER as soon as the animation starts, not when it ends.
		notifyListeners(SearchState.ENTER, null);

	}


	public final void collapseSearch(String reason) {

		// Cancelling the enter set fires its end listener, so an interrupted expand is first
		// marked ENTER and then collapses. A call while already EXIT or mid-collapse returns
		// early.
		if (enterAnimator != null) {
			enterAnimator.cancel();
		}
		if (searchState == SearchState.EXIT || (exitAnimator != null && exitAnimator.isRunning())) {
			return;
		}

		searchBar._searchIconView.setImageResource(R.drawable.ic_back);
		EnumSet<TransitionRules> rules = transitionRules == null ? EnumSet.noneOf(TransitionRules.class) : transitionRules.getExitTransitionRules();
		rules = rules == null ? EnumSet.noneOf(TransitionRules.class) : rules;

		// Without ANIMATE_LIST_PADDING, the top padding returns to minimumBarHeight at once, and a
		// runnable carrying that same height is posted to the list 50 ms later.
		if(!rules.contains(TransitionRules.ANIMATE_LIST_PADDING)) {
			final int target = minimumBarHeight;
			scrollableContent.setPadding(0, target, 0, 0);
			scrollableContent.postDelayed(AnimatingSearchBarRunnable.create(this, target), 50);
		}

		exitAnimator = new AnimatorSet();
		// Only end values are given for the views, so translations return to 0 and scales to 1
		// from wherever they are. With the rule, padding goes from 0 to minimumBarHeight; without
		// it, it already sits there.
		exitAnimator.playTogether(
			ViewAnimations.animatePadding(scrollableContent, rules.contains(TransitionRules.ANIMATE_LIST_PADDING) ? 0 : minimumBarHeight, minimumBarHeight),
			ViewAnimations.animateImageSwap(searchBar._searchIconView, R.drawable.ic_search_searchbar),
			ViewAnimations.animateTranslationX(searchBar._searchIconView, 0),
			ViewAnimations.animateTranslationY(searchBar, 0),
			ViewAnimations.animateTranslationY(searchBackground, 0),
			ViewAnimations.animateScaleX(searchBackground, 1),
			ViewAnimations.animateScaleY(searchBackground, 1)
		);
		exitAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

		exitAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationEnd(Animator animator) {
				// Only here does the state become EXIT. The icon stops taking clicks, and the
				// background stays hidden until the next expand shows it.
				searchState = SearchState.EXIT;
				searchBar._searchIconView.setClickable(false);
				searchBar.endTransition();
				searchBackground.setVisibility(View.GONE);
			}

		});
		ViewAnimations.startIfNotStarted(exitAnimator);

		notifyListeners(SearchState.EXIT, reason);

	}


	/**
	 * Padding on both sides, e.g. a dimension of 8 px gives 16.
	 */
	private float getSearchBarPaddingTotal() {
		return getResources().getDimensionPixelSize(R.dimen.search_bar_padding) * 2;
	}


	/**
	 * Scrolls the list by -target, toward its start, by target pixels.
	 */
	static void scrollContentBack(AnimatingSearchBarLayout layout, int target) {
		layout.scrollableContent.scrollBy(0, -target);
	}

	/**
	 * Static package-level hook for reaching the private showKeyboard.
	 */
	static void showKeyboardFor(AnimatingSearchBarLayout layout) {
		layout.showKeyboard();
	}

	/**
	 * Shows the soft keyboard for the host activity's focused view. Does nothing if the context is
	 * not an Activity or no view has focus.
	 */
	private void showKeyboard() {
		if(getContext() instanceof Activity) {
			final Activity activity = (Activity)getContext();
			if(activity != null && activity.getCurrentFocus() != null) {
				InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(activity.getCurrentFocus(), 0);
			}
		}
	}


	/**
	 * Uses the same lookup as showKeyboard but hides the keyboard through the focused view's
	 * window token.
	 */
	final void hideKeyboard() {
		if(getContext() instanceof Activity) {
			final Activity activity = (Activity)getContext();
			if(activity != null && activity.getCurrentFocus() != null) {
				InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
			}
		}

	}


	/**
	 * The reason is passed only for EXIT; ENTER listeners get no argument.
	 */
	private void notifyListeners(SearchState state, String reason) {
		for (SearchStateListener listener : listeners) {
			switch (state) {
				case EXIT:
					listener.onSearchExited(reason);
					break;
				case ENTER:
					listener.onSearchEntered();
					break;
			}
		}
	}
}
