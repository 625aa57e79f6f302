/*
 * Holds the smiley variants of one category and builds a SmileyPopupViewModel per row, each wired
 * to the same tray listener. setSmileys replaces the contents, drops variants from other
 * categories, and sends a change notice only when attached.
 */
package lynx.stock.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.smileys.Smiley;

import java.util.ArrayList;
import java.util.List;

import lynx.stock.chat.presentation.MediaTrayPresenterImpl;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.ViewModelHost;

/** The variants of one smiley category, shown in the popup the long press opens. */
public class SmileyChooserViewModel extends ListViewModel<SmileyPopupViewModel> implements ISmileyChooserViewModel {
    private final String category;
    private final MediaTrayPresenterImpl.SmileyTrayListener trayListener;
    private final List<Smiley> smileys = new ArrayList<>();

    public SmileyChooserViewModel(String category, MediaTrayPresenterImpl.SmileyTrayListener trayListener) {
        this.category = category;
        this.trayListener = trayListener;
    }

    public String getCategory() {
        return category;
    }

    /** Sets the variants shown, in order. */
    public void setSmileys(List<Smiley> variants) {
        smileys.clear();
        for (Smiley smiley : variants) {
            // A null category keeps every smiley. Otherwise only exact matches stay: category
            // "hearts" keeps smileys whose getCategory() equals "hearts".
            if (category == null || category.equals(smiley.getCategory())) {
                smileys.add(smiley);
            }
        }
        // Before attach no change notice is sent; getCount reads the list directly, so later reads
        // still see the new contents.
        if (isAttached()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
    }

    @Override
    protected SmileyPopupViewModel createItem(int position) {
        return new SmileyPopupViewModel(smileys.get(position), trayListener);
    }

    @Override
    protected String getItemKey(int position) {
        // Keys follow position, not the smiley. After setSmileys, a different variant at index 0
        // still gets the key "hearts:0".
        return category + ":" + position;
    }

    @Override
    public int getCount() {
        return smileys.size();
    }
}
