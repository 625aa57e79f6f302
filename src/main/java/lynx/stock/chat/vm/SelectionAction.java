package lynx.stock.chat.vm;

import java.util.List;

import rx.functions.Action1;

/**
 * Handles one label from the selection stream. The matching item becomes viewModel.selected, and
 * deselect is called on every other item. With duplicate labels, the last match wins.
 */
final class SelectionAction implements Action1 {
    
    private final DialogOptionsViewModel viewModel;
    
    @Override
    public final void call(Object t) {
      
        String selection = (String)t;
        for(final IDialogOptionViewModel item : (List<IDialogOptionViewModel>) viewModel.getItems()){
            if(item.getTitle().equals(selection)){
                viewModel.selected = item.getOption();
                                
            }else{
                item.deselect();
            }
        }
    }
    
    private SelectionAction(DialogOptionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(DialogOptionsViewModel viewModel) {
        return new SelectionAction(viewModel);
    }

}
