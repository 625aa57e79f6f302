/*
 * Lists the trophies fetched from the injected trophy manager on attach, one TrophyViewModel per
 * trophy keyed by its type name, with the final position flagged as last.
 */
package lynx.stock.chat.vm;

import com.fenterex.components.CoreComponent;

import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.TrophyProgress;
import kik.core.manager.TrophyManager;
import kik.core.util.NullSafeCollections;

public final class TrophyListViewModel extends ListViewModel<InterestItemModel> implements InterestListViewModel {
    
    @Inject
    TrophyManager trophyService;
    
    private List<TrophyProgress> trophies;
    
    @Override
    protected final InterestItemModel createItem(int position) {
        boolean isLast = position == trophies.size() - 1;
        return new TrophyViewModel(trophies.get(position), position, isLast);
    }
    
    @Override
    public final void attach(CoreComponent component, ViewModelHost navigator) {
        component.injectTrophyListViewModel(this);
        // The list is fetched after injection supplies the service and before the base attach;
        // until then trophies is null.
        trophies = trophyService.getTrophies();
        super.attach(component, navigator);
    }
    
    @Override
    protected final String getItemKey(int position){
        return trophies.get(position).getType().toString();
    }

    @Override
    public final int getCount() {
        // Counted through NullSafeCollections rather than trophies.size(), since trophies is null
        // before attach.
        return NullSafeCollections.size(trophies);
    }

}
