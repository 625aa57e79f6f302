/*
 * Contract for public group list rows: each row reports which of four layouts draws it and handles
 * selection.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ToggleState;

public interface IPublicGroupItemViewModel extends IdentifiedViewModel, ToggleState {
    public enum LayoutType {
        Suggested,
        Search,
        Related,
        Header;
    }

    public void onSelected();

    public LayoutType getLayoutType();

}
