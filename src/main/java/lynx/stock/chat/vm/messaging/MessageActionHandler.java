/*
 * Handler for incoming messages with lifecycle hooks. canHandle answers asynchronously whether
 * handle applies to a message.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.components.CoreComponent;

import kik.core.datatypes.Message;

import rx.Observable;

public interface MessageActionHandler {
    void onCreate();

    void onAttach(CoreComponent component);

    void onMessage(Message message);

    Observable<Boolean> canHandle(Message message);

    void handle(Message message);
}
