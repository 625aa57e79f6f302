package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;

/** The GIF tray's featured results page; its fields are filled by GifFeaturedResultsViewModel_MembersInjector. */
public class GifFeaturedResultsViewModel {
  @Inject
  protected Resources resources;
  @Inject
  protected Mixpanel mixpanel;
  @Inject
  protected ICommunication communication;
}
