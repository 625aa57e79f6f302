package lynx.stock.chat;

final class KikApplicationDelayedRunnable
  implements Runnable
{
  private final KikApplication$21 task;

  private KikApplicationDelayedRunnable(KikApplication$21 task)
  {
    this.task = task;
  }

  public static Runnable create(KikApplication$21 task)
  {
    return new KikApplicationDelayedRunnable(task);
  }

  @Override
  public final void run()
  {
    // Forwards each run to the held KikApplication$21 task through access$5900.
    KikApplication$21.access$5900(this.task);
  }
}
