package lynx.stock.chat.fragment;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kik.core.datatypes.Contact;
import rx.Observable;

/**
 * Picks several contacts: each tap adds or removes one, and done returns the chosen ids.
 */
public class KikMultiselectContactsListFragment extends KikContactsListFragment {
    public static final String RESULT_SELECTED_IDS = "KikMultiselectContactsListFragment.selected";

    private final Set<String> selected = new LinkedHashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikMultiselectContactsListFragment(this);
    }

    /** The done button shows, and finishes the choice. */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        android.view.View done = view.findViewById(lynx.stock.R.id.compose_done_button);
        done.setVisibility(android.view.View.VISIBLE);
        com.fenterex.util.BindingAdapters.bindOnClick(done, MultiselectRunnable.create(this));
        return view;
    }

    @Override
    protected boolean isMultiSelect() {
        return true;
    }

    @Override
    protected Observable<Bundle> onContactSelected(Contact contact) {
        onSelectionChanged(contact);
        return Observable.empty();
    }

    /** Adds the contact to the choice, or takes it out when already chosen. */
    void onSelectionChanged(Contact contact) {
        String id = contact.getIdentifier();
        if (!selected.remove(id)) {
            selected.add(id);
        }
    }

    Set<String> getSelected() {
        return selected;
    }

    /** Done: the chosen ids become the screen's result. */
    void runMultiselect() {
        Bundle result = new Bundle();
        result.putStringArrayList(RESULT_SELECTED_IDS, new ArrayList<>(selected));
        setResultData(result);
        finish();
    }
}
