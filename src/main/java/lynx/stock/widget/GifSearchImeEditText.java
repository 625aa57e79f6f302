/*
 * Feeds each text change into the bound view model as its query, and gives the field a focus
 * listener built from that model. The binding can be replaced or cleared at any time through
 * bindViewModel.
 */
package lynx.stock.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import lynx.stock.gifs.vm.GifSearchViewModel;

/**
 * The GIF tray's search field: what is typed becomes the view model's query, and its focus the
 * view model's focus.
 */
public class GifSearchImeEditText extends RobotoEditText {

    private GifSearchViewModel viewModel;

    private final TextWatcher queryWatcher = new com.fenterex.util.TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // The watcher is attached in the constructor, before any model is bound, so edits made
            // while no model is bound are dropped rather than queued.
            if (viewModel != null) {
                viewModel.setQuery(s.toString());
            }
        }
    };

    public GifSearchImeEditText(Context context) {
        this(context, null);
    }

    public GifSearchImeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(queryWatcher);
    }

    public static void bindViewModel(GifSearchImeEditText view, GifSearchViewModel viewModel) {
        view.viewModel = viewModel;
        // A null model also clears the focus listener, so a model bound earlier no longer gets
        // this field's focus changes.
        view.setOnFocusChangeListener(viewModel == null ? null : GifSearchFocusListener.create(viewModel));
    }

    static void onFocusChanged(GifSearchViewModel viewModel, boolean hasFocus) {
        viewModel.setFocused(hasFocus);
    }

}
