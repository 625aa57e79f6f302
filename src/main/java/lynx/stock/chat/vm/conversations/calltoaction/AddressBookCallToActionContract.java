/*
 * Marker for the address book call to action; adds no methods.
 */
package lynx.stock.chat.vm.conversations.calltoaction;

public interface AddressBookCallToActionContract extends CallToActionContract {}
