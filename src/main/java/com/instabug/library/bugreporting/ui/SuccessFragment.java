/*
 * Shows the thank-you layout after a report is sent, and a tap anywhere on it finishes the hosting
 * activity.
 */
package com.instabug.library.bugreporting.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.R;

/**
 * Thanks the user for a sent report; a tap closes the SDK's screens.
 */
public class SuccessFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instabug_lyt_success, container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so a tap that comes after
                // that does nothing instead of throwing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        return view;
    }
}
