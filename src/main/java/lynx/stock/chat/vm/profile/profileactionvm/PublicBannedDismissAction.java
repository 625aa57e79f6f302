/*
 * Shared no-op Runnable for the OK button in the banned dialog of PublicJoinErrorAction; the
 * spinner is already hidden by then.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

final class PublicBannedDismissAction
        implements Runnable
{
    private static final PublicBannedDismissAction INSTANCE = new PublicBannedDismissAction();

    public static Runnable instance()
    {
        return INSTANCE;
    }

    @Override
    public final void run()
    {

    }
}
