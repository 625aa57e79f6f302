/*
 * Butter Knife binding for an invite row holder. The constructor fills the holder's two text
 * fields from required views and makes taps on the row container call onFriendClicked through a
 * debouncing listener. unbind reverses all of this, and a second call throws because the target
 * has already been cleared.
 */
package com.fenterex.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;

public class InviteFriendsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private InviteFriendsRecyclerAdapter.ViewHolder target;
    private View containerView;
    
    public InviteFriendsRecyclerAdapter$ViewHolder_ViewBinding(final InviteFriendsRecyclerAdapter.ViewHolder target, final View view) {
        this.target = target;
        // findRequiredViewAsType throws if the view is missing or has another type; the quoted
        // text names the field in that error.
        target.contactName = Utils.findRequiredViewAsType(view, R.id.contact_name, "field 'contactName'", TextView.class);
        target.phoneNumberOrEmail = Utils.findRequiredViewAsType(view, R.id.phone_number_or_email, "field 'phoneNumberOrEmail'", TextView.class);
        (this.containerView = Utils.findRequiredView(view, R.id.address_book_contact_container, "method 'onFriendClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.onFriendClicked();
            }
        });
    }
    
    @Override
    public void unbind() {
        final InviteFriendsRecyclerAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.contactName = null;
        target.phoneNumberOrEmail = null;
        // Removing the listener stops taps from reaching a holder that is no longer bound.
        this.containerView.setOnClickListener(null);
        this.containerView = null;
    }
}
