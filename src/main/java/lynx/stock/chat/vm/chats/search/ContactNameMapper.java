/*
 * Shared stateless function that turns a contact into a one-item stream of its display name, using
 * an empty string when the contact is null.
 */
package lynx.stock.chat.vm.chats.search;

import kik.core.datatypes.Contact;

import rx.Observable;
import rx.functions.Func1;

final class ContactNameMapper implements Func1<Contact, Observable<String>>{
    private static final ContactNameMapper INSTANCE = new ContactNameMapper();
    private ContactNameMapper(){}

    @Override
    public Observable<String> call(Contact contact){
        return Observable.just(contact == null ? "" : contact.getDisplayName());
    }

    static Func1 getInstance(){
        return INSTANCE;
    }
}
