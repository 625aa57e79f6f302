package lynx.stock.chat.fragment;

/**
 * Forwards the tooltip callback to UserProfileFragment.handleTooltip with the fragment captured at
 * creation.
 */
final class UserProfileTooltipCallback implements com.nhaarman.supertooltips.a_2.c {
    private final UserProfileFragment fragment;

    private UserProfileTooltipCallback(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static com.nhaarman.supertooltips.a_2.c create(UserProfileFragment fragment) {
        return new UserProfileTooltipCallback(fragment);
    }

    @Override
    public final void a() {
        UserProfileFragment.handleTooltip(this.fragment);
    }
}
