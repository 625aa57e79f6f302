/*
 * Toggle row labelled "Tag Link" whose subtitle is the callback's tag minus its first character
 * and whose checked state is the stored flag inverted.
 */
package lynx.stock.chat.vm.messaging;

final class TagLinkToggleRow implements lynx.stock.chat.vm.ToggleRow {
    final TagLinkFlagCallback callback;
    final Boolean flag;
    
    TagLinkToggleRow(final TagLinkFlagCallback callback, final Boolean flag) {
        this.callback = callback;
        this.flag = flag;
    }
    
    @Override
    public final String getLabel() {
        return "Tag Link";
    }
    
    @Override
    public final String getSubtitle() {
        // For a tag "#cats" this gives "cats". An empty tag throws
        // StringIndexOutOfBoundsException, and a null callback or tag throws NullPointerException.
        return this.callback.tag.substring(1);
    }
    
    @Override
    public final boolean isChecked() {
        // This unboxes the flag: true gives an unchecked row, and a null flag throws
        // NullPointerException here.
        return !this.flag;
    }
}
