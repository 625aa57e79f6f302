/*
 * Shows the full value of one disclaimer item, which newInstance passes in the fragment arguments
 * as a Serializable under "disclaimer". initViews reads that argument and fills the details text,
 * and getTitle builds the screen title from the item's key.
 */
package com.instabug.library.bugreporting.disclaimer;

import android.os.Bundle;
import android.widget.TextView;

import com.instabug.library.R;
import com.instabug.library.core.ui.BaseFragment;

/**
 * The Disclaimer details fragment.
 */
public class DisclaimerDetailsFragment extends BaseFragment {

    DisclaimerItem disclaimer;

    /**
     * Gets new instance.
     *
     * @param disclaimer the disclaimer
     * @return the new instance
     */
    public static DisclaimerDetailsFragment newInstance(DisclaimerItem disclaimer) {
        Bundle args = new Bundle();
        args.putSerializable("disclaimer", disclaimer);
        DisclaimerDetailsFragment fragment = new DisclaimerDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.instabug_lyt_disclaimer_details;
    }

    @Override
    protected final void initViews() {
        final TextView disclaimerDetailsView = (TextView) findViewById(R.id.instabug_disclaimer_details);

        // If the argument is missing, the text view keeps whatever its layout gives it.
        disclaimer = (DisclaimerItem) getArguments().getSerializable("disclaimer");
        if (disclaimer != null) {
            disclaimerDetailsView.setText(String.valueOf(disclaimer.getValue()));
        }
    }

    @Override
    protected final String getTitle() {
        // Relies on initViews having set disclaimer first. Example: "console_log" becomes "CONSOLE
        // LOG"; keys from buildItems are already in this form, so they come back unchanged.
        return disclaimer.getKey().toUpperCase().replace('_', ' ');
    }

    @Override
    protected final void submit() {

    }

    @Override
    protected final void onExit() {

    }
}
