/*
 * Presents one related group from a search result as a list row. The subtitle is the group name,
 * falling back to the hashtag. The description highlights where the search term occurs in the
 * formatted hashtag, and the image uses the group picture or the hashtag drawable. Selecting the
 * row logs an analytics event and opens the group through loadPublicGroup. resources, bitmapSource
 * and mixpanel are injected in attach, so the getters that use them need an attached item.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.GroupInfo;
import com.zenlafen.stock.Mixpanel;

import java.util.Arrays;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.StringStreamMapper;
import kik.core.util.JidValidator;

import lynx.stock.R;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

public final class RelatedGroupItemViewModel extends AbstractPublicGroupItemViewModel implements IPublicGroupRelatedItemViewModel
{
    @Inject
    Resources resources;

    @Inject
    StringStreamMapper<Bitmap> bitmapSource;

    @Inject
    ExperimentManager hashtagImageSource;

    @Inject
    Mixpanel mixpanel;

    private final GroupInfo group;
    private final String searchTerm;

    public RelatedGroupItemViewModel(GroupInfo result, String searchTerm, boolean isFirstItem, boolean isLastItem)
    {
        // The base receives a hash of the hashtag and the search term together, so the same group
        // under another term gets a different value.
        super(Arrays.hashCode(new Object[] {result.getHashtag(), searchTerm}), isFirstItem, isLastItem);

        this.group = result;
        this.searchTerm = searchTerm;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host)
    {
        super.attach(component, host);

        component.injectRelatedGroupItemViewModel(this);
    }

    @Override
    public LayoutType getLayoutType()
    {
        return LayoutType.Related;
    }

    @Override
    public String getSubtitle()
    {
        // A group with an empty or null name shows its hashtag instead.
        return DisplayFormatUtil.isNullOrEmpty(group.getName()) ? group.getHashtag() : group.getName();
    }

    @Override
    public CharSequence getDescription()
    {
        String desc = JidValidator.formatHashtag(DisplayFormatUtil.nullToEmpty(group.getHashtag()));
        // With desc "abcde" and term "bc", start is 1 and end is 3, so "bc" takes text_secondary,
        // "de" takes gray_4 and "a" has no span. When the term is absent the whole text takes
        // text_secondary and the gray span is empty. An empty term gives start 0 and end 0, so the
        // whole text is gray.
        int start = desc.indexOf(searchTerm);
        int end;

        if (start < 0)
        {
            start = 0;
            end = desc.length();
        }
        else
        {
            end = start + searchTerm.length();
        }

        SpannableString text = new SpannableString(desc);
        text.setSpan(new ForegroundColorSpan(resources.getColor(R.color.text_secondary)), start, end, 0);
        text.setSpan(new ForegroundColorSpan(resources.getColor(R.color.gray_4)), end, desc.length(), 0);

        return text;
    }

    @Override
    public String getName()
    {
        // Max size comes first, then member count: 50 and 12 give "50/12".
        return group.getMaxSize() + "/" + group.getMemberCount();
    }

    @Override
    public Observable<PagedSource<Bitmap>> getImageStream()
    {
        // Without a picture URL, every page request returns the bitmap of the hashtag drawable.
        if (group.getPicUrl() == null)
        {
            return Observable.just(new PagedSource<Bitmap>()
            {
                @Override
                public Observable<Bitmap> getPage(int i, int i1)
                {
                    return Observable.just(((BitmapDrawable)resources.getDrawable(R.drawable.img_hashtag_large)).getBitmap());
                }
            });
        }
        else
        {
            return bitmapSource.mapStrings(Observable.just(group.getPicUrl()));
        }
    }

    @Override
    public void onSelected()
    {
        mixpanel.track("Public Group Similar Group Tapped")
                .put("Search Term", searchTerm)
                .put("Tag", group.getHashtag())
                .put("Total Results", getSecondaryValue())
                .put("Tapped Position", getPrimaryValue() + 1)
                .prepare().send();

        loadPublicGroup(group);
    }
}
