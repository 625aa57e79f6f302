/*
 * Records a voice message with one button that toggles between start and stop. The recorder field
 * doubles as the state: null means idle and non-null means recording. On stop, the time since
 * start is formatted as minutes and seconds and the fragment leaves the back stack. The listener
 * then gets the file path from the arguments. If the view is torn down mid-recording, the recorder
 * is stopped without telling the listener.
 */
package com.instabug.library;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.instabug.library.internal.audio.AudioRecorder;

import java.util.Locale;

/**
 * Records a voice message: the first tap starts, the second stops and hands the file and its
 * length ("mm:ss") to the listener.
 */
public class AudioRecordingFragment extends Fragment {

    public interface Listener {
        void sendRecordedAudio(String audioPath, String audioDuration);
    }

    private Listener listener;
    private AudioRecorder recorder;
    /**
     * The elapsedRealtime value at start; wall-clock changes don't move it, so the measured length
     * stays correct.
     */
    private long startedAt;

    public static AudioRecordingFragment newInstance(String audioPath, Listener listener) {
        Bundle args = new Bundle();
        // Kept in the arguments, which the fragment manager restores on re-creation.
        args.putString("audio_path", audioPath);
        AudioRecordingFragment fragment = new AudioRecordingFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instabug_lyt_record_audio, container, false);
        final Button button = (Button) view.findViewById(R.id.instabug_btn_record_audio);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    recorder = new AudioRecorder(getArguments().getString("audio_path"));
                    recorder.start();
                    startedAt = SystemClock.elapsedRealtime();
                    button.setText(R.string.instabug_str_stop_recording);
                } else {
                    recorder.stop();
                    recorder = null;
                    // Integer division drops the part second: 125,400 ms gives 125 s, formatted
                    // below as "02:05"; Locale.US keeps the digits ASCII.
                    long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
                    getFragmentManager().popBackStack();
                    if (listener != null) {
                        listener.sendRecordedAudio(getArguments().getString("audio_path"),
                                String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a recording still running when the view goes away is stopped here; the listener is
        // not called for it.
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }
}
