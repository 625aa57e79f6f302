package lynx.stock.chat.vm;

/**
 * Asks the host to open the start-a-group screen.
 */
public final class AddGroupViewModel {
}
