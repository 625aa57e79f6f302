/*
 * Maps a GroupInfo to its max size, a slash and its member count, so a group with max size 50 and
 * 12 members gives "50/12". The single stateless instance backs
 * SearchResultItemViewModel.getTitleStream.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import com.fenterex.core.domain.groups.model.GroupInfo;

final class GroupPathSelector implements rx.functions.Func1
{
    private static final GroupPathSelector instance = new GroupPathSelector();

    public static rx.functions.Func1 getInstance()
    {
        return instance;
    }

    @Override
    public Object call(Object t)
    {
        GroupInfo result = (GroupInfo)t;
        return result.getMaxSize() + "/" + result.getMemberCount();
    }

    private GroupPathSelector()
    {
    }
}
