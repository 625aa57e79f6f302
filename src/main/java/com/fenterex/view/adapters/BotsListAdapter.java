/*
 * Shows bot rows for an inline bot list and passes row, retry and shop taps to the held presenter
 * through small listener classes in this package. When the inherited state is set, row 0 becomes a
 * state view (loading, error or shop), and every other row comes from the base adapter.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;

import lynx.stock.R;
import lynx.stock.chat.presentation.InlineBotPresenter;
import lynx.stock.util.DisplayFormatUtil;

public final class BotsListAdapter extends BotsAdapter {
  /**
   * Package-private so the listener classes in this package can reach the presenter.
   */
  final InlineBotPresenter presenter;

  public BotsListAdapter(Context context, KikVolleyImageLoader imageLoader, RosterStore roster,
      Mixpanel mixpanel, InlineBotPresenter presenter) {
    super(context, imageLoader, roster, mixpanel);
    this.presenter = presenter;
  }


  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    final View listItem;

    // A non-null state takes over only row 0. Each bind of a normal row attaches a new listener
    // that holds that row's position.
    if (state == null || position != 0) {
      listItem = super.getView(position, convertView, parent);
      listItem.setOnClickListener(ItemClickListener.create(this, position));
   } else
      listItem = getStateView(parent);
    return listItem;
  }

  @Override
  protected final int getItemLayout() {
    return R.layout.list_entry_touch_state_contacts;
  }

  @Override
  protected final View createLoadingView(ViewGroup parent) {
    // The loading view gets a null listener, so tapping it triggers nothing here.
    return inflateStateView(parent, R.layout.list_entry_inline_bot_loading, null);
  }


  @Override
  protected final View createErrorView(ViewGroup parent) {
    return inflateStateView(parent, R.layout.list_entry_inline_bot_error, BotsListRetryClickListener.create(this));
  }


  @Override
  protected final View createShopView(ViewGroup parent) {
    return inflateStateView(parent, R.layout.list_entry_bot_shop, ShopClickListener.create(this));
  }


  @Override
  protected final void bindName(ContactViewHolder holder, Contact contact) {
    // The subtitle replaces the username only when the presenter enables bylines and the subtitle
    // has text; otherwise the base adapter binds the name.
    if (presenter.isBylineEnabled() && !DisplayFormatUtil.isNullOrEmpty(contact.getSubtitle())) {
      holder.usernameView.setText(contact.getSubtitle());
    } else {
      super.bindName(holder, contact);
    }
  }
}
