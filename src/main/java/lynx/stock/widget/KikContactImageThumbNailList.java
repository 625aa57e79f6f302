/*
 * Shows a horizontally scrolling row of contact thumbnails that can be added, replaced and
 * removed. Thumbs for roster contacts are indexed by Contact, and placeholders for users not yet
 * in the RosterStore by key string; their clicks fire the contactClicks or keyClicks stream.
 * replaceContact turns a key placeholder into a contact thumb at the same spot. The image loader
 * and Mixpanel set beforehand are passed to each thumb's ContactImageView when it is bound.
 */
package lynx.stock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.cache.ContactImageView;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.EventSource;
import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;
import com.zenlafen.stock.Mixpanel;

import java.util.HashMap;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;
import lynx.stock.R;

public class KikContactImageThumbNailList extends HorizontalScrollView {

	private KikVolleyImageLoader imageLoader;
    private Mixpanel mixpanel;

	/**
	 * Contact thumbs and key placeholders are tracked separately; removeContactThumb and
	 * removeContact each search only their own map.
	 */
	private HashMap<Contact, View> viewsByContact = new HashMap<Contact, View>();
	private HashMap<String, View> viewsByKey = new HashMap<String, View>();
	private LinearLayout container;

	private EventSource<Contact> contactClickEvents = new EventSource<Contact>(this);
	private EventSource<String> keyClickEvents = new EventSource<String>(this);

	public KikContactImageThumbNailList(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KikContactImageThumbNailList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// HorizontalScrollView allows a single direct child, so every thumbnail goes into this
		// row.
		container = new LinearLayout(context, null);
		container.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		));
		container.setGravity(Gravity.CENTER_VERTICAL);

		this.addView(container);
	}

	public final EventStream<Contact> contactClicks() {
		return this.contactClickEvents.eventStream();
	}

	public final void setImageLoader(KikVolleyImageLoader loader) {
		this.imageLoader = loader;
	}

    public final void setMixpanel(Mixpanel mixpanel) {
        this.mixpanel = mixpanel;
    }

	public final EventStream<String> keyClicks() {
		return this.keyClickEvents.eventStream();
	}

	private void bindContactThumb(final View v, final Contact c, RosterStore rosterStore) {
        ((ContactImageView) v.findViewById(R.id.thumb_image_selected)).setContact(c, imageLoader, rosterStore, mixpanel);
        ((ImageView) v.findViewById(R.id.thumb_verified_star)).setVisibility(c.isVerified() ? View.VISIBLE : View.GONE);
	}

	private void addContactThumb(final Contact contact, int position, RosterStore rosterStore) {
		// A contact already shown is ignored, so replaceContact then only removes the placeholder.
		if (viewsByContact.containsKey(contact)) {
			return;
		}

		final View v = LayoutInflater.from(getContext()).inflate(R.layout.list_entry_contact_thumb, container, false);

		bindContactThumb(v, contact, rosterStore);
		v.setTag(contact);

		// Out-of-range positions append: with 3 children, -1 or 5 append, while 3 inserts at the
		// end.
		if (position < 0 || position > container.getChildCount()) {
			container.addView(v);
		}
		else {
			container.addView(v, position);
		}
		
		// Rebinds every earlier contact thumb with the given RosterStore before the new one is
		// recorded, so the new thumb is bound only once.
		for (Contact C: viewsByContact.keySet()) {
			bindContactThumb(viewsByContact.get(C), C, rosterStore);
		}

		viewsByContact.put(contact, v);

		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				contactClickEvents.fire(contact);
			}
		});
		
		
		//Every time a contact is added, scroll all the way to the right
		this.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Runs 100 ms after the add rather than at once, so the scroll range can include
				// the new child.
				KikContactImageThumbNailList.this.fullScroll(FOCUS_RIGHT);
				
			}
		}, 100);
	}

	public final void addContact(final Contact contact, RosterStore rosterStore) {
		this.addContactThumb(contact, -1, rosterStore);
	}

	public final void replaceContact(String currentKey, final Contact contact, RosterStore rosterStore) {
		// The placeholder is looked up by key; an unknown key changes nothing.
		View oldView = this.viewsByKey.remove(currentKey);

		if (oldView != null) {
			int index = this.container.indexOfChild(oldView);

			this.container.removeView(oldView);
			// The contact thumb takes the placeholder's old index, which keeps the row's order.
			this.addContactThumb(contact, index, rosterStore);
		}
	}

	public final void removeContact(String key) {
		View v = this.viewsByKey.remove(key);

		if (v != null) {
			// Clearing the listener stops the detached view from firing key clicks.
			v.setOnClickListener(null);
			container.removeView(v);
		}
	}

	//Lets you add a thumbnail for a user that has not yet been added to the RosterStore.
	public final void addContactByKey(final String key, RosterStore rosterStore) {
		// Placeholders have no contact and a hidden verified star, and they are always appended at
		// the end.
		if (viewsByKey.containsKey(key)) {
			return;
		}

		final View v = LayoutInflater.from(getContext()).inflate(R.layout.list_entry_contact_thumb, container, false);

		((ContactImageView) v.findViewById(R.id.thumb_image_selected)).setContact(null, imageLoader, rosterStore, mixpanel);
		((ImageView) v.findViewById(R.id.thumb_verified_star)).setVisibility(View.GONE);

		container.addView(v);
		viewsByKey.put(key, v);

		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clicks report the key, not a contact.
				keyClickEvents.fire(key);
			}
		});
		
		//Every time a contact is added, scroll all the way to the right
		this.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				KikContactImageThumbNailList.this.fullScroll(FOCUS_RIGHT);
				
			}
		}, 100);
	}

	public final Promise removeContactThumb(Contact contact) {
		View v = this.viewsByContact.remove(contact);
        // The Promise completes in both cases: via complete() when a thumb was removed, and via
        // completeWith(null) when the contact had none.
        Promise removedEvent = new Promise();
		if (v != null) {
			v.setOnClickListener(null);
			container.removeView(v);

            removedEvent.complete();
		} else {
            removedEvent.completeWith(null);
        }

        return removedEvent;
	}

}
