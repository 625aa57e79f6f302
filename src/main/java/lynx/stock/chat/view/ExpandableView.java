package lynx.stock.chat.view;

/**
 * A view that expands and collapses, reporting its state and whether an animation is running.
 */
public interface ExpandableView {

    void toggle();
    void expand();
    void collapse();
    boolean isExpanded();
    boolean isAnimating();
}
