package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;

/** The GIF tray's search bar; its fields are filled by GifSearchBarViewModel_MembersInjector. */
public class GifSearchBarViewModel {
  @Inject
  protected Resources resources;
  @Inject
  protected Mixpanel mixpanel;
  @Inject
  protected ICommunication communication;

  /** Maps the bar's active state (GifSearchBarBooleanMapper); a null state counts as inactive. */
  Boolean mapActiveState(Boolean isActive) {
    return isActive != null && isActive;
  }
}
