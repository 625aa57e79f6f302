/*
 * The contacts screen: it keeps the compose picker's default hooks, so it is single-choice and
 * lists everyone. Tapping a contact opens their chat and tags the "Chat Opened" event with
 * "contacts-list".
 */
package lynx.stock.chat.fragment;

import android.os.Bundle;

import kik.core.datatypes.Contact;
import rx.Observable;

/**
 * The user's contacts; choosing one opens the chat with them.
 */
public class KikContactsListFragment extends KikComposeFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikContactsListFragment(this);
    }

    @Override
    protected Observable<Bundle> onContactSelected(Contact contact) {
        return openChatWithContact(contact, "contacts-list");
    }
}
