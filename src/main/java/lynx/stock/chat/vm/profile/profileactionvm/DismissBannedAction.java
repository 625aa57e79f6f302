/*
 * Shared no-op Runnable for the OK button in the banned dialog that JoinErrorAction shows.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

final class DismissBannedAction
        implements Runnable
{
    private static final DismissBannedAction INSTANCE = new DismissBannedAction();

    public static Runnable instance()
    {
        return INSTANCE;
    }

    @Override
    public final void run()
    {

    }
}
