/*
 * ViewPager base declared as a ViewModelPagerAdapter.ViewModelHost; it only forwards the two
 * framework constructors and leaves the host methods to subclasses.
 */
package lynx.stock.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public abstract class AbstractViewModelViewPager extends ViewPager implements ViewModelPagerAdapter.ViewModelHost {

    public AbstractViewModelViewPager(Context context) {
        super(context);
    }

    public AbstractViewModelViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
