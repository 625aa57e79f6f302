/*
 * Lists the report data entries through DisclaimerAdapter and passes taps on underlined entries to
 * the hosting activity through Callbacks. onAttach requires the activity to implement Callbacks
 * and throws otherwise. onDetach clears the reference, so a tap that arrives after detaching does
 * nothing.
 */
package com.instabug.library.bugreporting.disclaimer;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.instabug.library.R;
import com.instabug.library.core.ui.BaseFragment;
import com.instabug.library.util.KeyboardUtils;

/**
 * The Disclaimer fragment.
 */
public class DisclaimerFragment extends BaseFragment {

    /**
     * The interface Callbacks.
     */
    public interface Callbacks {
        /**
         * On item selected.
         *
         * @param item the item
         */
        void onItemSelected(DisclaimerItem item);
    }

    /**
     * Set in onAttach and cleared in onDetach; null while the fragment is not attached.
     */
    private Callbacks callbacks;

    /**
     * Gets new instance.
     *
     * @return the new instance
     */
    public static DisclaimerFragment newInstance() {
        return new DisclaimerFragment();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.instabug_lyt_disclaimer;
    }

    @Override
    protected final void initViews() {
        // Hides any keyboard left open by the previous screen before the list is shown.
        KeyboardUtils.hideKeyboard(getActivity());
        final DisclaimerAdapter adapter = new DisclaimerAdapter(getContext());

        ListView list = (ListView) findViewById(R.id.instabug_disclaimer_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DisclaimerItem item = adapter.itemAt(position);
                // Only underlined entries react to a tap; plain entries already show their whole
                // value in the row.
                if (item.isUnderlined()) {
                    if (callbacks != null) {
                        callbacks.onItemSelected(item);
                    }
                }
            }
        });
    }

    @Override
    protected final String getTitle() {
        return "Report data";
    }

    @Override
    protected final void submit() {

    }

    @Override
    protected final void onExit() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callbacks = (Callbacks) activity;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the activity, so the failure shows which host is
            // missing the interface.
            throw new ClassCastException(activity.toString()
                    + " must implement DisclaimerFragment.Callbacks");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }
}
