/*
 * Connects the matches bar's fields to views looked up by id under a source view and attaches a
 * click handler to the matches container. unbind undoes both. The constructor fills every field
 * and sets the handler in one pass. unbind clears the same set of fields and removes the handler,
 * so the bar no longer refers to its children.
 */
package lynx.stock.chat.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenterex.cache.ContactImageView;

import lynx.stock.R;

public class AddressBookMatchingMatchesBarViewImpl_ViewBinding implements Unbinder
{
    /**
     * This is set in the constructor and cleared in unbind, so null marks a binding that has
     * already been released.
     */
    private AddressBookMatchingMatchesBarViewImpl target;

    /**
     * It is kept only so that unbind can detach the click handler set on it.
     */
    private View matchesContainerView;

    public AddressBookMatchingMatchesBarViewImpl_ViewBinding(final AddressBookMatchingMatchesBarViewImpl target, View source)
    {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source, naming the field or method in its
        // message. Typed lookups also check the view's class.
        target._matchesImage1 = Utils.findRequiredViewAsType(source, R.id.abm_matches_image_1, "field '_matchesImage1'", ContactImageView.class);
        target._matchesImage1Container = Utils.findRequiredView(source, R.id.abm_matches_image_1_container, "field '_matchesImage1Container'");
        target._matchesImage2 = Utils.findRequiredViewAsType(source, R.id.abm_matches_image_2, "field '_matchesImage2'", ContactImageView.class);
        target._matchesImage2Container = Utils.findRequiredView(source, R.id.abm_matches_image_2_container, "field '_matchesImage2Container'");
        target._matchesImage3 = Utils.findRequiredViewAsType(source, R.id.abm_matches_image_3, "field '_matchesImage3'", ContactImageView.class);
        target._matchesImage3Container = Utils.findRequiredView(source, R.id.abm_matches_image_3_container, "field '_matchesImage3Container'");
        target._matchesFoundText = Utils.findRequiredViewAsType(source, R.id.abm_matches_text_matches_found, "field '_matchesFoundText'", TextView.class);
        target._matchesNoneFoundText = Utils.findRequiredViewAsType(source, R.id.abm_matches_text_no_matches, "field '_matchesNoneFoundText'", TextView.class);
        target._matchesViewAllText = Utils.findRequiredViewAsType(source, R.id.abm_matches_view_all, "field '_matchesViewAllText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.abm_matches_container, "method 'onMatchesBarClicked'");
        matchesContainerView = view;
        // The debouncing listener suppresses rapid repeated clicks before it calls
        // onMatchesBarClicked on the target.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View v)
            {
                target.onMatchesBarClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        AddressBookMatchingMatchesBarViewImpl target = this.target;
        // A second unbind fails here, because target is cleared right after the first call passes
        // this check.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target._matchesImage1 = null;
        target._matchesImage1Container = null;
        target._matchesImage2 = null;
        target._matchesImage2Container = null;
        target._matchesImage3 = null;
        target._matchesImage3Container = null;
        target._matchesFoundText = null;
        target._matchesNoneFoundText = null;
        target._matchesViewAllText = null;

        // Removing the handler stops the container from calling back into the released target.
        matchesContainerView.setOnClickListener(null);
        matchesContainerView = null;
    }
}
