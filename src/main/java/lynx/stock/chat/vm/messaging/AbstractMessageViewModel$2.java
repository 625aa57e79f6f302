package lynx.stock.chat.vm.messaging;

import com.fenterex.events.PromiseCallback;

/**
 * Binds a "Tag Link" toggle row once the Boolean flag result arrives; val$tag is kept for the
 * row's subtitle.
 */
final class AbstractMessageViewModel$2 extends PromiseCallback<Boolean> {
    final AbstractMessageViewModel this$0;
    final String val$tag;
    
    AbstractMessageViewModel$2(final AbstractMessageViewModel this$0, final String val$tag) {
        this.this$0 = this$0;
        this.val$tag = val$tag;
    }
    
    @Override
    public final void succeeded(final Boolean b) {
        this.this$0.getNavigator().bindViewModel(new AbstractMessageViewModel$2$1(this, b));
    }
}
