/*
 * ExpandingTextView expand listener that, on every onExpanded callback, calls
 * BioExpandableView.onSeeMoreTapped with the view captured at creation.
 */
package lynx.stock.chat.view;

import lynx.stock.widget.ExpandingTextView;

final class BioExpandListener implements ExpandingTextView.ExpandListener {

    private final BioExpandableView owner;

    private BioExpandListener(BioExpandableView owner) {
        this.owner = owner;
    }

    public static ExpandingTextView.ExpandListener create(BioExpandableView owner) {
        return new BioExpandListener(owner);
    }

    @Override
    public final void onExpanded() {
        BioExpandableView.onSeeMoreTapped(owner);
    }
}
