/*
 * Maps a GroupInfo to its hashtag passed through JidValidator.formatHashtag. The single stateless
 * instance backs SearchResultItemViewModel.getDetailStream.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import com.fenterex.core.domain.groups.model.GroupInfo;

import kik.core.util.JidValidator;

final class TagFormatter implements rx.functions.Func1
{
    private static final TagFormatter instance = new TagFormatter();

    public static rx.functions.Func1 getInstance()
    {
        return instance;
    }

    @Override
    public Object call(Object t)
    {
        GroupInfo result = (GroupInfo)t;
        return JidValidator.formatHashtag(result.getHashtag());
    }

    private TagFormatter()
    {
    }
}
