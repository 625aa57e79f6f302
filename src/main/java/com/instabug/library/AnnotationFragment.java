/*
 * Shows an image on an annotation view with a title and with back, undo and done buttons, all
 * built from the arguments newInstance stores. done saves the view's annotated bitmap through
 * AttachmentManager, then reports the resulting Uri and the stored source to the hosting activity,
 * which must implement Callbacks. For the chat source it asks for the back stack to be popped
 * first.
 */
package com.instabug.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.view.annotation.AnnotationView;

/**
 * Lets the user mark up an image; done writes the marked image to a new file and hands its Uri to
 * the activity (Callbacks) with the source the screen was opened for. Opened over a chat, the
 * screen closes then; in a report it stays behind the next screen, which back returns to.
 */
public class AnnotationFragment extends Fragment {

    /**
     * Any value other than SOURCE_CHAT takes the report path in done, which leaves the fragment on
     * the back stack.
     */
    public static final int SOURCE_REPORT = 0;
    public static final int SOURCE_CHAT = 1;

    public interface Callbacks {
        void onAnnotationDone(Uri annotatedImage, int source);
    }

    private AnnotationView annotationView;

    /**
     * The keys set here are the ones onCreateView and done read back; both read getArguments
     * without a null check, so the fragment needs the arguments this method sets.
     */
    public static AnnotationFragment newInstance(Uri image, String title, int source) {
        Bundle args = new Bundle();
        args.putParcelable("image", image);
        args.putString("title", title);
        args.putInt("source", source);
        AnnotationFragment fragment = new AnnotationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instabug_lyt_annotation, container, false);
        ((TextView) view.findViewById(R.id.instabug_fragment_title)).setText(getArguments().getString("title"));
        annotationView = (AnnotationView) view.findViewById(R.id.instabug_annotation_view);
        Uri image = getArguments().getParcelable("image");
        // A null Uri, or a file BitmapFactory cannot decode, yields null; a 1-by-1 ARGB_8888
        // bitmap is then used instead, so the view always gets an image.
        Bitmap bitmap = image == null ? null : BitmapFactory.decodeFile(image.getPath());
        annotationView.setImageBitmap(bitmap != null ? bitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        view.findViewById(R.id.instabug_btn_toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through the activity's back handling, so nothing is saved.
                getActivity().onBackPressed();
            }
        });
        view.findViewById(R.id.instabug_btn_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                annotationView.undo();
            }
        });
        view.findViewById(R.id.instabug_btn_toolbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        return view;
    }

    final void done() {
        // The file is written before the source is checked, so both paths report a saved image.
        Uri annotated = AttachmentManager.saveBitmap(getContext(), annotationView.getAnnotatedBitmap(), "annotated_");
        int source = getArguments().getInt("source");
        // For a chat, the pop is requested before the callback runs. The cast below throws
        // ClassCastException if the activity does not implement Callbacks.
        if (source == SOURCE_CHAT) {
            getFragmentManager().popBackStack();
        }
        ((Callbacks) getActivity()).onAnnotationDone(annotated, source);
    }
}
