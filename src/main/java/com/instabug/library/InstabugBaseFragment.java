/*
 * Gives the SDK's screens a fixed lifecycle plan through abstract hooks. onCreate calls exactly
 * one of restoreState (when the framework passes saved state) or consumeNewInstanceSavedArguments
 * (first creation). onSaveInstanceState calls saveState, so a subclass keeps its data by writing
 * in saveState what restoreState reads. The view comes from getLayout, and getTitle fills the
 * title view once the view exists.
 */
package com.instabug.library;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the SDK's screens that keep state: the arguments are read on first creation
 * (consumeNewInstanceSavedArguments), the saved state on re-creation (restoreState); the layout's
 * toolbar shows getTitle until setTitle changes it.
 */
public abstract class InstabugBaseFragment extends Fragment {

    /**
     * Recorded in onAttach and never cleared, so getPreservedActivity still returns it once
     * getActivity gives null.
     */
    private Activity preservedActivity;

    protected abstract int getLayout();

    protected abstract String getTitle();

    protected abstract void consumeNewInstanceSavedArguments();

    protected abstract void restoreState(Bundle savedInstanceState);

    protected abstract void saveState(Bundle outState);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        preservedActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            consumeNewInstanceSavedArguments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation because setTitle looks up the title view through getView(), which
        // is null before then.
        setTitle(getTitle());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    protected void setTitle(String title) {
        View view = getView();
        // With no view yet, or a layout lacking the title view, this is a silent no-op.
        TextView titleView = view == null ? null : (TextView) view.findViewById(R.id.instabug_fragment_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * The activity this screen was last attached to, kept after detaching.
     */
    protected Activity getPreservedActivity() {
        return preservedActivity != null ? preservedActivity : getActivity();
    }
}
