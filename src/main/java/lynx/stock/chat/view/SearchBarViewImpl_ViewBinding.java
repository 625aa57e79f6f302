/*
 * Binds the three child views of a SearchBarViewImpl and routes clicks on its clear button to
 * clearSearch through a debouncing listener. Unbind nulls the fields and detaches that listener.
 */
package lynx.stock.chat.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.widget.RobotoEditText;

public class SearchBarViewImpl_ViewBinding implements Unbinder {
    private SearchBarViewImpl target;
    /**
     * This is kept so unbind can detach the click listener after the target's own field has been
     * nulled.
     */
    private View clearSearchView;

    public SearchBarViewImpl_ViewBinding(SearchBarViewImpl target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.search_bar_clear_search, "field '_clearSearch' and method 'clearSearch'");
        target._clearSearch = view;
        this.clearSearchView = view;
        // The debouncing listener drops a rapid repeat click, so one tap notifies the clear
        // listeners only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                // This uses the captured constructor parameter, which stays set after unbind;
                // removing the listener in unbind is what stops further calls.
                target.clearSearch();
            }
        });
        target._searchField = Utils.findRequiredViewAsType(source, R.id.search_bar_search_field, "field '_searchField'", RobotoEditText.class);
        target._searchIconView = Utils.findRequiredViewAsType(source, R.id.search_bar_search_icon, "field '_searchIconView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchBarViewImpl target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target._clearSearch = null;
        target._searchField = null;
        target._searchIconView = null;
        // Detaching the listener releases the anonymous class's hold on the target view.
        this.clearSearchView.setOnClickListener(null);
        this.clearSearchView = null;
    }
}
