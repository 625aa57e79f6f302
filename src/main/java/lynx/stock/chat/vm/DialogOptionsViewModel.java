/*
 * Lists dialog actions as option rows and remembers which one is selected, starting from the first
 * action flagged isDismissOnClick. Each row built by createItem shares this model's selection
 * subject, whose subscription hands each label to SelectionAction to update the selection;
 * runSelectedOption then runs the chosen action, or nothing if none is selected.
 */
package lynx.stock.chat.vm;

import com.fenterex.components.CoreComponent;

import java.util.List;

import javax.inject.Inject;

import kik.core.interfaces.IConversation;

import rx.subjects.PublishSubject;

public final class DialogOptionsViewModel extends ListViewModel<IDialogOptionViewModel> implements DialogListViewModel {
    
    private final List<DialogViewModel.DialogAction> options;
    private final PublishSubject<String> selectionSubject = PublishSubject.create();
    
    DialogViewModel.DialogAction selected;

    @Inject
    IConversation conversation;

    public DialogOptionsViewModel(List<DialogViewModel.DialogAction> options) {
        this.options = options;
        // Only the first flagged action becomes the initial selection; with none flagged, selected
        // stays null.
        for(DialogViewModel.DialogAction option : options){
            if(option.isDismissOnClick()){
                selected = option;
                break;
            }
        }
        getSubscriptions().add(selectionSubject.subscribe(SelectionAction.create(this)));
    }

    @Override
    protected final IDialogOptionViewModel createItem(int position) {
        
        DialogViewModel.DialogAction option = this.options.get(position);
        return new DialogOptionViewModel(option, selectionSubject);
    }
    
    @Override
	public final void attach(CoreComponent component, ViewModelHost navigator) {
    	component.injectDialogOptionsViewModel(this);
		super.attach(component, navigator);
	}
    
    @Override
    public final int getCount() {
        return options.size();
    }
    
    @Override
    protected final String getItemKey(int position){
        // Items are keyed by label, so two actions with the same label share a key.
        return options.get(position).getLabel();
    }

	@Override
	public final void runSelectedOption() {
		if (selected != null){
		    selected.run();
		}
	}
}
