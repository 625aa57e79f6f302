package lynx.stock.chat.vm.messaging;

/**
 * Toggle row built once the flag resolves; the row keeps the callback so it can read the tag.
 */
final class AbstractMessageViewModel$2$1 implements lynx.stock.chat.vm.ToggleRow {
    final AbstractMessageViewModel$2 this$1;
    final Boolean val$b;
    
    AbstractMessageViewModel$2$1(final AbstractMessageViewModel$2 this$1, final Boolean val$b) {
        this.this$1 = this$1;
        this.val$b = val$b;
    }
    
    @Override
    public final String getLabel() {
        return "Tag Link";
    }
    
    @Override
    public final String getSubtitle() {
        // Drops the tag's first character, so "#abc" gives "abc"; an empty tag throws
        // StringIndexOutOfBoundsException.
        return this.this$1.val$tag.substring(1);
    }
    
    @Override
    public final boolean isChecked() {
        // Checked when the flag is false; a null flag throws on unboxing.
        return !this.val$b;
    }
}
