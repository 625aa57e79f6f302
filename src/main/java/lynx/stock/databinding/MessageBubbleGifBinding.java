/*
 * Binds the GIF bubble frame and, on each binding pass, sets its image to the drawable from the
 * current view model.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;

import lynx.stock.R;
import lynx.stock.chat.vm.messaging.IGifMessageViewModel;

/**
 * Binds message_bubble_gif: the frame that holds a GIF message's picture, which shows the
 * message's drawable (its preview, then the loaded GIF).
 */
public final class MessageBubbleGifBinding extends MessageBubbleFrameBinding {

    public final ImageView gifImage;

    private MessageBubbleGifBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The image is looked up by id within the root rather than mapped through the frame's
        // bindings array.
        this.gifImage = (ImageView) root.findViewById(R.id.gif_image);
    }

    public static MessageBubbleGifBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MessageBubbleGifBinding(bindingComponent, checkRoot(view, "message_bubble_gif"));
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        Object viewModel = getViewModel();
        // When the view model is null or not an IGifMessageViewModel, the adapter gets a null
        // drawable. The drawable is fetched again on every pass, whichever flag was set.
        BindingAdapters.bindDrawableSrc(gifImage, viewModel instanceof IGifMessageViewModel ? ((IGifMessageViewModel) viewModel).getDrawable() : null);
    }
}
