/*
 * View pager that data binding wires to a sticker widget model through the "model" attribute,
 * building its page adapter from that model.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;

import lynx.stock.chat.vm.widget.IStickerWidgetViewModel;
import lynx.stock.chat.vm.widget.StickerWidgetViewModel;

public class StickerPackViewPager extends AbstractViewModelViewPager {

    public StickerPackViewPager(final Context context) {
        super(context);
    }
    public StickerPackViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @BindingAdapter("model")
    public static void bindModel(final StickerPackViewPager pager, final IStickerWidgetViewModel model) {
        // The model must be a StickerWidgetViewModel at runtime, or the cast throws; the same
        // model is also registered for page changes, so it hears which page is showing.
        pager.setAdapter(new ViewModelPagerAdapter<>(pager, (StickerWidgetViewModel) model, pager.getContext()));
        pager.addOnPageChangeListener(model);
    }
}
