/*
 * Public group search row whose title is the group name, or the formatted hashtag when the name is
 * empty; an unknown group gives an empty title.
 */
package lynx.stock.chat.vm.chats.search;

import kik.core.datatypes.Group;
import kik.core.util.JidValidator;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

/**
 * Represents a single public group chat in the search results
 */
public final class PublicGroupSearchResult extends GroupChatSearchResult {

    public PublicGroupSearchResult(String groupJid, String searchText, boolean lastInSection){
        super(groupJid, searchText, lastInSection);
    }

    @Override
    public final LayoutType getLayoutType(){
        return LayoutType.PublicGroup;
    }

    @Override
    public final Observable<String> getTitle(){
        Group group = groupRepository.findGroup(groupJid, false);

        String title;

        if(group == null){
            title = "";
        } else {
            // The hashtag fallback matches the subtitle, which also shows the hashtag for a public
            // group with no member matches.
            title = DisplayFormatUtil.isNullOrEmpty(group.getName())
                    ? JidValidator.formatGroupName(group.getHashtag())
                    : DisplayFormatUtil.nullToEmpty(group.getName());
        }

        return Observable.just(title);
    }
}
