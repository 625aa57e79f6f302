package lynx.stock.chat.vm.chats.search;

import rx.Observable;

/**
 * View model for username search results
 */
public interface IUsernameSearchResult extends IChatSearchResultContact {
    /**
     * @return > An observable that sends updates whether the search is currently being processed
     */
    Observable<Boolean> isLoading();
    /**
     * @return > An observable that sends updates whether the username search has successfully found a user with the provided username
     */
    Observable<Boolean> isFound();
    /**
     * @return > An observable that sends updates if no user could be found with the provided username
     */
    Observable<Boolean> isUserNotFound();
    /**
     * @return > An observable that sends updates if a general error has occurred that prevents this search from finding users
     */
    Observable<Boolean> hasError();
    /**
     * @return > The user not found message that is associated with this result
     */
    CharSequence getNotFoundMessage();
}
