package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.RosterStore;

import lynx.stock.chat.JoinGifTrayHelper;
import lynx.stock.util.GifWidgetResourceProvider;

/** The GIF tray widget; its fields are filled by GifWidgetViewModel_MembersInjector. */
public class GifWidgetViewModel {
  @Inject
  protected GifWidgetResourceProvider widgetResourceProvider;
  @Inject
  protected Resources resources;
  @Inject
  protected ICommunication communication;
  @Inject
  protected Mixpanel mixpanel;
  @Inject
  protected RosterStore rosterStore;
  @Inject
  protected ExperimentManager experimentManager;
  @Inject
  protected JoinGifTrayHelper joinGifTrayHelper;
}
