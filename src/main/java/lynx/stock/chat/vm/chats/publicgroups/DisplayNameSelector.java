/*
 * Maps a GroupInfo to the text shown as its name: the group name, or the hashtag when StringUtils
 * reports the name empty. One shared stateless instance serves every caller, such as
 * SearchResultItemViewModel.getNameStream.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import com.fenterex.core.domain.groups.model.GroupInfo;

import kik.core.util.StringUtils;

final class DisplayNameSelector implements rx.functions.Func1
{
    private static final DisplayNameSelector instance = new DisplayNameSelector();

    public static rx.functions.Func1 getInstance()
    {
        return instance;
    }

    @Override
    public Object call(Object t)
    {
        GroupInfo result = (GroupInfo)t;
        return StringUtils.isEmpty((CharSequence)result.getName()) ? result.getHashtag() : result.getName();
    }

    private DisplayNameSelector()
    {
    }
}
