/*
 * Singleton-scoped Dagger component that injects into a MessageTextView.
 */
package lynx.stock.markup;

import javax.inject.Singleton;

import lynx.stock.widget.MessageTextView;

@Singleton
public interface MessageTextViewComponent {
    void inject(MessageTextView messageTextView);
}
