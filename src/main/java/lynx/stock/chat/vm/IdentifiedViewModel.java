package lynx.stock.chat.vm;

/**
 * Items of MutableIndexListViewModel must implement this. getListItemId returns a long id.
 */
public interface IdentifiedViewModel extends ComponentLifecycle {
    /** Items implement getListItemId or getId; each answers through the other. */
    default long getListItemId() {
        return getId();
    }

    default long getId() {
        return getListItemId();
    }
}
