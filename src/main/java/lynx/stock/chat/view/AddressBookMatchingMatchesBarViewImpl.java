/*
 * A RelativeLayout that inflates the matches-bar layout into itself and binds its children with
 * ButterKnife. Callers then drive it only through the interface setters: visibility per part, the
 * found text, a background and up to three contact image loads. Loading an image and showing it
 * are separate calls. Each load goes to a ContactImageView, while each visibility call goes to
 * that image's container. Clicks on the container with id abm_matches_container reach whatever
 * listener setClickListener last stored.
 */
package lynx.stock.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.cache.ContactImageView;
import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;
import lynx.stock.R;
import lynx.stock.util.ViewUtils;

/**
 * Bar showing up to three contact images, a matches-found or no-matches text and a view-all link.
 * Each set...Visibility method below sets the visibility of one child, or of the whole bar.
 */
public class AddressBookMatchingMatchesBarViewImpl extends RelativeLayout implements AddressBookMatchingMatchesBarView
{
    /**
     * Each image sits inside its own container view. Loads target the image, but visibility is set
     * on the container, so the whole slot appears or disappears together.
     */
    @BindView(R.id.abm_matches_image_1) ContactImageView _matchesImage1;
    @BindView(R.id.abm_matches_image_1_container) View _matchesImage1Container;
    @BindView(R.id.abm_matches_image_2) ContactImageView _matchesImage2;
    @BindView(R.id.abm_matches_image_2_container) View _matchesImage2Container;
    @BindView(R.id.abm_matches_image_3) ContactImageView _matchesImage3;
    @BindView(R.id.abm_matches_image_3_container) View _matchesImage3Container;

    /**
     * The found and no-matches texts have separate visibility setters, so the caller decides
     * whether both, one or neither is shown.
     */
    @BindView(R.id.abm_matches_text_matches_found) TextView _matchesFoundText;
    @BindView(R.id.abm_matches_text_no_matches) TextView _matchesNoneFoundText;

    @BindView(R.id.abm_matches_view_all) TextView _matchesViewAllText;

    /**
     * This is null until setClickListener is called, and while it is null, bar clicks are ignored.
     */
    private MatchesBarClickListener listener;

    /**
     * All four constructors pass their arguments to RelativeLayout and then inflate and bind. The
     * children therefore exist whether the bar is built in code or from XML.
     */
    public AddressBookMatchingMatchesBarViewImpl(Context context)
    {
        super(context);
        inflateAndBind(context);
    }

    public AddressBookMatchingMatchesBarViewImpl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflateAndBind(context);
    }

    public AddressBookMatchingMatchesBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflateAndBind(context);
    }

    public AddressBookMatchingMatchesBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateAndBind(context);
    }

    private void inflateAndBind(Context context)
    {
        // The inflated children are attached directly to this bar, which acts as the root.
        inflate(context, R.layout.abm_matches_bar_inner_view, this);
        // In the layout editor preview, binding is skipped. The fields stay unset and only the
        // inflated layout is drawn.
        if (!isInEditMode())
        {
            ButterKnife.bind(this);
        }
    }

    /**
     * This is bound to the child with id abm_matches_container rather than to the bar itself. A
     * click is forwarded only if a listener is set.
     */
    @OnClick(R.id.abm_matches_container) protected void onMatchesBarClicked()
    {
        if (listener != null)
        {
            listener.onMatchesBarClicked();
        }
    }

    @Override public final void setBarVisibility(int visibility)
    {
        // GONE here removes the whole bar, with every child, from layout.
        setViewVisibility(this, visibility);
    }

    @Override public final void setMatchesFoundTextVisibility(int visibility)
    {
        setViewVisibility(_matchesFoundText, visibility);
    }

    @Override public final void setMatchesFoundText(int textResId)
    {
        // This takes a string resource id, not a literal string.
        _matchesFoundText.setText(textResId);
    }

    @Override public final void setNoMatchesTextVisibility(int visibility)
    {
        setViewVisibility(_matchesNoneFoundText, visibility);
    }

    @Override public final void setViewAllVisibility(int visibility)
    {
        setViewVisibility(_matchesViewAllText, visibility);
    }

    @Override public final void setBarBackground(int drawableId)
    {
        // It replaces the bar's own background with the given drawable resource. Following
        // Android's setBackgroundResource, 0 removes the background.
        this.setBackgroundResource(drawableId);
    }

    /**
     * Loading does not change visibility, so the caller pairs it with setFirstMatchImageVisibility
     * to show the slot. The three collaborators are handed straight to the image view; the second
     * and third slots work the same way.
     */
    @Override public final void loadFirstMatchImage(Contact c, KikVolleyImageLoader loader, RosterStore store, Mixpanel mixpanel)
    {
        _matchesImage1.loadContactImage(c, loader, store, mixpanel);
    }

    @Override public final void setFirstMatchImageVisibility(int visibility)
    {
        setViewVisibility(_matchesImage1Container, visibility);
    }

    @Override public final void loadSecondMatchImage(Contact c, KikVolleyImageLoader loader, RosterStore store, Mixpanel mixpanel)
    {
        _matchesImage2.loadContactImage(c, loader, store, mixpanel);
    }

    @Override public final void setSecondMatchImageVisibility(int visibility)
    {
        setViewVisibility(_matchesImage2Container, visibility);
    }

    @Override public final void loadThirdMatchImage(Contact c, KikVolleyImageLoader loader, RosterStore store, Mixpanel mixpanel)
    {
        _matchesImage3.loadContactImage(c, loader, store, mixpanel);
    }

    @Override public final void setThirdMatchImageVisibility(int visibility)
    {
        setViewVisibility(_matchesImage3Container, visibility);
    }

    @Override public final void setClickListener(MatchesBarClickListener listener)
    {
        // This replaces any earlier listener, and passing null stops click forwarding.
        this.listener = listener;
    }

    // GONE is routed through ViewUtils; other states are applied directly
    private static void setViewVisibility(View view, int visibility)
    {
        if (visibility == GONE)
        {
            ViewUtils.setGone(view);
        }
        else
        {
            view.setVisibility(visibility);
        }
    }

}
