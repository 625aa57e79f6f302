/*
 * Quick search row for a tag: the constructor resolves the icon symbol from an index, attach
 * injects Mixpanel, and onTap logs a tap event. onTap then hands the navigator a toggle row whose
 * subtitle is the raw tag. Display uses the formatted hashtag, and the list id is the symbol's
 * ordinal, so rows sharing a symbol share an id.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.util.JidValidator;
import lynx.stock.R;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ToggleRow;
import lynx.stock.chat.vm.ViewModelHost;

public final class PublicGroupQuickSearchItemViewModel extends BaseViewModel implements IPublicGroupQuickSearchItemViewModel {
    @Inject
    Mixpanel mixpanel;
    private int position;
    private String tag;
    private QuickSearchSymbol symbol;

    /** The row at position for tag, with the icon of the symbol whose index is given. */
    public PublicGroupQuickSearchItemViewModel(int position, String tag, int symbolIndex) {
        this.position = position;
        this.tag = tag;
        // An index with no matching symbol throws IllegalArgumentException here, at construction.
        this.symbol = QuickSearchSymbol.findByIndex(symbolIndex);
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectPublicGroupQuickSearchItemViewModel(this);
    }

    @Override
    public String getDisplayTag() {
        return JidValidator.formatHashtag(tag);
    }

    @Override
    public int getIconResId() {
        return this.symbol.icon;
    }

    @Override
    public long getListItemId() {
        // Ordinals run from 0 to 3, matching the index values as declared.
        return symbol.ordinal();
    }

    @Override
    public void onTap() {
        // mixpanel is null until attach has injected it, so a tap before attach throws. Position
        // is reported one-based, e.g. position 0 sends 1.
        this.mixpanel.track("Public Group Quick Search Tapped")
                .put("Position", this.position + 1)
                .put("Tag", tag)
                .put("Icon", this.symbol.metricName).includeDefaults()
                .send();

        // The anonymous row carries only the tag, with a null label and an unchecked state.
        getNavigator().onItemClicked(new ToggleRow() {
            @Override
            public String getLabel() {
                return null;
            }

            @Override
            public String getSubtitle() {
                return tag;
            }

            @Override
            public boolean isChecked() {
                return false;
            }
        });
    }

    /**
     * index is kept apart from the ordinal; findByIndex matches on index while getListItemId uses
     * the ordinal.
     */
    enum QuickSearchSymbol {
        HEART(0, "heart", R.drawable.img_emoji_heart_red),
        THUMB(1, "thumbs-up", R.drawable.img_emoji_thumb_blue),
        FIRE(2, "fire", R.drawable.img_emoji_fire_orange),
        SMILE(3, "smiley", R.drawable.img_emoji_smile_green);

        final int index;
        final String metricName;
        final int icon;

        private QuickSearchSymbol(int index, String metricName, int icon) {
            this.index = index;
            this.metricName = metricName;
            this.icon = icon;
        }

        /**
         * Linear scan over the four constants that compares index, not ordinal; e.g. 2 gives FIRE,
         * while 4 or -1 throw.
         */
        public static QuickSearchSymbol findByIndex(int index) {
            for (QuickSearchSymbol symbol : QuickSearchSymbol.values()) {
                if (symbol.index == index) {
                    return symbol;
                }
            }

            throw new IllegalArgumentException(String.format("Index %d out of bounds, no QuickSearchSymbol found", index));
        }
    }
}
