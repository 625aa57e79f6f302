package lynx.stock.chat.vm;

/**
 * Items of MutableIndexListViewModel must implement this. getId2 returns a long id.
 */
public interface IdentifiedViewModel extends ComponentLifecycle {
    /** Items implement getId2 or getId; each answers through the other. */
    default long getId2() {
        return getId();
    }

    default long getId() {
        return getId2();
    }
}
