/*
 * Binds a profile view model to a picker screen that has a name label, a profile picture, an emoji
 * status circle, a flow layout of tags and an included back-button layout. Setting the model sets
 * a dirty bit and schedules a rebind. executeBindings then takes three streams from the model: the
 * name-enabled stream from observeNotCurrent, the selected emoji status and the picture. It hands
 * them to static binding adapters, together with a reused click runnable that calls save on the
 * model. The nested back-button binding is invalidated, checked for pending work and executed with
 * this one.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.PagedSource;

import lynx.stock.R;
import lynx.stock.widget.CircleCroppedImageView;
import lynx.stock.widget.EmojiStatusCircleView;
import lynx.stock.widget.RobotoTextView;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;

public final class EmojiStatusPickerBinding extends ViewDataBinding  {

    /**
     * There are ten binding slots: the back-button layout is included inside the view in slot 1
     * and its binding is stored in slot 6, while slots 7 to 9 are views found by resource id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1,
            new String[] {"kik_back_button"},
            new int[] {6},
            new int[] { R.layout.kik_back_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emoji_status_header, 7);
        sViewsWithIds.put(R.id.profile_pic_container, 8);
        sViewsWithIds.put(R.id.robotoTextView, 9);
    }
    // views
    public final LinearLayout emojiStatusHeader;
    private final android.widget.RelativeLayout pickerRoot;
    private final KikBackButtonBinding backButton;
    private final RobotoTextView nameText;
    private final EmojiStatusCircleView statusCircle;
    private final FlowLayout tagsLayout;
    public final LinearLayout contentLayout;
    // variables
    private lynx.stock.chat.vm.chats.profile.ThemeListViewModel mProfileViewModel;
    // listeners
    private ProfileRunnable mProfileViewModelInterestsClickAndroidViewViewOnClickListener;
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public final RobotoTextView bodyText;
    public final CircleCroppedImageView profilePic;
    public final android.widget.FrameLayout profilePicContainer;

    /**
     * super gets zero observed fields, which is why onFieldChange always returns false.
     * mapBindings fills the ten slots from the static tables, and the closing invalidateAll
     * replaces the all-ones starting flags with the full-rebind bit, so the first executeBindings
     * pass binds every view.
     */
    private EmojiStatusPickerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.emojiStatusHeader = (LinearLayout) bindings[7];
        this.pickerRoot = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker used to find this view during mapping; the views
        // found by id in slots 7 to 9 are left as they are.
        this.pickerRoot.setTag(null);
        this.backButton = (KikBackButtonBinding) bindings[6];
        setContainedBinding(this.backButton);
        this.nameText = (RobotoTextView) bindings[2];
        this.nameText.setTag(null);
        this.statusCircle = (EmojiStatusCircleView) bindings[4];
        this.statusCircle.setTag(null);
        this.tagsLayout = (FlowLayout) bindings[5];
        this.tagsLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.profilePic = (CircleCroppedImageView) bindings[3];
        this.profilePic.setTag(null);
        this.bodyText = (RobotoTextView) bindings[9];
        this.profilePicContainer = (android.widget.FrameLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // The included back button is invalidated too, so a full rebind here also refreshes the
        // nested layout.
        backButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 14 is accepted; any other id leaves the binding untouched and returns
     * false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14 :
                setProfileViewModel((lynx.stock.chat.vm.chats.profile.ThemeListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setProfileViewModel(lynx.stock.chat.vm.chats.profile.ThemeListViewModel profileViewModel) {
        this.mProfileViewModel = profileViewModel;
        // executeBindings reads and clears the flags under the same lock, so a change made while a
        // pass is running is kept for the next pass rather than lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // profile ViewModel
        final lynx.stock.chat.vm.chats.profile.ThemeListViewModel profileViewModel = mProfileViewModel;
        // profile ViewModel.ProfileNameEnabled
        Observable<Boolean> profileViewModelProfileNameEnabled = null;
        // profile ViewModel.ProfilePicture
        Observable<PagedSource<Bitmap>> profileViewModelProfilePicture = null;
        // profile ViewModel.InterestsClick
        ProfileRunnable profileViewModelInterestsClickAndroidViewViewOnClickListener = null;
        // profile ViewModel.EmojiStatus
        Observable<EmojiStatus> profileViewModelEmojiStatus = null;
        boolean profileViewModelJavaLangObjectNotNull = false;


        // Mask 0x3 joins the model bit and the full-rebind bit, so a new model and invalidateAll
        // take the same full path: after setProfileViewModel the flags hold 0x1, and 0x1 & 0x3 = 1
        // is non-zero.
        profileViewModelJavaLangObjectNotNull = (dirtyFlags & 0x3L) != 0 && (profileViewModel) != (null);
        if ((dirtyFlags & 0x3L) != 0) {


            if (profileViewModelJavaLangObjectNotNull) {

                profileViewModelProfileNameEnabled = profileViewModel.observeNotCurrent();
                profileViewModelEmojiStatus = profileViewModel.observeSelectedStatus();
                        // One ProfileRunnable is created on first use and kept in the field, then
                        // pointed at the current model on every pass, so rebinds do not allocate
                        // new listeners.
                        profileViewModelInterestsClickAndroidViewViewOnClickListener = ((mProfileViewModelInterestsClickAndroidViewViewOnClickListener == null) ? (mProfileViewModelInterestsClickAndroidViewViewOnClickListener = new ProfileRunnable()) : mProfileViewModelInterestsClickAndroidViewViewOnClickListener).setProfile(profileViewModel);
                profileViewModelProfilePicture = profileViewModel.getPictureStream();
        }
        }
        // With a null model the locals above stay null, so every adapter gets null for its stream
        // or listener, and bindEmojiList gets the null model itself.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindEnabled(this.nameText, profileViewModelProfileNameEnabled);
            com.fenterex.util.BindingAdapters.bindOnClick(this.nameText, profileViewModelInterestsClickAndroidViewViewOnClickListener);
            lynx.stock.widget.EmojiStatusCircleView.bindEmojiStatus(this.statusCircle, profileViewModelEmojiStatus);
            lynx.stock.chat.vm.EmojiStatusPickerViewModel.bindEmojiList(this.tagsLayout, profileViewModel);
            com.fenterex.util.BindingAdapters.bindImageRequest(this.profilePic, profileViewModelProfilePicture);
        }
        executeBindingsOn(backButton);
    }
    // Listener Stub Implementations
    public static final class ProfileRunnable implements Runnable{
        /**
         * This is the model that run calls save on; setProfile returns null instead of this
         * runnable for a null model, so no listener without a target is handed to the adapter.
         */
        private lynx.stock.chat.vm.chats.profile.ThemeListViewModel value;
        @Override
        public void run() {
            value.save();
        }

        public ProfileRunnable setProfile(lynx.stock.chat.vm.chats.profile.ThemeListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Refuses any root whose tag differs from the expected layout tag, throwing RuntimeException
     * with the tag found, before any mapping is done.
     */
    public static EmojiStatusPickerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a string ending in the layout file name
        if (!"layout/fragment_emoji_status_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmojiStatusPickerBinding(bindingComponent, view);
    }
}
