/*
 * Opens one conversation message's photo or video as a single child page. onCreate injects the
 * conversation manager and binds args to the fragment arguments. onCreateView wraps the layout's
 * bar in a Toolbar. onViewCreated calls findContent, which scans the conversation and stores the
 * matching message in message. It then gives that page the new Toolbar and passes message to the
 * page's updateSaveButton. On first creation pageFor builds the page and a transaction adds it.
 * After a restore, the existing child page is reused and wired to the new Toolbar instead.
 */
package lynx.stock.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.cards.web.kik.KikContentMessageParcelable;

import javax.inject.Inject;

import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IConversation;
import lynx.stock.R;
import lynx.stock.callback.ToolbarController;
import lynx.stock.chat.activity.KActivityLauncher;

/**
 * The media viewer: shows the photo or video of one content message of a conversation, in the
 * page fragment for its kind.
 */
public class MediaViewerFragment extends KikScopedDialogFragment {
    /** Opens the viewer on a message of a conversation. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
        static final String KEY_JID = "MediaViewerFragment.jid";
        static final String KEY_MESSAGE = "MediaViewerFragment.messageId";

        public Args setMessage(String conversationJid, String messageId) {
            putString(KEY_JID, conversationJid);
            putString(KEY_MESSAGE, messageId);
            return this;
        }
    }

    @Inject
    protected IConversation _convoManager;

    /**
     * Created empty. Reads return nothing useful until onCreate calls setBundle with the fragment
     * arguments.
     */
    private final Args args = new Args();
    private Toolbar toolbar;
    /**
     * Written only by findContent, which clears it on each call. onViewCreated then passes it to
     * the page's save button.
     */
    private Message message;

    /** The viewer's bar over the page: a title and one action button, which the page sets up. */
    static final class Toolbar implements ToolbarController {
        final View bar;
        final TextView title;
        final ImageView action;
        /**
         * Keeps the last setEnabled value so setLoading can't re-enable an action the page has
         * disabled. For example, setEnabled(false), then setLoading(true), then setLoading(false)
         * leaves the button disabled, because false && anything is false.
         */
        private boolean enabled = true;

        Toolbar(View bar) {
            this.bar = bar;
            this.title = (TextView) bar.findViewById(R.id.media_viewer_title);
            this.action = (ImageView) bar.findViewById(R.id.media_viewer_action);
        }

        @Override
        public void dismiss() {
            setVisible(false, false);
        }

        @Override
        public int getMeasuredHeight() {
            return bar.getMeasuredHeight();
        }

        @Override
        public void setActionListener(View.OnClickListener listener) {
            action.setOnClickListener(listener);
        }

        @Override
        public void setEnabled(boolean isEnabled) {
            enabled = isEnabled;
            action.setEnabled(isEnabled);
        }

        @Override
        public void setVisible(boolean isVisible, boolean shouldAnimate) {
            // shouldAnimate is ignored here. Hiding uses GONE, so the bar gives up its layout
            // space.
            bar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setTitleRes(int titleRes) {
            title.setText(titleRes);
        }

        @Override
        public void setIconRes(int iconRes, boolean isVisible) {
            action.setImageResource(iconRes);
            // The icon's visibility is set apart from the bar's, so a shown bar can still have no
            // action icon.
            action.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public boolean isShowing() {
            return bar.getVisibility() == View.VISIBLE;
        }

        @Override
        public void reset() {
            // Returns the bar to its starting state: no title, action enabled, bar visible.
            title.setText(null);
            setEnabled(true);
            setVisible(true, false);
        }

        @Override
        public void setLoading(boolean isLoading) {
            // The button is enabled only when not loading and the page has enabled it. If enabled
            // is true, setLoading(true) disables it and setLoading(false) enables it again.
            action.setEnabled(!isLoading && enabled);
        }

        @Override
        public void setSubtitleRes(int subtitleRes) {
        }

        @Override
        public boolean isCollapsed() {
            // Collapsed simply means not VISIBLE, so a GONE bar counts as collapsed.
            return !isShowing();
        }
    }

    /** Opens the viewer over the current screen on the content message messageId of the conversation. */
    public static void show(Context context, String conversationJid, String messageId) {
        KActivityLauncher.launch(new Args().setMessage(conversationJid, messageId), context).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectMediaViewerFragment(this);
        // Runs after injection, so findContent later sees both the conversation manager and the
        // message keys.
        args.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_viewer, container, false);
        toolbar = new Toolbar(view.findViewById(R.id.media_viewer_toolbar));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ContentMessage content = findContent();
        // A saved state means the child fragment manager has already restored the page, so a new
        // one is built and added only on first creation.
        if (content != null && savedInstanceState == null) {
            MediaItemFragment page = pageFor(content);
            page.setToolbarController(toolbar);
            // commitNow finishes the transaction at once, so the page is attached before
            // updateSaveButton is called on it.
            getChildFragmentManager().beginTransaction().replace(R.id.media_viewer_pages, page).commitNow();
            // The page's save button acts on the message shown.
            page.updateSaveButton(message);
        } else if (content != null && getChildFragmentManager().findFragmentById(R.id.media_viewer_pages) instanceof MediaItemFragment) {
            // The restored page still holds a Toolbar over the old, replaced views, so it is given
            // the one wrapping the new view.
            MediaItemFragment page = (MediaItemFragment) getChildFragmentManager().findFragmentById(R.id.media_viewer_pages);
            page.setToolbarController(toolbar);
            page.updateSaveButton(message);
        }
    }

    /** The content of the message the viewer was opened on; null when the chat no longer has it. */
    ContentMessage findContent() {
        String jid = args.getString(Args.KEY_JID);
        // Stays null when the jid argument is missing or the manager was not injected, and then no
        // message can be found.
        MessageList chat = jid == null || _convoManager == null ? null : _convoManager.getConversation(jid);
        message = null;
        if (chat != null) {
            // The loop does not stop at the first match, so if two messages share the id, the
            // later one in the list wins.
            for (Message m : chat.getMessages()) {
                if (m.getId() != null && m.getId().equals(args.getString(Args.KEY_MESSAGE))) {
                    message = m;
                }
            }
        }
        // With no message found this returns null, and onViewCreated then adds no page.
        return message == null ? null : MessageAttachment.getAttachment(message, ContentMessage.class);
    }

    /** A video plays with full controls; anything else shows as a photo. */
    MediaItemFragment pageFor(ContentMessage content) {
        KikContentMessageParcelable parcelable = KikContentMessageParcelable.fromContentMessage(content);
        String jid = args.getString(Args.KEY_JID);
        // A video page gets the MP4 file URL and the content URL. A photo page gets the content id
        // and the conversation jid.
        if (content.isVideo()) {
            return FullControlVideoMediaItemFragment.newInstance(parcelable,
                    content.getFileUrl(ContentMessage.ContentLinkFileType.Mp4), content.getContentUrl());
        }
        return PhotoMediaItemFragment.newInstance(parcelable, content.getContentId(), jid);
    }
}
