/*
 * Placeholder media tray tab: a plain Fragment whose ScreenController methods do nothing, ignore
 * the listener and always report the tab as closed.
 */
package lynx.stock.chat.fragment;

import android.support.v4.app.Fragment;

import com.fenterex.ui.callbacks.ScreenController;

import kik.core.interfaces.ScreenListener;

public class EmptyMediaTrayTab extends Fragment implements ScreenController {
   @Override
   public final void setListener(ScreenListener listener) {
   }

   @Override
   public final void close() {
   }

   @Override
   public final void open() {
   }

   @Override
   public final boolean isOpen() {
      return false;
   }
}
