package lynx.stock.sdkutils.concurrent;

import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import kik.core.search.GroupSearchResult;
import kik.core.store.CoreStore;

/**
 * Searches public groups by hashtag for the group search screen, one answer kept per search text.
 * The search itself is the core store's, which offers it as a GroupSearch.
 */
public class PublicGroupSearchLoader extends KeyedRequest<String, GroupSearchResult> {

    /** A store that can search public groups by (part of) their hashtag. */
    public interface GroupSearch {
        Promise<GroupSearchResult> findGroups(String query);
    }

    private final CoreStore coreStore;

    public PublicGroupSearchLoader(String initialQuery, CoreStore coreStore) {
        super(initialQuery);
        this.coreStore = coreStore;
    }

    @Override
    protected Promise<GroupSearchResult> request(String query) {
        if (!(coreStore instanceof GroupSearch)) {
            return Promises.rejected(new UnsupportedOperationException("the core store offers no group search"));
        }
        return ((GroupSearch) coreStore).findGroups(query);
    }
}
