package kik.core.profile;

import kik.core.datatypes.Account;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;
import rx.Observable;
import rx.functions.Func1;

/**
 * The pictures of contacts, groups and accounts as paged sources, each kind through its own
 * transformer: contacts through the roster's latest copy, groups with a placeholder for a missing
 * or blocked one, accounts through their profile contact. The thumbnail transformer the image module
 * also hands in serves none of these.
 */
public class ContactPictureSource<I> implements StreamSource<I> {
    private final Observable.Transformer<Contact, PagedSource<I>> bitmapMapper;
    private final Observable.Transformer<Contact, PagedSource<I>> profileMapper;
    private final Observable.Transformer<Contact, PagedSource<I>> fallbackMapper;
    final RosterStore roster;

    public ContactPictureSource(Observable.Transformer<Contact, PagedSource<I>> bitmapMapper,
            Observable.Transformer<Contact, PagedSource<I>> profileMapper,
            Observable.Transformer<Contact, PagedSource<I>> fallbackMapper,
            Observable.Transformer<Contact, PagedSource<I>> thumbnailMapper, RosterStore roster) {
        this.bitmapMapper = bitmapMapper;
        this.profileMapper = profileMapper;
        this.fallbackMapper = fallbackMapper;
        this.roster = roster;
    }

    @Override
    public Observable<PagedSource<I>> mapContacts(Observable<Contact> contacts) {
        return contacts.compose(profileMapper);
    }

    @Override
    public Observable<PagedSource<I>> mapGroups(Observable<Group> groups) {
        return ((Observable<Contact>) groups.map(GroupMapper.create(this))).compose(fallbackMapper);
    }

    @Override
    public Observable<PagedSource<I>> mapAccounts(Observable<Account> accounts) {
        return accounts.map(new Func1<Account, Contact>() {
            @Override
            public Contact call(Account account) {
                return account.profile;
            }
        }).compose(bitmapMapper);
    }

    /** The roster's stored copy of the group, which carries its latest picture; else the group itself. */
    static Contact mapGroup(ContactPictureSource<?> source, Group group) {
        Contact stored = group == null ? null : source.roster.getContactOrNull(group.getJid().toString(), false);
        return stored != null ? stored : group;
    }
}
