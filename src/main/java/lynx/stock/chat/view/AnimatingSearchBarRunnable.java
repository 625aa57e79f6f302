/*
 * Runnable that, each time it runs, passes the layout and position captured at creation to
 * AnimatingSearchBarLayout.scrollContentBack.
 */
package lynx.stock.chat.view;

final class AnimatingSearchBarRunnable implements Runnable {

    private final AnimatingSearchBarLayout layout;
    private final int position;

    private AnimatingSearchBarRunnable(AnimatingSearchBarLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    /**
     * Both values are fixed here, so a different position needs a new instance.
     */
    public static Runnable create(AnimatingSearchBarLayout layout, int position) {
        return new AnimatingSearchBarRunnable(layout, position);
    }

    @Override
    public final void run() {
        AnimatingSearchBarLayout.scrollContentBack(layout, position);
    }
}
