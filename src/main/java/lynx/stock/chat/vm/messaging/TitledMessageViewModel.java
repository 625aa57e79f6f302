/*
 * Message that exposes an asynchronously supplied title for display.
 */
package lynx.stock.chat.vm.messaging;

import rx.Observable;

public interface TitledMessageViewModel extends IMessageViewModel {
    Observable<String> getDisplayTitle();
}
