/*
 * Shared no-op Runnable for the OK button in the group-full dialog that JoinErrorAction shows.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

final class DismissFullGroupAction
        implements Runnable
{
    private static final DismissFullGroupAction INSTANCE = new DismissFullGroupAction();

    public static Runnable instance()
    {
        return INSTANCE;
    }

    @Override
    public final void run()
    {

    }
}
