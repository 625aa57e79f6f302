/*
 * View model for a search result row tied to a single contact, identified by that contact's jid.
 * Injection in attach supplies the roster store and image loader that every other method reads.
 * Title, subtitle and contact status are fetched from the roster store on each call and wrapped in
 * one-item streams, with null texts turned into empty strings. Tapping records analytics and
 * navigates with whether the contact can be reached.
 */
package lynx.stock.chat.vm.chats.search;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;

import lynx.stock.chat.vm.LabeledActionViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

/**
 * Represents a single 1:1 chat in the search results
 */
public class OneToOneChatSearchResult extends AbstractChatsSearchResultViewModel implements IChatSearchResultContact {

    private final String contactJid;

    @Inject RosterStore userRepository;
    @Inject protected StreamSource<Bitmap> imageLoader;

    public OneToOneChatSearchResult(String contactJid, boolean lastInSection){
        super(lastInSection);
        this.contactJid = contactJid;
    }

    @Override
    public final void attach(CoreComponent coreComponent, ViewModelHost navigator){
        // Fills the injected fields before the parent attach, because every lookup below uses
        // them.
        coreComponent.injectOneToOneChatSearchResult(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public LayoutType getLayoutType(){
        return LayoutType.OneToOneChat;
    }

    @Override
    public final Observable<PagedSource<Bitmap>> getAvatar(){
        return imageLoader.mapContacts(Observable.just(userRepository.getContactOrNull(contactJid, false)));
    }

    @Override
    public final Observable<String> getTitle() {
        // The identifier is the title and the display name is the subtitle, and nullToEmpty keeps
        // null out of the stream.
        return Observable.just(DisplayFormatUtil.nullToEmpty(userRepository.getContactOrNull(contactJid, true).getIdentifier()));
    }

    @Override
    public final Observable<String> getSubtitle() {
        return Observable.just(DisplayFormatUtil.nullToEmpty(userRepository.getContactOrNull(contactJid, true).getDisplayName()));
    }

    @Override
    public final Observable<Boolean> isContact() {
        return Observable.just(userRepository.getContactOrNull(contactJid, true).isInRoster());
    }

    @Override
    public final void onTapped(){
        trackResultTapped();
        Contact contact = userRepository.getContactOrNull(contactJid, true);
        // The third argument is whether the roster store allows contacting this contact, while
        // group results always pass true.
        getNavigator().navigate(new LabeledActionViewModel(contactJid, getSourceLabel(), userRepository.canContact(contact, false, true)));
    }

    @Override
    public final long getId(){
        return (long)contactJid.hashCode();
    }
}
