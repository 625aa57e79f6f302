/*
 * Shared stateless function that maps a dialog action to its label, for use in list transforms;
 * any other input throws ClassCastException.
 */
package lynx.stock.chat.vm;

import com.google.common.base.Function;

final class ItemExtractor implements Function {
    private static final ItemExtractor INSTANCE = new ItemExtractor();

    private ItemExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object obj) {
        return ((DialogViewModel.DialogAction) obj).getLabel();
    }
}
