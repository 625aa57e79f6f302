/*
 * Shared no-op Runnable for the server-supplied button in the server dialog of
 * PublicJoinErrorAction.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

final class PublicDismissErrorAction
        implements Runnable
{
    private static final PublicDismissErrorAction INSTANCE = new PublicDismissErrorAction();

    public static Runnable instance()
    {
        return INSTANCE;
    }

    @Override
    public final void run()
    {

    }
}
