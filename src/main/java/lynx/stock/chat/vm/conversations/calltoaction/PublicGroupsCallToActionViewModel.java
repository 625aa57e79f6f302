/*
 * Backs the public groups call to action cell. Every style getter calls getVariant(), which reads
 * the pg_helper_variants experiment on each call, and picks drawables, colors and strings from the
 * result, so the look follows the experiment at the moment of the call. dismiss() tracks the
 * event, stores a preference flag and notifies the listener; tap() tracks the tap and, once the
 * one-time flag is read, adds a toggle row through the navigator.
 */
package lynx.stock.chat.vm.conversations.calltoaction;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;
import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.R;
import lynx.stock.chat.vm.ToggleRow;
import lynx.stock.chat.vm.ViewModelHost;

public final class PublicGroupsCallToActionViewModel 
    extends CallToActionBaseViewModel 
    implements PublicGroupsCallToActionStyle {
  @Inject Mixpanel mixpanel;
  @Inject LocalStorage localStorage;
  @Inject OneTimeUseFlagStore dataSource;
  @Inject ExperimentManager experiments;
  @Inject Resources resources;

  public PublicGroupsCallToActionViewModel(CallToActionDismissListener listener) {
    super(listener);
  }

  /**
   * Injection follows the base attach, so the injected fields are null until this returns.
   */
  @Override public void attach(CoreComponent component, ViewModelHost host) {
    super.attach(component, host);
    component.injectPublicGroupsCallToActionViewModel(this);
  }

  @Override public void dismiss() {
    mixpanel.track("Public Groups Helper Dismissed")
      .build()
      .send();
    // The flag is stored before the listener hears of the dismissal.
    localStorage.putBoolean("kik.publicgroup.helper", true);
    listener.onDismiss();
  }

  @Override public void tap() {
    mixpanel.track("Public Groups Helper Tapped")
      .build()
      .send();

    // Nothing is added if the flag read fails, since only success is handled.
    dataSource.getFlagOne().addListener(new PromiseCallback<Boolean>() {
      @Override public void succeeded(final Boolean enabled) {
        getNavigator().addToggleRow(new ToggleRow() {
          // The row is checked when the flag is false; a true flag gives an unchecked row.
          @Override public boolean isChecked() { return !enabled; }
          @Override public String getLabel() { return "Helper Cell"; }
          @Override public String getSubtitle() { return null; };
        });
      }
    });

  }

  /**
   * Only BLUE gets its own background; CAT, TEXT and DEFAULT share the default selector.
   */
  @Override public int getBackgroundResource() {
      switch (getVariant()) {
        case BLUE:
          return R.drawable.call_to_action_cell_background_selector_blue;
        default:
          return R.drawable.call_to_action_cell_background_selector;
      }
  }

  /**
   * CAT and BLUE each get their own icon; TEXT falls back to the default icon.
   */
  @Override public int getIconResource() {
      switch (getVariant()) {
        case CAT:
          return R.drawable.pg_helper_cat;
        case BLUE:
          return R.drawable.img_hashtag_white;
        default:
          return R.drawable.img_hashtag_transparent;
      }
  }

  @Override public int getCloseIconResource() {
      switch (getVariant()) {
        case BLUE:
          return R.drawable.ic_close_white_16;

        default:
          return R.drawable.ic_close_small;
      }
  }

  /**
   * Colors are looked up from resources on every call.
   */
  @Override public int getTextColor() {
      switch (getVariant()) {
        case BLUE:
          return resources.getColor(R.color.white);

        default:
          return resources.getColor(R.color.text_primary);
      }
  }

  @Override public int getSecondaryTextColor() {
      switch (getVariant()) {
        case BLUE:
          return resources.getColor(R.color.blue_public_group_helper_secondary_text);

        default:
          return resources.getColor(R.color.text_secondary);
      }
  }

  /**
   * Only TEXT swaps the wording; CAT, BLUE and DEFAULT all use the standard title, as does the
   * description getter below.
   */
  @Override public String getTitle() {
      switch (getVariant()) {
        case TEXT:
          return resources.getString(R.string.pg_helper_meet_new_people);

        case CAT:
        case BLUE:
        case DEFAULT:
        default:
          return resources.getString(R.string.public_group_call_to_action_cell_title);
      }
  }

  @Override public String getDescription() {
      switch (getVariant()) {
        case TEXT:
          return resources.getString(R.string.pg_helper_find_new_friends);

        case CAT:
        case BLUE:
        case DEFAULT:
        default:
          return resources.getString(R.string.public_group_call_to_action_cell_description);
      }
  }

  /**
   * Checks the experiment in a fixed order, cat, blue, then text, and returns the first match, so
   * if both cat and blue were enabled the result is CAT, giving the cat icon with the default
   * background and close icon.
   */
  private Variant getVariant() {
    return experiments.isExperimentEnabled("pg_helper_variants", "cat") ? 
          Variant.CAT : 
        experiments.isExperimentEnabled("pg_helper_variants", "blue") ?
          Variant.BLUE : 
        experiments.isExperimentEnabled("pg_helper_variants", "text") ?
          Variant.TEXT : 
          Variant.DEFAULT;
  }

  private enum Variant {
    CAT,
    BLUE,
    TEXT,
    DEFAULT,
  };
}
