package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cards.web.kik.KikContentMessageParcelable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.LocalStorage;
import lynx.stock.R;
import lynx.stock.callback.ToolbarController;
import lynx.stock.util.ViewUtils;

/**
 * One page of the media viewer: shows a single photo or video message. Subclasses load the
 * content and wire the save button; this class keeps the arguments, the loading state and the
 * retries.
 */
public abstract class MediaItemFragment extends KikScopedDialogFragment {
    static final String ARG_CONTENT_MESSAGE = "MediaItemFragment.contentMessage";
    static final String ARG_MEDIA_FLAG = "MediaItemFragment.mediaFlag";
    static final String ARG_JID = "MediaItemFragment.jid";

    private static final int MAX_RETRIES = 3;
    private static final long RETRY_DELAY_MILLIS = 2000L;

    @Inject
    public KikVolleyImageLoader imageLoader;

    /** The account's storage; the save checks and image requests read the account from it. */
    protected LocalStorage accountStorage;
    protected ExecutorService executor;
    protected String mediaFlag;
    protected String jid;
    protected String mediaKey;
    protected boolean imageReady;
    protected boolean needsReload;
    protected int scrollOffset;
    protected int requestSize;
    /** The viewer's toolbar, whose action button saves the page's content. */
    protected ToolbarController actionBar;
    /** The message whose content the page shows. */
    protected ContentMessage contentMessage;
    protected ViewCallbacks viewCallbacks;

    protected View _viewRoot;
    protected View _videoProgressBar;

    private int retryCount;
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    /** Puts the message and its flags into the fragment's arguments and returns the fragment. */
    protected static <T extends MediaItemFragment> T initInstance(T fragment, Parcelable contentMessage, String mediaFlag, String jid) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CONTENT_MESSAGE, contentMessage);
        args.putString(ARG_MEDIA_FLAG, mediaFlag);
        args.putString(ARG_JID, jid);
        fragment.setArguments(args);
        return fragment;
    }

    /** 0 for a photo; subclasses name their own kind. */
    protected abstract int getContentType();

    /** The page's layout; it holds the progress bar media_item_progress. */
    protected int getLayoutResource() {
        return R.layout.fragment_media_item;
    }

    /** Starts loading the content into the page. */
    protected abstract void loadContentImage();

    /** Shows the save button as enabled or saved for the message. */
    protected void updateSaveButton(Message message) {
    }

    public void setToolbarController(ToolbarController toolbarController) {
        this.actionBar = toolbarController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectMediaItemFragment(this);
        accountStorage = _storage;
        Bundle args = getArguments();
        if (args != null) {
            mediaFlag = args.getString(ARG_MEDIA_FLAG);
            KikContentMessageParcelable parcelable = args.getParcelable(ARG_CONTENT_MESSAGE);
            contentMessage = parcelable != null ? parcelable.getContentMessage() : null;
            jid = args.getString(ARG_JID);
        }
        mediaKey = mediaFlag;
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        _viewRoot = view;
        _videoProgressBar = view.findViewById(R.id.media_item_progress);
        requestSize = Math.max(view.getResources().getDisplayMetrics().widthPixels,
                view.getResources().getDisplayMetrics().heightPixels);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!imageReady) {
            ViewUtils.show(_videoProgressBar);
            loadContentImage();
        }
    }

    @Override
    public void onDestroy() {
        retryHandler.removeCallbacksAndMessages(null);
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        super.onDestroy();
    }

    /** Called when the pager moves this page off screen. */
    public void onScrolledOff() {
        retryHandler.removeCallbacksAndMessages(null);
        setControlsVisible(true, false);
    }

    /** Drops the loaded content, so it is loaded again when the page comes back. */
    protected void releaseContent() {
        imageReady = false;
        needsReload = true;
    }

    /** Shows the progress bar while a reload is pending and hides it otherwise. */
    protected void refreshContentState() {
        if (needsReload && !imageReady) {
            ViewUtils.show(_videoProgressBar);
        } else {
            ViewUtils.hide(_videoProgressBar);
        }
    }

    protected boolean shouldRetry() {
        return retryCount < MAX_RETRIES && isAdded();
    }

    /** Loads the content again after a short delay. */
    protected void retryLoad() {
        retryCount++;
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    needsReload = false;
                    loadContentImage();
                }
            }
        }, RETRY_DELAY_MILLIS);
    }

    /** Shows or hides the viewer's toolbar. */
    protected void setControlsVisible(boolean visible, boolean animate) {
        if (actionBar != null) {
            actionBar.setVisible(visible, animate);
        }
    }

    protected void stopProgress() {
        ViewUtils.hide(_videoProgressBar);
    }
}
