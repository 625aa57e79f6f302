/*
 * Shared stateless function that turns a contact into a one-item stream of its identifier, using
 * an empty string when the contact is null.
 */
package lynx.stock.chat.vm.chats.search;

import kik.core.datatypes.Contact;

import rx.Observable;
import rx.functions.Func1;

final class ContactJidMapper implements Func1<Contact, Observable<String>>{
    private static final ContactJidMapper INSTANCE = new ContactJidMapper();
    private ContactJidMapper(){}

    @Override
    public Observable<String> call(Contact contact){
        return Observable.just(contact == null ? "" : contact.getIdentifier());
    }

    static Func1 getInstance(){
        return INSTANCE;
    }
}
