/*
 * Message that publishes its link URL as an observable.
 */
package lynx.stock.chat.vm.messaging;

import rx.Observable;

public interface LinkMessageViewModel extends IMessageViewModel {
    Observable<String> getLinkUrl();
}
