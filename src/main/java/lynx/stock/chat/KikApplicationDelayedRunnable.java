/*
 * Adapts a KikApplicationDeferredTask into a Runnable. The constructor is private, so instances
 * come only from create, and the task can then be handed to anything that accepts a Runnable.
 */
package lynx.stock.chat;

final class KikApplicationDelayedRunnable
  implements Runnable
{
  private final KikApplicationDeferredTask task;

  private KikApplicationDelayedRunnable(KikApplicationDeferredTask task)
  {
    this.task = task;
  }

  public static Runnable create(KikApplicationDeferredTask task)
  {
    return new KikApplicationDelayedRunnable(task);
  }

  @Override
  public final void run()
  {
    // Forwards each run to the held KikApplicationDeferredTask through runTask.
    KikApplicationDeferredTask.runTask(this.task);
  }
}
