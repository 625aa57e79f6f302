package lynx.stock.chat.vm;

/**
 * Items of MutableIndexListViewModel must implement this. getId2 returns a long id.
 */
public interface IdentifiedViewModel extends ComponentLifecycle {
    long getId2();
}
