package lynx.stock.chat.vm.profile.profileactionvm;

import javax.annotation.Nonnull;

import lynx.stock.R;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;

import rx.Observable;

/**
 * The group code item of a group's info screen. A tap runs the screen's own action, which asks
 * the server for the group's code and shows it.
 */
public class ShowCodeVm extends BaseProfileViewModel
{
    private final Runnable showCode;

    public ShowCodeVm(@Nonnull Runnable showCode)
    {
        this.showCode = showCode;
    }

    @Override
    public final Observable<String> getTitle()
    {
        return Observable.just(getString(R.string.title_group_code));
    }

    @Override
    public final void onTapped()
    {
        showCode.run();
    }
}
