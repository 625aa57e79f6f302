/*
 * Pages through a list of messages in a state-saving fragment pager, one page per message, and
 * builds a media fragment from each message's content attachment. getItem chooses the fragment
 * type from the attachment's video and autoplay flags and gives each fragment the shared toolbar
 * controller. getCount follows the size of the message list.
 */
package com.fenterex.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenterex.cards.web.kik.KikContentMessageParcelable;

import java.util.List;

import kik.core.datatypes.ContentImage;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;

import lynx.stock.callback.ToolbarController;
import lynx.stock.chat.fragment.AutoplayVideoMediaItemFragment;
import lynx.stock.chat.fragment.FullControlVideoMediaItemFragment;
import lynx.stock.chat.fragment.MediaItemFragment;
import lynx.stock.chat.fragment.PhotoMediaItemFragment;

public class MediaViewerAdapter extends FragmentStatePagerAdapter
{
    /**
     * Indexed on every getItem call, so it must not shrink below any position the pager asks for.
     */
    private final List<Message> messages;
    private final ToolbarController mediaListener;
    
    public MediaViewerAdapter(final FragmentManager fragmentManager, final List<Message> messages, final ToolbarController mediaListener) {
        super(fragmentManager);
        this.messages = messages;
        this.mediaListener = mediaListener;
    }
    
    @Override
    public Fragment getItem(final int position) {
        MediaItemFragment mediaItemFragment = null;
        // A message without a ContentMessage attachment gets a null page.
        final ContentMessage attachment = MessageAttachment.getAttachment(this.messages.get(position), ContentMessage.class);
        if (attachment == null) {
            mediaItemFragment = null;
        }
        else {
            final KikContentMessageParcelable parcelable = KikContentMessageParcelable.fromContentMessage(attachment);
            // The file-url and the preview image's URL go to whichever fragment is chosen; a
            // missing preview becomes an empty string.
            final String fileUrl = attachment.getString("file-url");
            final ContentImage preview = (ContentImage)attachment.getImage("preview");
            String previewUrl;
            if (preview != null) {
                previewUrl = preview.getUrl();
            }
            else {
                previewUrl = "";
            }
            // For example, a video attachment with autoplay off yields a
            // FullControlVideoMediaItemFragment, and any non-video attachment yields a
            // PhotoMediaItemFragment.
            if (attachment.isVideo()) {
                if (attachment.isAutoplay()) {
                    mediaItemFragment = AutoplayVideoMediaItemFragment.newInstance(parcelable, fileUrl, previewUrl);
                }
                else {
                    mediaItemFragment = FullControlVideoMediaItemFragment.newInstance(parcelable, fileUrl, previewUrl);
                }
            }
            else {
                mediaItemFragment = PhotoMediaItemFragment.newInstance(parcelable, fileUrl, previewUrl);
            }
            // Every non-null page receives the same mediaListener as its toolbar controller.
            mediaItemFragment.setToolbarController(this.mediaListener);
        }
        return mediaItemFragment;
    }
    
    @Override
    public int getCount() {
        return this.messages.size();
    }
}
