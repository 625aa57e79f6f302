package lynx.stock.chat;

import com.fenterex.events.EventListener;

final class KikApplicationPauseListener
  implements EventListener
{
  private final KikApplication application;

  private KikApplicationPauseListener(KikApplication application)
  {
    this.application = application;
  }

  public static EventListener create(KikApplication application)
  {
    return new KikApplicationPauseListener(application);
  }

  @Override
  public final void onEvent(Object sender, Object value)
  {
    // Sender and value are ignored; every event just calls onBackground on the application.
    KikApplication.onBackground(this.application);
  }
}
