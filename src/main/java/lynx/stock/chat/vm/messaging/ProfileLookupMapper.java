/*
 * As an onErrorReturn function, it ignores the error and returns an empty profile keyed by the jid
 * of the contact captured at creation.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.chat.profile.ContactProfile;
import kik.core.datatypes.Contact;

final class ProfileLookupMapper implements rx.functions.Func1 {
	private final Contact contact;

	private ProfileLookupMapper(Contact contact) {
		this.contact = contact;
	}

	public static rx.functions.Func1 create(Contact contact) {
		return new ProfileLookupMapper(contact);
	}

	@Override
	public Object call(Object prevResult) {
		return ContactProfile.createEmpty(contact.getJid());
	}
}
