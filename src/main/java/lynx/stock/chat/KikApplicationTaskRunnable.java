/*
 * Packages a KikApplication as a Runnable, built only through create, so starting its RPC service
 * can be posted or deferred.
 */
package lynx.stock.chat;

import com.fenterex.util.AppBuildInfo;

/**
 * Runnable that invokes the application's startRpcService on whichever thread runs it.
 */
final class KikApplicationTaskRunnable
  implements Runnable
{
  private final KikApplication application;
  private final AppBuildInfo appBuildInfo;

  private KikApplicationTaskRunnable(KikApplication application, AppBuildInfo appBuildInfo)
  {
    this.application = application;
    this.appBuildInfo = appBuildInfo;
  }

  public static Runnable create(KikApplication application, AppBuildInfo appBuildInfo)
  {
    return new KikApplicationTaskRunnable(application, appBuildInfo);
  }

  @Override
  public final void run()
  {
    // Goes through the static startRpcService, passing the held application, instead of calling an
    // instance method.
    KikApplication.startRpcService(this.application);
  }
}
