/*
 * Model for one row of the suggested chats list, identified by a chat id, its owning list and its
 * row index. Each getter looks the chat up again in the roster store and wraps the result in an
 * Observable. getProfilePicture and getTitle handle groups and plain contacts differently. A tap
 * sends an analytics event and navigates to the chat. A hide request shows a confirmation dialog
 * whose Hide action runs HideChatRunnable, which calls back into the list's hideChat. attach must
 * run first, because it injects the store, resources, picture cache and analytics these methods
 * use.
 */
package lynx.stock.chat.vm.chats;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;
import kik.core.util.JidValidator;

import lynx.stock.R;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.LabeledActionViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

public final class SuggestedChatViewModel extends BaseViewModel implements SuggestedChatItemViewModel {
    @Inject
    protected Resources resources;
    @Inject
    protected RosterStore chatStore;
    @Inject
    protected StreamSource<Bitmap> pictureCache;
    @Inject
    protected Mixpanel analytics;
    final String chatId;
    /**
     * The owning list; HideChatRunnable calls its hideChat with chatId.
     */
    final SuggestedChatsList listener;
    /**
     * Zero-based row index. Every analytics event sends it plus one, so the first row reports 1.
     */
    final int position;

    public SuggestedChatViewModel(String chatId, SuggestedChatsList listener, int position) {
        this.chatId = chatId;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectSuggestedChatViewModel(this);
    }

    @Override
    public Observable<PagedSource<Bitmap>> getProfilePicture() {
        Contact contact = chatStore.getContactOrNull(chatId, false);
        // Groups go through mapGroups. Every other case, including a missing contact (null), goes
        // through mapContacts.
        if (contact != null && contact.isGroup()) {
            return pictureCache.mapGroups(Observable.just((Group) contact));
        }

        return pictureCache.mapContacts(Observable.just(contact));
    }

    @Override
    public Observable<String> getTitle() {
        Contact contact = chatStore.getContactOrNull(chatId, true);
        String rv;
        // A named group uses its name, and an unnamed private group uses its formatted JID. An
        // unnamed non-private group is labeled after one member plus the member count. A null
        // contact is not a Group, so it falls to getDisplayName.
        if (contact instanceof Group) {
            Group group = (Group) contact;
            if (DisplayFormatUtil.isNullOrEmpty(group.getName())) {
                if (group.isPrivate()) {
                    rv = JidValidator.format(kik.core.datatypes.Jid.parse(group.getIdentifier()));
                } else {
                    // Members come first, then admins, then pending members, so a regular member
                    // is named whenever there is one.
                    List<String> list = new ArrayList<>(group.getMembers());
                    list.addAll(group.getAdmins());
                    list.addAll(group.getPendingMembers());

                    String name = DisplayFormatUtil.getDisplayName(chatStore.getContactOrNull(list.get(0), false));
                    int others = group.getMemberCount();
                    // With a member count of 1 the "all plus you" string is used. With a count of
                    // 3, the "multiple others" string gets the name and 3.
                    if (others == 1) {
                        rv = resources.getString(R.string
                                                         .chats_search_private_group_member_matches_all_plus_you, name);
                    } else {
                        rv = resources.getString(R.string
                                                         .chats_search_private_group_member_matches_multiple_others, name, others);
                    }
                }
            } else {
                rv = contact.getName();
            }
        } else {
            rv = DisplayFormatUtil.getDisplayName(contact);
        }

        return Observable.just(rv);
    }

    @Override
    public Observable<Boolean> getOnlineStatus() {
        Contact contact = chatStore.getContactOrNull(chatId, true);
        // Observable.just emits this value once; later changes to the contact's status are not
        // sent.
        return Observable.just(contact.isOnline());
    }

    @Override
    public long getId() {
        // The int hash of chatId, widened to long; equal ids always give equal values.
        return chatId.hashCode();
    }

    @Override
    public void onTap() {
        analytics.track("Suggested Chat Tapped")
                .put("Position", position + 1)
                .includeDefaults().send();

        // Opens the chat through LabeledActionViewModel, with "Suggested Chats" as its label.
        getNavigator().navigateTo(new LabeledActionViewModel(chatId, "Suggested Chats", true));
    }

    @Override
    public void onHideRequested() {
        Contact contact = chatStore.getContactOrNull(chatId, false);
        // With no stored contact, neither a dialog nor the "shown" analytics event is produced.
        if (contact != null) {
            final String title;
            final String message;
            // Groups get a generic prompt; contacts get a title and message that include their
            // display name.
            if (contact.isGroup()) {
                title = resources.getString(R.string.suggested_chat_delete_group_prompt_title);
                message = resources.getString(R.string.suggested_chat_delete_group_prompt_message);
            } else {
                title = resources.getString(R.string.suggested_chat_delete_contact_prompt_title,
                                            DisplayFormatUtil.getDisplayName(contact));
                message = resources
                        .getString(R.string.suggested_chat_delete_contact_prompt_message,
                                   DisplayFormatUtil.getDisplayName(contact));
            }

            // A plain, cancelable dialog: Hide runs HideChatRunnable, and Cancel has a null
            // action.
            DialogViewModel model = new DialogViewModel.Builder()
                    .setStyle(DialogViewModel.DialogStyle.PLAIN)
                    .setCancelable(true)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveAction(resources.getString(R.string.title_hide), HideChatRunnable
                            .of(this))
                    .setNegativeAction(resources.getString(R.string.title_cancel), null)
                    .build();

            getNavigator().showDialog(model);

            analytics.track("Hide Suggested Chat Shown")
                    .put("Position", position + 1)
                    .includeDefaults().send();
        }
    }

    @Override
    public boolean canHide() {
        Contact contact = chatStore.getContactOrNull(chatId, false);
        // Checked in order, this gives false only for a non-private group without a nickname. A
        // missing contact, a nickname, a non-group or a private group all give true.
        return contact == null ||
                !DisplayFormatUtil.isNullOrEmpty(contact.getNickname()) ||
                !contact.isGroup() ||
                (contact.isGroup() && ((Group) contact).isPrivate());
    }
}
