/*
 * Shared Runnable that does nothing, used for Cancel in the delete-conversation dialog of
 * DeleteConvoVm.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

final class NoOpAction
        implements Runnable
{
    private static final NoOpAction INSTANCE = new NoOpAction();

    public static Runnable instance()
    {
        return INSTANCE;
    }

    @Override
    public final void run()
    {
    }
}
