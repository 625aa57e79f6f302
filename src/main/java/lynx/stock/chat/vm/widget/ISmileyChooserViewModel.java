package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.IListViewModel;

/** The popup of a smiley category's variants, a list the popup's recycler shows. */
public interface ISmileyChooserViewModel extends IListViewModel<SmileyPopupViewModel> {
}
