package lynx.stock.chat.vm;

import org.apmem.tools.layouts.FlowLayout;

import lynx.stock.databinding.EmojiStatusPickerItemBinding;

/**
 * Holds a FlowLayout and its item binding so both can be handed on as one Runnable. The binding is
 * kept in the field named listener.
 */
final class LayoutUpdateRunnable implements Runnable {

    private final FlowLayout layout;
    private final EmojiStatusPickerItemBinding listener;

    private LayoutUpdateRunnable(final FlowLayout layout, final EmojiStatusPickerItemBinding binding) {
        this.layout = layout;
        this.listener = binding;
    }

    public static Runnable create(final FlowLayout layout, final EmojiStatusPickerItemBinding binding) {
        return new LayoutUpdateRunnable(layout, binding);
    }

    @Override
    public void run() {
        r$1.access$5900(layout, listener);
    }
}
