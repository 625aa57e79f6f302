package lynx.stock.chat.view;

/**
 * A view that expands and collapses, reporting whether it is expanded.
 */
public interface ExpandableView {

    void toggle();
    void expand();
    void collapse();
    boolean isExpanded();
}
