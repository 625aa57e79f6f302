package lynx.stock.chat.vm.chats.profile;

import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Func2;

final class InterestsViewedTracker implements Func2 {
    private final ChatInfoBioViewModel viewModel;

    private InterestsViewedTracker(ChatInfoBioViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    public static Func2 create(ChatInfoBioViewModel viewModel) {
        return new InterestsViewedTracker(viewModel);
    }

    @Override
    public Object call(Object matching, Object userInfo) {
        // The event is built but not sent here; sending is left to whoever receives the result.
        // matching must be a Boolean and userInfo a UserInfo.
        return this.viewModel.mixpanel.track("profile_interests_viewed").put("matching_interest", (Boolean) matching).put("in_roster", ((UserInfo) userInfo).isBlocked()).build();
    }
}
