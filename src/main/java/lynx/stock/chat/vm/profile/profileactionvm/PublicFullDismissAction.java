/*
 * Shared no-op Runnable for the OK button in the group-full dialog that PublicJoinErrorAction
 * shows for code 404.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

final class PublicFullDismissAction
        implements Runnable
{
    private static final PublicFullDismissAction INSTANCE = new PublicFullDismissAction();

    public static Runnable instance()
    {
        return INSTANCE;
    }

    @Override
    public final void run()
    {

    }
}
