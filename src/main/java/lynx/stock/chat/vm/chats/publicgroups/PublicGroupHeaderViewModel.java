/*
 * Section header row with the Header layout; selection is ignored.
 */
package lynx.stock.chat.vm.chats.publicgroups;

public final class PublicGroupHeaderViewModel extends AbstractPublicGroupItemViewModel implements ITitledPublicGroupItemViewModel {
    private final String title;

    public PublicGroupHeaderViewModel(String title) {
        // A null title throws here. The id is the title's hash, so two headers with equal titles
        // share an id; enabled is true and visible is false.
        super(title.hashCode(), true, false);
        this.title = title;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.Header;
    }

    @Override
    public void onSelected() {
    }
}
