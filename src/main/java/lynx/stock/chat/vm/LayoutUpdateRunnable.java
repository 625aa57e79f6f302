/*
 * Runnable that, when run, inflates the emoji status picker press animator with the FlowLayout's
 * context and sets it as the state list animator of the binding's root view; create returns it
 * typed only as Runnable.
 */
package lynx.stock.chat.vm;

import org.apmem.tools.layouts.FlowLayout;

import lynx.stock.databinding.EmojiStatusPickerItemBinding;

final class LayoutUpdateRunnable implements Runnable {

    private final FlowLayout layout;
    private final EmojiStatusPickerItemBinding listener;

    /**
     * Private, so instances come only from create.
     */
    private LayoutUpdateRunnable(final FlowLayout layout, final EmojiStatusPickerItemBinding binding) {
        this.layout = layout;
        this.listener = binding;
    }

    public static Runnable create(final FlowLayout layout, final EmojiStatusPickerItemBinding binding) {
        return new LayoutUpdateRunnable(layout, binding);
    }

    @Override
    public void run() {
        // Gives the item the press animator once it has been laid out.
        listener.getRoot().setStateListAnimator(android.animation.AnimatorInflater
                .loadStateListAnimator(layout.getContext(), lynx.stock.R.animator.emoji_status_picker_button_press));
    }
}
