package lynx.stock.widget;

import lynx.stock.R;
import lynx.stock.chat.vm.profile.ProfileScreenViewModel;

/** The group info member grid: each member (you, the others) in a member cell. */
public class MemberGridItemViewCreator extends ViewModelItemCreator
{
    public MemberGridItemViewCreator()
    {
        registerViewType(ProfileScreenViewModel.class, R.layout.group_profile_member);
    }
}
