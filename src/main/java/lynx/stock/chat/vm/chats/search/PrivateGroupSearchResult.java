/*
 * Private group search row whose title is the group name, or a name built from the group's peers
 * when the name is empty. It is searchable when the group is unknown or has a hashtag.
 */
package lynx.stock.chat.vm.chats.search;

import kik.core.datatypes.Group;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

/**
 * Represents a single private group chat in the search results
 */
public final class PrivateGroupSearchResult extends GroupChatSearchResult implements IChatSearchResultJoinable{

    public PrivateGroupSearchResult(String groupJid, String searchText, boolean lastInSection){
        super(groupJid, searchText, lastInSection);
    }

    @Override
    public final LayoutType getLayoutType(){
        return LayoutType.PrivateGroup;
    }

    @Override
    public final boolean isSearchable(){
        Group group = groupRepository.findGroup(groupJid, false);

        // Example: a known group with an empty hashtag returns false, and a jid with no stored
        // group returns true.
        return  group == null
                || !DisplayFormatUtil.isNullOrEmpty(group.getHashtag());
    }

    @Override
    public final Observable<String> getTitle(){
        Group group = groupRepository.findGroup(groupJid, false);

        String title;

        if(group == null){
            title = "";
        } else {
            // An empty name falls back to peer names, and both branches go through nullToEmpty so
            // the title is never null.
            title = DisplayFormatUtil.isNullOrEmpty(group.getName())
                    ? DisplayFormatUtil.nullToEmpty(DisplayFormatUtil.getPeerDisplayName(group, userRepository))
                    : DisplayFormatUtil.nullToEmpty(group.getName());
        }

        return Observable.just(title);
    }
}
