/*
 * Looks up a contact row's child views once per inflated row, so adapters can rebind recycled rows
 * without searching again. updateDivider then shows the long divider according to row position.
 */
package com.fenterex.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.cache.ContactImageView;

import lynx.stock.R;

public class ContactViewHolder
{
    public final ContactImageView imageView;
    public final ImageView verifiedStar;
    public final TextView nameView;
    public final TextView usernameView;
    public final View dividerView;
    /**
     * Mutable and set by adapters on each bind; ContactsArrayAdapter stores the contact identifier
     * here.
     */
    public String sectionKey;
    
    public ContactViewHolder(final View view) {
        this.imageView = (ContactImageView)view.findViewById(R.id.contact_image);
        this.verifiedStar = (ImageView)view.findViewById(R.id.contact_verified_star);
        this.nameView = (TextView)view.findViewById(R.id.contact_name);
        this.usernameView = (TextView)view.findViewById(R.id.contact_username);
        // Stays null when the row layout has no contact_divider_long, which updateDivider checks
        // for.
        this.dividerView = view.findViewById(R.id.contact_divider_long);
    }
    
    /**
     * position is the row index and count the row count. Only the last row shows the divider; for example,
     * with 5 rows only index 4 does.
     */
    public final void updateDivider(final int position, final int count) {
        if (this.dividerView == null) {
            return;
        }
        if (position == count - 1) {
            this.dividerView.setVisibility(View.VISIBLE);
            return;
        }
        // INVISIBLE rather than GONE keeps the divider's space, so every row takes the same
        // height.
        this.dividerView.setVisibility(View.INVISIBLE);
    }
}
