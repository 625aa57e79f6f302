package lynx.stock.chat.vm.chats.publicgroups;

public interface IPublicGroupTaggedItemViewModel extends IPublicGroupItemViewModel {
    public String getLabel();
    public String getSubLabel();

    /** A suggestion followed by another in its row: the divider is drawn on its right. */
    boolean isMulti();
}
