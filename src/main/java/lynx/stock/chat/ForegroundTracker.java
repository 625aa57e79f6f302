/*
 * Turns Android activity lifecycle callbacks into app-level foreground events by counting started
 * activities. onActivityStarted fires true when the count leaves zero, and onActivityStopped fires
 * false when it returns to zero. Every other callback does nothing, and subscribers read the
 * events through getForegroundEvents.
 */
package lynx.stock.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenterex.events.EventSource;
import com.fenterex.events.EventStream;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks, AppForegroundSource {

   private final EventSource<Boolean> foregroundSubject = new EventSource<>(this);

   /**
    * Example: A starts (0 to 1, fires true), B starts (2), A stops (1), B stops (0, fires false);
    * while one start precedes another's stop, no event fires.
    */
   private int startedActivityCount = 0;

  @Override
  public final EventStream<Boolean> getForegroundEvents() {
     return foregroundSubject.getEventStream();
  }

  @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

   @Override
   public final void onActivityStarted(Activity activity) {
      if (startedActivityCount++ == 0) {
         foregroundSubject.fire(true);
      }
   }

   @Override
   public final void onActivityResumed(Activity activity) {}

   @Override
   public final void onActivityPaused(Activity activity) {}

   @Override
   public final void onActivityStopped(Activity activity) {
      --startedActivityCount;
      if (startedActivityCount == 0) {
         foregroundSubject.fire(false);
      }
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

   @Override
   public final void onActivityDestroyed(Activity activity) {}
}
