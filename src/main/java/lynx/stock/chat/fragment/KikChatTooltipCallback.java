package lynx.stock.chat.fragment;

final class KikChatTooltipCallback implements com.nhaarman.supertooltips.a_2.c {
    private final KikChatFragment fragment;

    private KikChatTooltipCallback(KikChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.nhaarman.supertooltips.a_2.c create(KikChatFragment fragment) {
        return new KikChatTooltipCallback(fragment);
    }

    /**
     * Forwards the tooltip callback to KikChatFragment.handleTooltip for the captured fragment.
     */
    @Override
    public final void a() {
        KikChatFragment.handleTooltip(this.fragment);
    }
}
