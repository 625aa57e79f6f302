/*
 * Subclasses pick one of two paths. They can override getLayout with initViews(View, Bundle), or
 * keep the toolbar layout and fill its content area. The disclaimer link, when the layout has one,
 * opens the report-data screen on top. The fragment is its own view context for presenters.
 */
package com.instabug.library.core.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.instabug.library.R;
import com.instabug.library.bugreporting.disclaimer.DisclaimerFragment;
import com.instabug.library.instabugdisclaimer.DisclaimerManager;

/**
 * Base of the SDK's screens. A screen with a presenter gives its own layout (getLayout) and views
 * (initViews(View, Bundle)); a form screen gives only its content (getLayoutId, initViews()) and
 * gets the toolbar with back and send buttons, whose clicks call onExit and submit.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseContract.View<Fragment> {

    protected P presenter;
    protected View rootView;
    protected ImageButton backButton;
    protected ImageButton sendButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is stored before initViews runs, so findViewById works from that point on.
        // Before onCreateView it is null.
        rootView = inflater.inflate(getLayout(), container, false);
        initViews(rootView, savedInstanceState);
        return rootView;
    }

    protected int getLayout() {
        return R.layout.instabug_lyt_toolbar_fragment;
    }

    protected void initViews(View rootView, Bundle savedInstanceState) {
        ViewGroup content = (ViewGroup) rootView.findViewById(R.id.instabug_content);
        // The subclass content is put inside instabug_content. The default getLayoutId of 0 names
        // no layout, so a form screen must override it.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), content, true);
        backButton = (ImageButton) rootView.findViewById(R.id.instabug_btn_toolbar_left);
        sendButton = (ImageButton) rootView.findViewById(R.id.instabug_btn_toolbar_right);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onExit runs before the back press, so a subclass can save or drop its input
                // before the screen is popped or closed.
                onExit();
                getActivity().onBackPressed();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Runs after the toolbar buttons are wired, so subclasses can reach backButton and
        // sendButton. getTitle is called only afterwards, so it can use what initViews() set up.
        initViews();
        ((TextView) rootView.findViewById(R.id.instabug_fragment_title)).setText(getTitle());
        TextView disclaimer = (TextView) rootView.findViewById(R.id.instabug_disclaimer_link);
        if (disclaimer != null) {
            // Without a text from DisclaimerManager, the link keeps the text its layout gives it.
            if (DisclaimerManager.getText() != null) {
                disclaimer.setText(DisclaimerManager.getText());
            }
            disclaimer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // add, not replace, keeps this screen and its input underneath. The back-stack
                    // entry lets the back key remove the disclaimer screen again.
                    getFragmentManager().beginTransaction()
                            .add(R.id.instabug_fragment_container, DisclaimerFragment.newInstance(), "disclaimer")
                            .addToBackStack("disclaimer").commit();
                }
            });
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initViews() {
    }

    protected String getTitle() {
        return "";
    }

    protected void submit() {
    }

    protected void onExit() {
    }

    /**
     * Goes through rootView, so it only works after onCreateView has run.
     */
    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public Fragment getViewContext() {
        return this;
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
