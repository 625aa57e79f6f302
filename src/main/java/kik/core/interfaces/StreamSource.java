package kik.core.interfaces;

import kik.core.datatypes.Account;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;

import rx.Observable;

/*
 * Stream sources provide the mapping functions for converting Observables over a data source into
 * Observables of paged sources.
 *
 * @param <I> - The data type that the paged sources will be yielding.
 */
public interface StreamSource<I> {

    /*
     * Maps an Observable of contacts into paged sources.
     */
    public Observable<PagedSource<I>> mapContacts(Observable<Contact> observable);

    /*
     * Maps an Observable of groups into paged sources.
     */
    public Observable<PagedSource<I>> mapGroups(Observable<Group> observable);

    /**
     * Maps an Observable of accounts into paged sources, like the contact and group mappers above.
     */
    Observable<PagedSource<I>> mapAccounts(Observable<Account> observable);
}
