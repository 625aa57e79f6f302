/*
 * A search bar variant with the search icon hidden, no background and an elevation method that
 * does nothing, with a minimum height taken from a navbar button dimension.
 */
package lynx.stock.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import lynx.stock.R;

public class TransparentSearchBarViewImpl extends SearchBarViewImpl {
    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        // The super call comes first so the layout is inflated and bound before the icon is looked
        // up and the base background and height are replaced.
        super.initView(context, attrs);
        ((ImageView) findViewById(R.id.search_bar_search_icon)).setVisibility(8);
        // Dropping the background also leaves the base class's pre-21 layer shadow with nothing to
        // fade.
        setBackground(null);
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.material_navbar_button_height));
    }

    /**
     * This is empty, so neither scrolling nor the base initView's call can change elevation or
     * shadow.
     */
    @Override
    public final void setElevationProgress(float progress) {
    }

    /**
     * The superclass constructor already runs this class's initView override before returning
     * here.
     */
    public TransparentSearchBarViewImpl(Context context) {
        super(context);
    }

    public TransparentSearchBarViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentSearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TransparentSearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
