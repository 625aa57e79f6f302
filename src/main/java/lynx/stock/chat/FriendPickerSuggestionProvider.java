package lynx.stock.chat;

import com.fenterex.events.Promise;
import com.fenterex.messagepath.model.Keyboards;

import java.util.List;

import kik.core.datatypes.Jid;

/**
 * This interface provides a Promise for a List of Jids based on a FriendPickerSuggestedResponse
 */
public interface FriendPickerSuggestionProvider {
    /**
     * Asynchronous: callers must wait on the Promise to get the jid list.
     */
    Promise<List<Jid>> getSuggestedFriends(Keyboards.FriendPickerSuggestedResponse data);
}
