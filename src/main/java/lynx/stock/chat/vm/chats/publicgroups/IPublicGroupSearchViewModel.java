/*
 * Group search query interface: a query can be set, cleared and read as a stream. SearchQuery
 * pairs text with a recent flag and can be built only within this package.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import lynx.stock.chat.vm.ComponentLifecycle;

import rx.Observable;

public interface IPublicGroupSearchViewModel extends ComponentLifecycle {

    public void setQuery(String query);
    public Observable<String> getQueryStream();
    public void clearQuery();

    final class SearchQuery {
        public final String text;
        public final boolean recent;

        protected SearchQuery(String text, boolean recent) {
            this.text = text;
            this.recent = recent;
        }
    }
}
