package lynx.stock.chat;

import com.fenterex.events.EventListener;

final class KikApplicationResumeListener
  implements EventListener
{
  private final KikApplication application;

  private KikApplicationResumeListener(KikApplication application)
  {
    this.application = application;
  }

  public static EventListener create(KikApplication application)
  {
    return new KikApplicationResumeListener(application);
  }

  @Override
  public final void onEvent(Object sender, Object value)
  {
    // Sender and value are ignored; every event just calls onForeground on the application.
    KikApplication.onForeground(this.application);
  }
}
