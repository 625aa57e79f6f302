/*
 * Profile row that changes a group's photo in two stages. A tap subscribes to results from an
 * owned PictureProfileViewModel and navigates to it, and a successful pick starts
 * ProfilePicUploadTask with this view model as its DataCallback. The task reports back through
 * onUploaded, which stores the bytes for the group and refreshes avatarUploader_, or through
 * onUploadFailed, which may offer Retry and Cancel. The injected fields are set in attach, so the
 * upload path needs attach to have run first.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.net.ConnectionConfig;

import com.fenterex.core.domain.groups.GroupOperations;
import com.fenterex.core.network.xmpp.jid.Jid;

import lynx.stock.R;
import lynx.stock.callback.DataCallback;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;
import lynx.stock.chat.vm.profile.CutesyTextProvider;
import lynx.stock.chat.vm.profile.PictureProfileViewModel;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.ProfilePicturePicker;

import rx.Observable;

public class ChangePhotoVm
        extends BaseProfileViewModel
        implements DataCallback
{
    /**
     * groupJid_ is the only per-instance input; it names the upload target and the key for the
     * stored picture.
     */
    public ChangePhotoVm(Jid groupJid)
    {
        groupJid_ = groupJid;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host)
    {
        // Injection comes before super.attach, so the injected fields are set by the time the base
        // attach runs.
        component.injectChangePhotoVm(this);
        super.attach(component, host);
        // The owned picture view model shares this component and host, and detach tears it down
        // after the base class.
        groupPictureManager_.attach(component, host);
    }

    @Override
    public final void detach()
    {
        super.detach();
        groupPictureManager_.detach();
    }

    @Override
    public final Observable<String> getTitle()
    {
        return Observable.just(getString(R.string.group_change_photo));
    }

    @Override
    public final void onTapped()
    {
        // Subscribes before navigating, so a result emitted from the picker screen reaches
        // ChangePhotoResultAction; each tap adds one more subscription.
        getSubscriptions().add(this.groupPictureManager_.observePicture().subscribe(ChangePhotoResultAction.create(this)));

        getNavigator().navigateTo(this.groupPictureManager_);
    }

    /**
     * Builds a new task on every call, so Retry runs a fresh upload; the group jid is passed as a
     * string, with this view model as the callback.
     */
    final void uploadPhoto()
    {
        (new ProfilePicturePicker.ProfilePicUploadTask(groupJid_.toString(), this.networkClient_, this.conversationStore_, this.profileStore_, this.roomService_)).execute(new DataCallback[]{this});
    }

    @Override
    public final void onUploaded(byte[] picture)
    {
       // Stores the uploaded bytes under the group jid first, then refreshes avatarUploader_.
       avatarService_.setPicture(groupJid_, picture);
        this.avatarUploader_.refresh();
    }

    @Override
    public final void onUploadFailed()
    {
        // Only a failed upload shows a dialog. Retry calls uploadPhoto again, and Cancel goes to
        // ProfilePicturePicker.cancelUpload.
        if (ProfilePicturePicker.getInstance().isFailed())
        {
            DialogViewModel vm = new DialogViewModel.Builder<>().setTitle(DisplayFormatUtil.randomCutesyExclamation())
                    .setMessage(getString(R.string.problem_uploading_profpic_message))
                    .setCancelable(true)
                    .setPositiveAction(getString(R.string.title_retry), RetryUploadAction.create(this))
                    .setNegativeAction(getString(R.string.title_cancel), CancelUploadAction.instance())
                    .build();
            getNavigator().showDialog(vm);
        }
    }

    @Inject
    CutesyTextProvider errorProvider_;
    @Inject
    ConnectionConfig networkClient_;
    @Inject
    KeyValueStore conversationStore_;
    @Inject
    UserStore profileStore_;
    @Inject
    RosterStore avatarUploader_;
    @Inject
    LocalStorage roomService_;
    @Inject
    GroupOperations avatarService_;

    private final Jid groupJid_;
    private PictureProfileViewModel groupPictureManager_ = new PictureProfileViewModel();
}
