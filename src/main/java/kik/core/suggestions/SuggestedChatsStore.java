package kik.core.suggestions;

import com.fenterex.events.Promise;

import java.util.List;

/**
 * The JIDs of chats suggested to the user: the last list fetched, and a fetch of a new one.
 */
public interface SuggestedChatsStore {
    /** The suggestions fetched last; null or empty when there are none. */
    List<String> getCachedSuggestions();

    Promise<List<String>> fetchSuggestions();
}
