package lynx.stock.chat.vm;

/**
 * A view model the host shows over its screen until it is dismissed.
 */
public interface ModalViewModel {
}
