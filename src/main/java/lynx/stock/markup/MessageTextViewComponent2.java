package lynx.stock.markup;

import javax.inject.Singleton;

import lynx.stock.widget.MessageTextView;

/**
 * The annotation alone adds no caching to the formatter provider used here.
 */
@Singleton
public interface MessageTextViewComponent2 {
    void inject(MessageTextView messageTextView);
}
