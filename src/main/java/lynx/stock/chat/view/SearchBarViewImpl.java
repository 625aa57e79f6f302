/*
 * Builds a horizontal search bar from an inflated inner layout and relays its edit field's text,
 * focus, clear-button and reset events to a list of listeners. Every constructor runs initView,
 * which binds the child views, wires the field's callbacks to this class and reads optional XML
 * attributes. Scrolling a ListView can move the bar up and set a stepped elevation. On API 21 and
 * up that is real elevation; below it, it is the alpha of the background's first layer.
 */
package lynx.stock.chat.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import com.fenterex.sdkutils.SdkVersion;

import kik.core.interfaces.Resettable;
import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.widget.RobotoEditText;

/**
 * A search field bar that forwards text, focus, clear and reset events to every registered
 * SearchBarListener.
 */
public class SearchBarViewImpl extends LinearLayout implements TextWatcher, View.OnFocusChangeListener, SearchBarView, Resettable {
    @BindView(R.id.search_bar_clear_search)
    View _clearSearch;
    @BindView(R.id.search_bar_search_field)
    RobotoEditText _searchField;
    @BindView(R.id.search_bar_search_icon)
    ImageView _searchIconView;
    /**
     * This is the third styled attribute, and it defaults to true when the attribute is absent.
     * When true, typing only shows the clear button while the field has focus. It stays false when
     * the bar is built without attributes.
     */
    private boolean clearRequiresFocus;
    /**
     * Listeners are only ever added. Null entries are skipped on each dispatch, and a listener
     * added twice gets each event twice.
     */
    private List<SearchBarListener> listeners = new ArrayList<>();

