/*
 * Shared no-op Runnable for the OK button in the generic network error dialog of JoinErrorAction.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

final class DismissErrorAction
        implements Runnable
{
    private static final DismissErrorAction INSTANCE = new DismissErrorAction();

    public static Runnable instance()
    {
        return INSTANCE;
    }

    @Override
    public final void run()
    {

    }
}
