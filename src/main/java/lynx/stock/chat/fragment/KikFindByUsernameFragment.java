/*
 * A search-only, single-select compose screen that finds people by username. onCreateView shows an
 * empty-state text with the current account's username in bold. Tapping that text starts a
 * username search with this fragment as the listener, and a found contact opens a chat through
 * openChatWithContact.
 */
package lynx.stock.chat.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kik.core.datatypes.Contact;
import lynx.stock.R;
import lynx.stock.util.UsernameSearchLauncher;
import rx.Observable;

public class KikFindByUsernameFragment extends KikComposeFragment implements UsernameSearchLauncher.Listener {

    @BindView(R.id.find_friends_empty_text)
    TextView _emptyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);

        _searchBar.setHint(getContext().getString(R.string.find_people_search));

        final String username = _userProfile.getCurrentAccount().username;

        String template = getResources().getString(R.string.find_by_username_empty_state, username);
        // Finds where the username sits in the template by formatting the same resource with "$"
        // and locating that character. For a hypothetical template "Hi %1$s!", the "$" is at index
        // 3, so the bold span covers 3 to 3 plus the username length.
        int usernameOffset = getResources().getString(R.string.find_by_username_empty_state, "$").indexOf('$');

        SpannableStringBuilder textSpan = SpannableStringBuilder.valueOf(template);
        // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at either edge of the
        // span.
        textSpan.setSpan(new StyleSpan(Typeface.BOLD), usernameOffset, usernameOffset + username.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        _emptyTextView.setText(textSpan);

        return v;
    }

    @OnClick(R.id.find_friends_empty_text)
    public void onClick() {
        // "Find By Username" is passed to the launcher as a label for this entry point.
        UsernameSearchLauncher.launch(this, "Find By Username", _userProfile.getCurrentAccount(), getContext(),
                _contactsStorage, _metrics, _communication);
    }

    /** The person the username search found: opens the chat with them. */
    @Override
    public void onUsernameFound(Contact contact) {
        // The Observable returned by onContactSelected is not used here.
        onContactSelected(contact);
    }

    @Override
    protected final Observable<Bundle> onContactSelected(Contact contact) {
        // "explicit-username-search" is passed to openChatWithContact as the label for how the
        // chat was opened.
        return openChatWithContact(contact, "explicit-username-search");
    }

    @Override
    protected final boolean isMultiSelect() {
        return false;
    }

    @Override
    protected final boolean isSearchOnly() {
        return true;
    }

    @Override
    protected final boolean showsEmptyState() {
        return true;
    }

    @Override
    protected final boolean searchesByUsername() {
        return true;
    }

    @Override
    protected int getTitleResource() {
        return R.string.talk_to_find_by_username;
    }

    /**
     * Builder of how to create this fragment.
     */
    public static final class Builder extends KikComposeFragment.Builder {
    }
}
