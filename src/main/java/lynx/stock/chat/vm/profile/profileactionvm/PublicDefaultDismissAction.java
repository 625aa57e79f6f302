/*
 * Shared no-op Runnable for the OK button in the generic error dialog that PublicJoinErrorAction
 * shows for unmatched errors.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

final class PublicDefaultDismissAction
        implements Runnable
{
    private static final PublicDefaultDismissAction INSTANCE = new PublicDefaultDismissAction();

    public static Runnable instance()
    {
        return INSTANCE;
    }

    @Override
    public final void run()
    {

    }
}
