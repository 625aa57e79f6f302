/*
 * Builds the settings screen when its view is created: it inflates the settings layout and appends
 * four preference rows, username, name, email and code, in that order. Each row is titled,
 * injected from the core component, given this fragment to host its dialogs, and forwards a tap on
 * its view to the preference's own click handler. onCreate injects this fragment before Android
 * calls onCreateView.
 */
package lynx.stock.chat.fragment.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikScopedDialogFragment;
import lynx.stock.widget.preferences.KikEmailPreference;
import lynx.stock.widget.preferences.KikPreference;
import lynx.stock.widget.preferences.NamePreference;
import lynx.stock.widget.preferences.UsernamePreference;

/**
 * Settings: the account's rows (username, name, email), each opening its editor when tapped. The
 * rows show their dialogs through this screen.
 */
public class KikPreferenceFragment extends KikScopedDialogFragment {

    /** Opens settings. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    /**
     * Set in onCreateView before the first addRow call; addRow appends to it and must not run
     * before it is set.
     */
    private LinearLayout rows;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikPreferenceFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        rows = (LinearLayout) view.findViewById(R.id.settings_rows);
        Context context = inflater.getContext();
        addRow(new UsernamePreference(context, null), R.string.title_username);
        addRow(new NamePreference(context, null), R.string.your_name);
        addRow(new KikEmailPreference(context, null), R.string.title_change_email_account);
        addRow(new lynx.stock.widget.preferences.ShowKikCodePreference(context, null), R.string.title_your_code);
        return view;
    }

    private void addRow(final KikPreference preference, int title) {
        preference.setTitle(title);
        preference.inject(getCoreComponent());
        // Dialogs this preference opens are shown through this fragment.
        preference.setDialogFragment(this);
        // The row is created with rows as its parent and appended at once, so rows appear in the
        // order addRow is called.
        View row = preference.getView(null, rows);
        row.setOnClickListener(v -> preference.onPreferenceClick(preference));
        rows.addView(row);
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_settings;
    }
}
