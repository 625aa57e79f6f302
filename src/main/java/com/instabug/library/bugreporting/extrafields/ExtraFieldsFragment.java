/*
 * Builds one EditText for each extra field configured in SettingsManager. On submit it checks the
 * required fields, appends the filled ones to the bug message, and commits the bug. The values
 * array matches fields by index, and each EditText's watcher writes its text into its own slot.
 * After the commit it either shows the success screen or finishes the activity, depending on
 * settings.
 */
package com.instabug.library.bugreporting.extrafields;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.instabug.library.R;
import com.instabug.library.bugreporting.BugReportingManager;
import com.instabug.library.bugreporting.model.ExtraField;
import com.instabug.library.bugreporting.ui.SuccessFragment;
import com.instabug.library.core.ui.BaseFragment;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.view.SimpleTextWatcher;

import java.util.List;

/**
 * The Extra fields fragment.
 */
public class ExtraFieldsFragment extends BaseFragment {

    /**
     * Comes from the "title" argument that newInstance sets, and is read in onCreate so getTitle
     * can return it.
     */
    private String title;
    /**
     * values[i] holds the text of fields.get(i): null until the user types in that field, and ""
     * once the field is cleared.
     */
    private String [] values;
    List<ExtraField> fields;

    /**
     * Gets new instance.
     *
     * @param fragmentTitle the fragment title
     * @return the new instance
     */
    public static ExtraFieldsFragment newInstance(String fragmentTitle) {
        Bundle args = new Bundle();
        args.putString("title", fragmentTitle);

        ExtraFieldsFragment fragment = new ExtraFieldsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.instabug_lyt_extra_fields;
    }

    @Override
    protected final void initViews() {
        // backButton and sendButton come from BaseFragment. The send icon is tinted with the
        // primary color using SRC_IN, which keeps the icon's shape and replaces its color.
        backButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.instabug_ic_back));
        sendButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.instabug_ic_send));
        sendButton.setColorFilter(new PorterDuffColorFilter(SettingsManager.getInstance().getPrimaryColor(), PorterDuff.Mode.SRC_IN));

        setupFields();
    }

    @Override
    protected final String getTitle() {
        return title;
    }

    @Override
    protected final void submit() {
        boolean success = true;

        // Stops at the first required field that is null or empty, so only that one error toast
        // appears and nothing is committed.
        for (int i = 0; i < values.length; i++) {
            ExtraField field = fields.get(i);
            String value = values[i];

            if (field.isRequired() && (value ==  null || value.isEmpty())) {
                String error = getString(R.string.instabug_err_invalid_extra_field, field.getLabel());
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                success = false;
                break;
            }
        }

        if (success) {
            // The existing bug message is kept at the front, and the extra fields are appended
            // after it.
            String initialDescription = BugReportingManager.getInstance().getBug().getMessage();

            StringBuilder stringBuilder = new StringBuilder();

            if (initialDescription != null) {
                stringBuilder.append(initialDescription);
            }

            for (int i = 0; i < values.length; i++) {
                if (values[i] != null && !values[i].isEmpty()) {
                    // A newline is added only when text comes before, so the message never starts
                    // with a blank line. Example: message "Crash" plus field "Order" with value
                    // "42" gives "Crash\nOrder:\n42".
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append(fields.get(i).getLabel());
                    stringBuilder.append(":");
                    stringBuilder.append("\n");
                    stringBuilder.append(values[i]);
                }
            }

            // The message must be set before commitBug so the committed bug includes the extra
            // field values.
            BugReportingManager.getInstance().getBug().setMessage(stringBuilder.toString());

            BugReportingManager.getInstance().commitBug(getContext());

            if (SettingsManager.getInstance().isSuccessScreenEnabled()) {
                // Pops the whole fragment back stack, so pressing back from the success screen
                // does not return to the report screens, then puts SuccessFragment in the
                // container.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getFragmentManager().beginTransaction().replace(R.id.instabug_fragment_container, new SuccessFragment()).commit();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    protected final void onExit() {

    }

    private void setupFields() {
        fields = SettingsManager.getInstance().getExtraFields();
        // Sized to the field count so every field index has a slot.
        values = new String[fields.size()];

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        for (int i = 0; i < fields.size(); i++) {
            EditText editText = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.instabug_lyt_extra_field, linearLayout, false);
            editText.setHint(fields.get(i).getLabel());

            // A final copy of the loop index, so each listener writes to its own field's slot.
            final int index = i;
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public final void afterTextChanged(Editable editable) {
                    values[index] = editable.toString();
                }
            });

            // Fields are added in the order SettingsManager returns them, which matches the index
            // order used in submit.
            linearLayout.addView(editText);
        }
    }
}
