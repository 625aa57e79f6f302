/*
 * Shared no-op Runnable for the button of server-supplied dialogs in JoinErrorAction.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

final class DismissDialogAction
        implements Runnable
{
    private static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public static Runnable instance()
    {
        return INSTANCE;
    }

    @Override
    public final void run()
    {

    }
}
