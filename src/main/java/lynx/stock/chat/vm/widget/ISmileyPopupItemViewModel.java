/*
 * Describes a smiley popup item that can be refreshed and selected; PopupItemID maps its two item
 * kinds to fixed long ids, SMILEY 0 and SHOP 1.
 */
package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.IdentifiedViewModel;

public interface ISmileyPopupItemViewModel extends IdentifiedViewModel {
    enum PopupItemID {
        SMILEY(0),
        SHOP(1);

        private final long _id;

        PopupItemID(long id) {
            this._id = id;
        }

        public final long getId() {
            return _id;
        }
    }

    public void refresh();

    /** The item tapped. */
    void select();
}
