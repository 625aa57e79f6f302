/*
 * Lists the user's contacts in a ListView, narrows them by the search bar's text, and hands the
 * tapped contact to the subclass's onContactSelected. filter rebuilds two parallel lists together:
 * the Contact objects and the labels the ArrayAdapter displays. This lets a row position index
 * both lists. Subclasses shape the list through the hooks isSearchOnly, showsEmptyState and
 * isListed. openChatWithContact starts the chat screen and turns its promise result into an
 * Observable.
 */
package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import lynx.stock.R;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Picks people to talk to: the user's contacts, narrowed by the search bar; choosing one opens the
 * chat with them. Subclasses say whether several may be chosen and how the search works.
 */
public abstract class KikComposeFragment extends KikIqFragmentBase {

    /** Opens a compose screen. */
    public static class Builder extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    @Inject protected UserStore _userProfile;
    @Inject protected RosterStore _contactsStorage;
    @Inject protected Mixpanel _metrics;
    @Inject protected ICommunication _communication;

    protected EditText _searchBar;
    protected ListView _contactList;
    /**
     * Kept the same length and order as shownNames, so row i on screen is shown.get(i).
     */
    private final List<Contact> shown = new ArrayList<>();
    /**
     * Wraps shownNames itself, so what filter writes into that list appears after
     * notifyDataSetChanged.
     */
    private ArrayAdapter<String> adapter;
    private final List<String> shownNames = new ArrayList<>();

    /**
     * Called with the contact of the tapped row.
     */
    protected abstract Observable<Bundle> onContactSelected(Contact contact);

    protected boolean isMultiSelect() {
        return false;
    }

    protected boolean isSearchOnly() {
        return false;
    }

    protected boolean showsEmptyState() {
        return false;
    }

    protected boolean searchesByUsername() {
        return false;
    }

    /** Whether the contact is offered at all (a picker leaves out those already chosen elsewhere). */
    protected boolean isListed(Contact contact) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikComposeFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compose, container, false);
        _searchBar = (EditText) view.findViewById(R.id.compose_search_bar);
        _contactList = (ListView) view.findViewById(R.id.compose_contact_list);
        View empty = view.findViewById(R.id.find_friends_empty_text);
        // With the empty view set, the ListView shows it whenever filter leaves no rows; otherwise
        // it is hidden for good.
        if (showsEmptyState()) {
            _contactList.setEmptyView(empty);
        } else {
            empty.setVisibility(View.GONE);
        }
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, shownNames);
        _contactList.setAdapter(adapter);
        _contactList.setOnItemClickListener((parent, row, position, id) -> onContactSelected(shown.get(position)));
        _searchBar.addTextChangedListener(new com.fenterex.util.TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // Fills the list before any typing. On a search-only screen this leaves it empty.
        filter("");
        return view;
    }

    /** Shows the contacts whose name or username holds the query; a search-only screen shows none until one is typed. */
    void filter(String query) {
        shown.clear();
        shownNames.clear();
        // Lower-casing with Locale.US keeps matching independent of the device language. For
        // example, " Ann " becomes "ann", which matches a display name of "Joanna".
        String q = query.trim().toLowerCase(Locale.US);
        // If there is no store or no contact list, both lists stay cleared and the screen shows no
        // rows.
        List<Contact> all = _contactsStorage == null ? null : _contactsStorage.getAllContacts();
        if (all != null && !(isSearchOnly() && q.isEmpty())) {
            for (Contact contact : all) {
                // A null name or id is treated as "", which never contains a non-empty query, so
                // only the other field can match.
                String name = contact.getDisplayName() == null ? "" : contact.getDisplayName();
                String id = contact.getIdentifier() == null ? "" : contact.getIdentifier();
                if (isListed(contact) && (q.isEmpty() || name.toLowerCase(Locale.US).contains(q) || id.toLowerCase(Locale.US).contains(q))) {
                    shown.add(contact);
                    // A contact with no display name is labelled by its identifier.
                    shownNames.add(name.isEmpty() ? id : name);
                }
            }
        }
        // adapter is null if filter runs before onCreateView has built the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Opens the chat with the contact; emits the chat screen's result when it closes. */
    protected Observable<Bundle> openChatWithContact(Contact contact, String source) {
        // A PublishSubject delivers only to observers already subscribed, so a caller must
        // subscribe before the chat screen closes or it will miss the result.
        PublishSubject<Bundle> result = PublishSubject.create();
        if (_metrics != null) {
            _metrics.track("Chat Opened").put("Source", source).prepare().send();
        }
        startFragmentForResult(new KikChatFragment.KikChatFragmentBundle().setJid(contact.getIdentifier()).build())
                .addListener(new com.fenterex.events.PromiseCallback<Bundle>() {
                    @Override
                    public void succeeded(Bundle bundle) {
                        // Success emits the chat's result bundle and then completes, cancellation
                        // completes without a value, and failure ends the stream with the error.
                        result.onNext(bundle);
                        result.onCompleted();
                    }

                    @Override
                    public void failed(Throwable t) {
                        result.onError(t);
                    }

                    @Override
                    public void cancelled() {
                        result.onCompleted();
                    }
                });
        return result;
    }
}
