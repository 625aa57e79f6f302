/*
 * Holds a count and a list of ids and returns both exactly as given; the count is not taken from
 * the list's size, so callers must keep the two in step.
 */
package lynx.stock.chat.vm;

import java.util.ArrayList;

import javax.inject.Inject;

import kik.core.interfaces.RosterStore;

public final class IdListViewModel implements ItemsSource {
    
    private final int count;
    private final ArrayList<String> ids;
    
    @Inject
    RosterStore userService;
    
    public IdListViewModel(int count, ArrayList<String> ids){
        this.count = count;
        this.ids = ids;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final ArrayList<String> getNames() {
        return ids;
    }

}
