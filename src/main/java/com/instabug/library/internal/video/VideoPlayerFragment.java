/*
 * Shows a VideoView with playback controls and starts playing the path that newInstance put in the
 * arguments.
 */
package com.instabug.library.internal.video;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import com.instabug.library.R;

/**
 * Plays a video file full screen.
 */
public class VideoPlayerFragment extends Fragment {

    public static VideoPlayerFragment newInstance(String localPath) {
        Bundle args = new Bundle();
        // The path is kept in the arguments bundle, so it survives the fragment being recreated.
        args.putString("video_path", localPath);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instabug_lyt_video_player, container, false);
        VideoView video = (VideoView) view.findViewById(R.id.instabug_video_view);
        video.setMediaController(new MediaController(getContext()));
        // Needs the arguments from newInstance. A fragment made with the bare constructor has none
        // and fails here.
        video.setVideoURI(Uri.parse(getArguments().getString("video_path")));
        video.start();
        return view;
    }
}
