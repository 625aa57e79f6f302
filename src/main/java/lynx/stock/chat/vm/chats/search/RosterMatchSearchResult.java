/*
 * Behaves like the one-to-one result and differs only in the layout type it reports.
 */
package lynx.stock.chat.vm.chats.search;

public final class RosterMatchSearchResult extends OneToOneChatSearchResult {

    public RosterMatchSearchResult(String contactJid, boolean lastInSection){
        super(contactJid, lastInSection);
    }

    @Override
    public final LayoutType getLayoutType(){
        return LayoutType.RosterMatch;
    }
}
