package lynx.stock.chat.vm.chats.publicgroups;

public interface IPublicGroupTaggedItemViewModel extends IPublicGroupItemViewModel {
    public String getLabel();
    public String getSubLabel();
}
