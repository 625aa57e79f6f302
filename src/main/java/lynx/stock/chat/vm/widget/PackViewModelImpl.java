package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;

/** A PackViewModel that is also the list the pack grid's adapter shows. */
public interface PackViewModelImpl extends PackViewModel, IListViewModel<IdentifiedViewModel> {
}
