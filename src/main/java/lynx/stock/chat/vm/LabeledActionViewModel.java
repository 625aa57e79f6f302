/*
 * Immutable name, description and pinned flag for a chat-info row; the one-argument constructor
 * gives no description and not pinned, and isPinned returns the enabled flag.
 */
package lynx.stock.chat.vm;

@SuppressWarnings("rawtypes")
public final class LabeledActionViewModel implements ChatInfoSource {
    
    private final String text;
    private final String subtext;
    private final boolean enabled;
    
    public LabeledActionViewModel(String text){
        this(text, null, false);
    }

    public LabeledActionViewModel(String text, String subtext, boolean enabled) {
        this.text = text;
        this.subtext = subtext;
        this.enabled = enabled;
     }

    @Override
    public final String getName() {
        return text;
    }

    @Override
    public final String getDescription() {
        return subtext;
    }

    @Override
    public final boolean isPinned() {
        return enabled;
    }

}
