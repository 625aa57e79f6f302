/*
 * Shows the chat's four attach choices as a fragment and turns a tap into one call on the listener
 * passed to newInstance. onCreateView routes the clicks of all four buttons to this fragment's own
 * onClick. That method pops the back stack to close the menu, then picks the listener method by
 * the tapped view's id.
 */
package com.instabug.library;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The chat's attach menu: a screenshot, an image from the gallery, a voice message or a screen
 * video. Picking one closes the menu and tells the listener.
 */
public class AttachmentsBottomSheet extends Fragment implements View.OnClickListener {

    public interface Listener {
        void startScreenshotCapture();

        void startGalleryImport();

        void startAudioRecording();

        void requestAudioPermissionAndRecord();
    }

    /**
     * Set only through newInstance; when it is null, a tap still closes the menu but starts
     * nothing.
     */
    private Listener listener;

    public static AttachmentsBottomSheet newInstance(Listener listener) {
        AttachmentsBottomSheet sheet = new AttachmentsBottomSheet();
        sheet.listener = listener;
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instabug_lyt_attachments_bottom_sheet, container, false);
        view.findViewById(R.id.instabug_attach_screenshot).setOnClickListener(this);
        view.findViewById(R.id.instabug_attach_gallery_image).setOnClickListener(this);
        view.findViewById(R.id.instabug_attach_voice_note).setOnClickListener(this);
        view.findViewById(R.id.instabug_attach_video).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Popped before the listener runs, so the menu is gone even with no listener or an id that
        // matches no branch.
        getFragmentManager().popBackStack();
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.instabug_attach_screenshot) {
            listener.startScreenshotCapture();
        } else if (id == R.id.instabug_attach_gallery_image) {
            listener.startGalleryImport();
        } else if (id == R.id.instabug_attach_voice_note) {
            listener.startAudioRecording();
        } else if (id == R.id.instabug_attach_video) {
            // The video button is routed to requestAudioPermissionAndRecord, while the voice
            // button above uses startAudioRecording.
            listener.requestAudioPermissionAndRecord();
        }
    }
}
