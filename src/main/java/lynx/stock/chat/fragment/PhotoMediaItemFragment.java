/*
 * A media page shows a single photo message, loads its bitmap off the main thread and offers a
 * save action in the action bar. loadContentImage builds an image request from the message and the
 * account, runs the load on executor, and applies the result on the UI thread only while the
 * fragment is attached. A failed load can flag a reload and retry. updateSaveButton shows either
 * an active save action or a disabled saved icon, and the save result turns the button back on or
 * locks it. The imageReady flag is shared by these paths and onScrolledOff, and saving waits until
 * it is set.
 */
package lynx.stock.chat.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenterex.cache.ContentImageRequest;
import com.fenterex.cache.ContentImageView;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cards.web.kik.KikContentMessageParcelable;
import com.fenterex.events.PromiseCallback;
import com.fenterex.sdkutils.FragmentCallbacks;

import java.io.File;

import kik.core.AccountInfo;
import kik.core.datatypes.Message;
import kik.core.util.SaveRestrictions;
import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.util.ContentTouchHandler;
import lynx.stock.util.ImageUtils;
import lynx.stock.util.MediaSaver;
import lynx.stock.util.ToastHelper;
import lynx.stock.util.TrackingUtils;
import lynx.stock.util.ViewUtils;

public class PhotoMediaItemFragment extends MediaItemFragment {

    /**
     * The new fragment and its arguments go to initInstance, which returns the result.
     */
    public static MediaItemFragment newInstance(KikContentMessageParcelable contentMessage, String mediaFlag, String jid) {
        return initInstance(new PhotoMediaItemFragment(), contentMessage, mediaFlag, jid);
    }


    @Override
    protected final int getContentType() {
        return 0;
    }

    @Override
    protected final void updateSaveButton(final Message message) {
        // The save action is offered when there is no message, or when neither the account storage
        // nor the saver's saved keys mark the content as saved. If either check finds the content,
        // the saved icon is shown instead. Example: content whose contentId is only in
        // MediaSaver's keys still shows as saved.
        if (contentMessage == null || (!MediaSaver.isSaved(accountStorage, contentMessage) && !MediaSaver.getInstance().isSavedKey(contentMessage.getContentId()))) {
            actionBar.setIconRes(R.drawable.save_icon, true);
            actionBar.setEnabled(true);
            actionBar.setActionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap with no message, or before a bitmap is loaded (imageReady false), does
                    // nothing, and the button stays enabled.
                    if (contentMessage != null && imageReady) {
                        // A restricted message is skipped without a toast, and the button stays
                        // enabled.
                        if (SaveRestrictions.getInstance().isRestricted(message)) {
                            return;
                        }
                        if (actionBar != null) {
                            // The button is disabled before the save starts, so a second tap can't
                            // start another save while this one runs.
                            actionBar.setEnabled(false);
                        }
                        MediaSaver.getInstance().saveImage(contentMessage, mediaKey, imageLoader, _contentImageView, mediaFlag, jid)
                                .addListener(FragmentCallbacks.bind(PhotoMediaItemFragment.this, new PromiseCallback<File>() {
                                    @Override
                                    public void succeeded(File file) {
                                        // contentMessage can become null between the tap and the
                                        // result, so requestId falls back to null.
                                        final String requestId = contentMessage == null ? null : contentMessage.getRequestId();
                                        TrackingUtils.trackSave(jid, true, requestId, true, false);
                                        ToastHelper.showToast(KikApplication.getStringResource(R.string.image_saved), Toast.LENGTH_SHORT);
                                        if (actionBar != null) {
                                            // On success the button shows the saved icon and stays
                                            // disabled. On failure, below, it returns to the
                                            // enabled save icon so the user can try again.
                                            actionBar.setIconRes(R.drawable.saved_icon, true);
                                            actionBar.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void failed(Throwable t) {
                                        final String requestId = contentMessage == null ? null : contentMessage.getRequestId();
                                        TrackingUtils.trackSave(jid, false, requestId, true, false);
                                        ToastHelper.showToast(KikApplication.getStringResource(R.string.save_failed), Toast.LENGTH_SHORT);
                                        if (actionBar != null) {
                                            actionBar.setIconRes(R.drawable.save_icon, true);
                                            actionBar.setEnabled(true);
                                        }
                                    }
                                }));
                    }
                }
            });
        } else {
            actionBar.setIconRes(R.drawable.saved_icon, true);
            actionBar.setEnabled(false);
        }
    }

    @Override
    protected final void loadContentImage() {
        // With no message or no executor the method returns at once and leaves the progress bar as
        // it is.
        if (contentMessage == null || executor == null) {
            return;
        }
        // The request is built on the calling thread, before the task is queued, from the current
        // jid, requestSize and account.
        final KikImageRequest contentMessageRequest = ContentImageRequest.getContentMessageRequest(contentMessage, jid,
                requestSize, AccountInfo.from(accountStorage));

        Runnable loadImageTask = new Runnable() {
            @Override
            public void run() {
                // Start load
                ImageUtils.loadBitmapAsync(imageLoader, contentMessageRequest, true)
                        .addListener(new PromiseCallback<Bitmap>() {
                            @Override
                            public void succeeded(final Bitmap bitmap) {
                                // A null bitmap is treated as neither success nor failure: the
                                // progress bar stays and imageReady is not changed.
                                if (bitmap != null) {
                                    runOnUiIfAttached(new Runnable() {
                                        @Override
                                        public void run() {
                                            // imageReady is written on the UI thread, the same
                                            // thread on which the save click handler reads it.
                                            imageReady = true;
                                            _contentImageView.setContentBitmap(bitmap);
                                            actionBar.setVisible(true, true);
                                            ViewUtils.hide(_videoProgressBar);
                                            refreshContentState();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void failed(Throwable t) {
                                // Like success, this path goes through runOnUiIfAttached.
                                runOnUiIfAttached(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageReady = false;
                                        ViewUtils.hide(_videoProgressBar);
                                        // A reload is flagged and retried only when shouldRetry
                                        // allows it. Otherwise loading stops here with imageReady
                                        // false and the progress bar hidden.
                                        if (shouldRetry()) {
                                            needsReload = true;
                                            refreshContentState();
                                            retryLoad();
                                        }
                                    }
                                });
                            }
                        });
            }
        };

        // The load runs on executor, so this method returns before the image is ready.
        executor.submit(loadImageTask);
    }

    private ContentImageView _contentImageView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_photo_media_item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // findViewById returns null if media_item_image is not in the layout from
        // getLayoutResource, and the next line would then throw.
        _contentImageView = (ContentImageView) view.findViewById(R.id.media_item_image);
        _contentImageView.setTouchHandler(new ContentTouchHandler(_viewRoot, actionBar, this, viewCallbacks));
        return view;
    }

    @Override
    public final void onScrolledOff() {
        super.onScrolledOff();

        // Content is released only when scrollOffset is below 128. For example, an offset of 100
        // frees the image and clears imageReady, so saving waits for a new load, while 200 keeps
        // both.
        if (scrollOffset < 128) {
            releaseContent();
            imageReady = false;
        }
    }
}
