package lynx.stock.chat.vm.messaging;

import com.fenterex.events.PromiseCallback;

/**
 * Binds a "Tag Link" toggle row once the Boolean flag result arrives; tag is kept for the
 * row's subtitle.
 */
final class TagLinkFlagCallback extends PromiseCallback<Boolean> {
    final AbstractMessageViewModel viewModel;
    final String tag;
    
    TagLinkFlagCallback(final AbstractMessageViewModel viewModel, final String tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }
    
    @Override
    public final void succeeded(final Boolean flag) {
        this.viewModel.getNavigator().bindViewModel(new TagLinkToggleRow(this, flag));
    }
}
