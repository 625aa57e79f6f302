/*
 * Binds the audio bubble frame and, on each binding pass, points its voice player at the file of
 * the current view model.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import lynx.stock.R;
import lynx.stock.chat.vm.messaging.AudioMessageHost;
import lynx.stock.widget.VoicePlayerView;

/**
 * Binds message_bubble_audio: the frame that holds an audio message's player, which plays the
 * message's file.
 */
public final class MessageBubbleAudioBinding extends MessageBubbleFrameBinding {

    public final VoicePlayerView voicePlayer;

    private MessageBubbleAudioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.voicePlayer = (VoicePlayerView) root.findViewById(R.id.voice_player);
    }

    public static MessageBubbleAudioBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MessageBubbleAudioBinding(bindingComponent, checkRoot(view, "message_bubble_audio"));
    }

    @Override
    protected void executeBindings() {
        // The parent pass clears the dirty flags first, and the player is then rebound on every
        // pass, not only when the view model changed.
        super.executeBindings();
        Object viewModel = getViewModel();
        // A view model that isn't an AudioMessageHost, including null, hands the player a null
        // file.
        VoicePlayerView.bindFile(voicePlayer, viewModel instanceof AudioMessageHost ? ((AudioMessageHost) viewModel).getFile() : null);
    }
}
