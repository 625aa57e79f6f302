/*
 * Stateless Rx mapping, shared as one instance, that casts each item to an RxBinding
 * TextViewTextChangeEvent and returns ValidateableInputView.eventText of it.
 */
package lynx.stock.chat.view;

import rx.functions.Func1;

final class EventTextFunction implements Func1 {

    private static final EventTextFunction instance = new EventTextFunction();

    private EventTextFunction() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object e) {
        return ValidateableInputView.eventText((com.jakewharton.rxbinding.widget.TextViewTextChangeEvent) e);
    }
}
