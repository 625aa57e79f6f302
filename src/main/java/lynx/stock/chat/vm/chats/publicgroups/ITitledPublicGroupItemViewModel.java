/*
 * Group list row that also supplies a title string.
 */
package lynx.stock.chat.vm.chats.publicgroups;

public interface ITitledPublicGroupItemViewModel extends IPublicGroupItemViewModel {
    public String getTitle();
}
