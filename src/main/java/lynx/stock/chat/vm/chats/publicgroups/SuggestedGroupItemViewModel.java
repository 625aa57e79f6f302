/*
 * Shows one suggested tag as a list row, with the tag formatted by JidValidator as the label and
 * the suggested-groups header as the sub-label. Tapping logs an analytics event and navigates to a
 * ToggleRow that carries the raw tag as its subtitle, with no label and unchecked. Fields are
 * injected in attach, so getSubLabel and onSelected need an attached item.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import kik.core.util.JidValidator;

import lynx.stock.R;
import lynx.stock.chat.vm.ToggleRow;
import lynx.stock.chat.vm.ViewModelHost;

public final class SuggestedGroupItemViewModel extends AbstractPublicGroupItemViewModel implements IPublicGroupTaggedItemViewModel
{
    @Inject
    ExperimentManager bitmapSource;

    @Inject
    Resources resources;

    @Inject
    Mixpanel mixpanel;

    private final String tag;

    public SuggestedGroupItemViewModel(String tag, boolean isFirstItem, boolean isLastItem)
    {
        // The tag's hash goes to the base, so the same tag always gives the same value; a null tag
        // throws here.
        super(tag.hashCode(), isFirstItem, isLastItem);
        this.tag = tag;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host)
    {
        super.attach(component, host);

        component.injectSuggestedGroupItemViewModel(this);
    }

    @Override
    public LayoutType getLayoutType()
    {
        return LayoutType.Suggested;
    }

    @Override
    public String getLabel()
    {
        return JidValidator.formatHashtag(tag);
    }

    @Override
    public String getSubLabel()
    {
        return resources.getString(R.string.suggested_groups_header);
    }

    @Override
    public boolean isMulti()
    {
        // The base holds the isLastItem flag as its visible flag.
        return !isVisible();
    }

    @Override
    public void onSelected()
    {
        mixpanel.track("Public Group Popular Group Suggestion Tapped")
                .put("Tag", tag)
                .put("Total Results", getSecondaryValue())
                .put("Tapped Position", getPrimaryValue() + 1)
                .prepare().send();

        // Only getSubtitle carries data: getLabel returns null and isChecked returns false.
        ToggleRow row = new ToggleRow()
        {
            @Override
            public boolean isChecked()
            {
                return false;
            }

            @Override
            public String getLabel()
            {
                return null;
            }

            @Override
            public String getSubtitle()
            {
                return tag;
            }
        };

        getNavigator().navigateTo(row);
    }
}
