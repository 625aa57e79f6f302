/*
 * Profile screen for a group reached through an invite code. It fetches the group by code, refills
 * a member list from each result and derives its header text, name, avatar and flags from the same
 * fetch. The constructor adds a join action only for a non-null code. Fetch results go to
 * PopulateMembersAction and failures to ShowErrorAction. groupObservable is assigned only in
 * fetchGroup, so every getter that maps it needs attach to have run first.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupLookup;
import com.fenterex.core.domain.groups.model.GroupInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.util.SchedulerUtils;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.StringStreamMapper;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.ItemListViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.profileactionvm.JoinGroupLinkVm;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.ErrorLogger;
import lynx.stock.util.ImageUtils;

import rx.Observable;

public final class GroupInviteViewModel extends AbstractProfileViewModel implements ProfileScreenState {

	/**
	 * Injected in attach through injectGroupInviteViewModel, together with the base class's
	 * injected fields.
	 */
	@Inject
	GroupLookup groupController;
	@Inject
	Mixpanel inviteAnalytics;
	@Inject
    StringStreamMapper<Bitmap> bitmapCache;
	@Inject
	@Named("ContactImageLoader")
	KikVolleyImageLoader contactImageLoader;
	
	private final String inviteCode;

	/**
	 * Null until fetchGroup runs; every getter that maps it requires attach first.
	 */
	Observable<GroupInfo> groupObservable;

	/**
	 * Returned by getListModel, refilled by PopulateMembersAction and attached and detached
	 * alongside the base lists.
	 */
	ItemListViewModel<ProfileScreenViewModel> memberList = new ItemListViewModel<>();

    public GroupInviteViewModel(Jid groupId, String code) {
        super(groupId);
        inviteCode = code;

        // A null code gets the same not-found dialog and "Invalid Group" reason as error code 201
        // in ShowErrorAction, shown from attach. No join action is added.
        if(code == null) {
            ErrorLogger.reportOrThrow(new IllegalArgumentException("Invite code cannot be null"));
        } else {
            addPrimary(new JoinGroupLinkVm(getGroupJid(), code));
        }
    }



    @Override
    public final void attach(CoreComponent component, ViewModelHost host) {
        // Injection must come before super.attach, which reads the injected conversation store.
        component.injectGroupInviteViewModel(this);
        super.attach(component, host);
        memberList.attach(component, host);
        if(inviteCode == null) {
            DialogViewModel model = new DialogViewModel.Builder<>()
                        .setTitle(getString(R.string.title_oops))
                        .setMessage(getString(R.string.group_link_handling_group_not_found_error))
                        .setCancelable(false)
                        .setPositiveAction(getString(R.string.ok), CloseDialogRunnable.create(this))
                        .build();
            getNavigator().showDialog(model);
            inviteAnalytics.track("Group Link Failed")
                    .put("Reason", "Invalid Group")
                    .addDefaults()
                    .send();
        }
        // Runs on each attach, replacing groupObservable and adding another subscription to the
        // composite.
        fetchGroup();
    }

    @Override
    public final void detach() {
        super.detach();
        memberList.detach();
    }

    @Override
    protected final void loadConversation() {

    }

    final void fetchGroup() {
		groupObservable = groupController.fetchGroupByCode(inviteCode).toObservable();
        // Only this subscription goes through SchedulerUtils.applySchedulers; the getters map the
        // uncomposed field.
        final Observable<GroupInfo> retryObservable = groupObservable.compose(SchedulerUtils.applySchedulers());
        getSubscriptions().add(retryObservable.subscribe(PopulateMembersAction.create(this), ShowErrorAction.create(this)));
	}

	@Override
	public final Observable<String> getTextObservable() {
        // Emits the loading text first, then one string per group result from ResponseErrorMapper.
        return groupObservable.map(ResponseErrorMapper.create(this))
        		.startWith(getString(R.string.loading_members));
    }

	// "members of max" line shown under the group name
	final String formatMemberCount(final GroupInfo group) {
		// Example: 12 members in a group whose max size is 50 passes 12 and 50 to the format
		// string.
		return getString(R.string.group_members_of_max, Integer.valueOf(group.getMembers().size()), Integer.valueOf(group.getMaxSize()));
	}

	@Override
	public final void clearQuery() {
		final Observable<GroupInfo> local = groupObservable;
        // distinctUntilChanged skips an equal repeat of the group; each distinct group opens the
        // report menu through ReportGroupAction.
        getSubscriptions().add(local.distinctUntilChanged().subscribe(ReportGroupAction.create(this)));
    }

    @Override
    public final IListViewModel getListModel() {
        return memberList;
    }

	@Override
	public final Observable<String> observeName() {
		return groupObservable.map(ProfileMapper.getInstance());
	}

	@Override
	public final Observable<EmojiStatus> observeEmojiStatus() {
		return null;
}

	@Override
	public final Observable<Boolean> observeHasEmoji() {
		return Observable.just(false);
	}

	@Override
	public final boolean isThemeEnabled() {
		return true;
	}

	@Override
	public final Observable<Boolean> observeMuted() {
		return groupObservable.map(NonEmptyDisplayFilter.getInstance());
	}

	@Override
	public final Observable<PagedSource<Bitmap>> observeAvatarImage() {
		// Each group result becomes an avatar source through ResolveAvatarFunc.
		return groupObservable.flatMap(ResolveAvatarFunc.create(this));
	}

	@Override
	public final Observable<Boolean> getFirstFlagObservable() {
		return Observable.just(true);
	}

	@Override
	public final Observable<Boolean> observeIsBot() {
		// Starts with true before the fetch answers; each result then maps to whether the group is
		// null.
		return groupObservable.map(NullCheckFilter.getInstance()).startWith(true);
	}

	// Placeholder image: hashtag artwork for groups with a hashtag, otherwise an avatar based on the member count
	final Bitmap getDefaultGroupImage(final GroupInfo group, final int width, final int height) {
		Bitmap bitmap;
		if (group == null) {
			// A null group gets a circle avatar for a count of 0.
			bitmap = ImageUtils.createCircleAvatar(0);
		} else if (!DisplayFormatUtil.isNullOrEmpty(group.getHashtag())) {
			int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.hashtag_image_size_small);
			// Example: with a small hashtag size of 48, a 40x40 request picks the small drawable,
			// while 40x60 or larger picks the large one.
			bitmap = (width <= dimensionPixelSize && height <= dimensionPixelSize
					? (BitmapDrawable) resources.getDrawable(R.drawable.img_hashtag_small)
					: (BitmapDrawable) resources.getDrawable(R.drawable.img_hashtag_large)).getBitmap();
		} else {
			// The count is capped at 9. Example: 15 members gives createCircleAvatar(9), 4 members
			// gives createCircleAvatar(4).
			bitmap = ImageUtils.createCircleAvatar(Math.min(group.getMembers().size(), 9));
		}
		return bitmap;
	}
}
