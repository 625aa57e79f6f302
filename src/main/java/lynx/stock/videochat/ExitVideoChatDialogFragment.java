/*
 * Declares a dialog fragment for ending a video chat, whose nested builder fills in the prompt's
 * title and message from string resources.
 */
package lynx.stock.videochat;

import android.content.DialogInterface;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikDialogFragment;

public class ExitVideoChatDialogFragment extends KikDialogFragment {

    private static final DialogInterface.OnClickListener exitClickListener = ExitDialogClickListener.getInstance();

    public static final class ExitDialogBuilder extends KikDialogFragment.Builder {

        /**
         * Both texts are set in the constructor, so each new builder starts with them in place.
         */
        public ExitDialogBuilder() {
            setTitleResource(R.string.end_video_chat_prompt);
            setMessageResource(R.string.end_video_chat_message);
        }
    }
}
