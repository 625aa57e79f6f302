/*
 * Trophy row that opens a detail view with the trophy's image, title and description when tapped.
 * The unlocked subject starts from whether the trophy is newly unlocked. The first tap on an
 * unseen trophy marks it seen, pushes false to that subject and unlocks its type through the
 * trophy manager, and every tap sends a tracking event recording whether the trophy was unseen.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.TrophyProgress;
import kik.core.manager.TrophyManager;

import rx.Observable;

public final class TrophyViewModel extends BaseViewModel implements InterestItemModel {
    
    private boolean isLast;

    public TrophyViewModel(TrophyProgress trophy, int position, boolean isLast) {
        this.trophy = trophy;
        this.position = position;
        this.isLast = isLast;
        // A behavior subject, so observeSelected replays the latest badge state to each new
        // observer.
        unlockedSubject = rx.subjects.BehaviorSubject.create(trophy.isNewlyUnlocked());
    }

    private final TrophyProgress trophy;
    
    @Inject 
    protected TrophyManager trophyService;
    
    @Inject
    protected Mixpanel mixpanel;
    
    @Inject 
    protected Resources resources;
    
    private int position;
    private rx.subjects.BehaviorSubject<Boolean> unlockedSubject;
    
    @Override
    public final void attach(CoreComponent component, ViewModelHost navigator) {
        super.attach(component, navigator);
        // Injection runs after the base attach, so resources, trophyService and mixpanel are set
        // only once attach returns, and getName and onSelected need an attached model.
        component.injectTrophyViewModel(this);
    }
      
    @Override
    public final long getListItemId() {
        // The row id is the list position, not a trophy property.
        return position;
    }

    @Override
    public final int getPosition() {
        // Returns the trophy's image id, not the list position.
        return trophy.getImageId();
    }

    @Override
    public final String getName() {
        return resources.getString(trophy.getTitleStringId());
    }

    @Override
    public final boolean isSelected() {
        return isLast;
    }

    @Override
    public final Observable<Boolean> observeSelected() {
        return this.unlockedSubject;
    }

    @Override
    public final void onSelected() {       
        getNavigator().navigateTo(new SuggestedGroupsEmptyViewBinding(
                trophy.getImageId(), 
                getName(), 
                resources.getString(trophy.getDescriptionStringId())));
        
        // Read before markSeen so the event below reports the state the tap found.
        boolean oldState = trophy.isSeen();
        
        if(!trophy.isSeen()){
            trophy.markSeen();
            unlockedSubject.onNext(false);
            trophyService.unlock(this.trophy.getType());
        }
        
        this.mixpanel.track("trophycase_trophy_tapped").put("trophy_id", trophy.getType().toString())
            .put("with_badge", !oldState).build().send();
    }
    
    @Override
    public final Observable<Boolean> observeEnabled() {
        return Observable.just(!trophy.isUnlocked());
    }

}