    /**
     * Protected so subclasses can extend it. It runs from the superclass constructor, before any
     * subclass field initialisers.
     */
    protected void initView(Context context, AttributeSet attrs) {
        // 0 is LinearLayout's horizontal orientation and 16 is Gravity's center-vertical.
        setOrientation(0);
        setGravity(16);
        setBackgroundResource(R.drawable.floating_search_background);
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.search_bar_minimum_height));
        inflate(context, R.layout.search_bar_inner_view, this);
        // Binding must come before the wiring below, which dereferences the bound _searchField.
        ButterKnife.bind(this);
        this._searchField.addTextChangedListener(this);
        this._searchField.setOnFocusChangeListener(this);
        this._searchField.setBackHandler(this);
        setElevationProgress(0.0f);
        if (attrs != null) {
            TypedArray myAttrs = context.obtainStyledAttributes(attrs, R.styleable.SearchBarViewImpl);
            try {
                setSearchHint(myAttrs.getString(0));
                // Attributes are read by their index in the styleable array; 144 is only the
                // fallback when the input-type attribute is absent.
                this._searchField.setInputType(myAttrs.getInt(1, 144));
                this.clearRequiresFocus = myAttrs.getBoolean(2, true);
            } finally {
                // Recycling in finally returns the TypedArray even if one of the setters throws.
                myAttrs.recycle();
            }
        }
    }

    @Override
    public final void setListener(SearchBarListener listener) {
        // Despite the name, this appends: each call adds one more receiver.
        this.listeners.add(listener);
    }

    public final void setSearchHint(String hint) {
        this._searchField.setHint(hint);
    }

    @Override
    public final void setSearchText(String text) {
        this._searchField.setText(text);
    }

    @Override
    public final void clearSearchFocus() {
        // Only focus is dropped; no listener is told.
        this._searchField.clearFocus();
    }

    /**
     * This runs through the binding's debounced click listener. It only notifies listeners and
     * leaves the field's text unchanged.
     */
    @OnClick(R.id.search_bar_clear_search)
    public void clearSearch() {
        for (SearchBarListener listener : this.listeners) {
            if (listener != null) {
                listener.onClearClicked();
            }
        }
    }

    public SearchBarViewImpl(Context context) {
        super(context);
        // With no attributes, the hint and input type keep their defaults and clearRequiresFocus
        // stays false.
        initView(context, null);
    }

    public SearchBarViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(21)
    public SearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Empty text hides the clear button (8 is GONE). Non-empty text shows it (0 is VISIBLE)
        // only when focus is not required or the field has focus; otherwise its visibility is left
        // as it was.
        if (DisplayFormatUtil.isNullOrEmpty(text)) {
            this._clearSearch.setVisibility(8);
        } else if (!this.clearRequiresFocus || this._searchField.hasFocus()) {
            this._clearSearch.setVisibility(0);
        }
        for (SearchBarListener listener : this.listeners) {
            if (listener != null) {
                listener.onTextChanged(text);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus changes of the search field itself are relayed.
        if (v == this._searchField) {
            for (SearchBarListener listener : this.listeners) {
                if (listener != null) {
                    listener.onFocusChanged(hasFocus);
                }
            }
        }
    }

    @Override
    public final void reset() {
        for (SearchBarListener listener : this.listeners) {
            if (listener != null) {
                listener.onReset();
            }
        }
    }

    public final RobotoEditText getSearchField() {
        return this._searchField;
    }

    public final ImageView getSearchIconView() {
        return this._searchIconView;
    }

    public final void onListScrolled(ListView listView, int dy) {
        if (listView != null) {
            float translationY = 0.0f;
            // A dy of zero or less puts the bar back at rest with no shadow.
            if (dy <= 0) {
                setElevationProgress(0.0f);
            } else {
                // The upward shift is capped at the list's top padding minus the bar height. With
                // paddingTop 200 and height 56, a dy of 50 gives -50, while a dy of 300 is capped
                // at -144.
                translationY = (float) (-Math.min(listView.getPaddingTop() - getHeight(), dy));
                // Once the first row has scrolled out of view, the full shadow is used; otherwise
                // the depth is based on how far the first child reaches under the bar.
                if (listView.getFirstVisiblePosition() > 0) {
                    setElevationProgress(1.0f);
                } else if (listView.getChildCount() > 0) {
                    updateElevationForView(listView.getChildAt(0));
                }
            }
            setTranslationY(translationY);
        }
    }

    // Steps the elevation by how far the given view reaches under the bottom of this bar.
    public final void updateElevationForView(View view) {
        int[] leftTop = new int[2];
        int[] fabLeftTop = new int[2];
        // The overlap is the bar's screen bottom minus the view's screen top. With the bar at y
        // 100 and height 56 the bottom is 156, and a view top at 140 gives 16 px; if that converts
        // to 16 dip, the 20-dip band applies and the progress is 0.5.
        getLocationOnScreen(leftTop);
        int bottom = leftTop[1] + getHeight();
        view.getLocationOnScreen(fabLeftTop);
        int diff = KikApplication.pixelsToDip(bottom - fabLeftTop[1]);
        if (diff <= 0) {
            setElevationProgress(0.0f);
        } else if (diff <= 10) {
            setElevationProgress(0.25f);
        } else if (diff <= 20) {
            setElevationProgress(0.5f);
        } else if (diff <= 30) {
            setElevationProgress(0.75f);
        } else {
            setElevationProgress(1.0f);
        }
    }

    public void setElevationProgress(float progress) {
        if (SdkVersion.isAtLeast(21)) {
            // Progress runs from 0 to 1, so full progress is 2 dip of elevation.
            ViewCompat.setElevation(this, KikApplication.dipToPixels(2.0f * progress));
            return;
        }
        // Without elevation support, fade the shadow layer of the background instead.
        Drawable background = getBackground();
        // Alpha scales with progress: 0.5 gives 127, because the cast truncates 127.5.
        if (background != null && (background instanceof LayerDrawable)) {
            ((LayerDrawable) background).getDrawable(0).setAlpha((int) (255.0f * progress));
        }
    }
}
