package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.events.EventMapper;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.profile.ProfileCommon;
import com.fenterex.profile.ProfileService;
import com.fenterex.ximodel.XiGroupJid;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.EmojiStatus;
import kik.core.chat.profile.Theme;
import kik.core.interfaces.ICommunication;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * The entity and profile services over the communication: each call is an RpcRequest.
 */
public class XiphiasServiceImpl implements XiphiasService, UserService, XiphiasClient {
    private final ICommunication communication;

    public XiphiasServiceImpl(ICommunication communication) {
        this.communication = communication;
    }

    @Override
    public Observable<EntityService.GetUserRosterEntriesResponse> getUserRosterEntries(Jid[] jids) {
        EntityService.GetUserRosterEntriesRequest.Builder request = EntityService.GetUserRosterEntriesRequest.newBuilder();
        for (Jid jid : jids) {
            request.addIds(JidConverter.toBareUserJid(jid));
        }
        return observe(unwrap(RpcRequest.create(request.build()).send(communication)));
    }

    @Override
    public Promise fetchUser(Jid jid) {
        EntityService.GetUsersRequest request = EntityService.GetUsersRequest.newBuilder()
                .addIds(JidConverter.toBareUserJid(jid))
                .build();
        return unwrap(RpcRequest.create(request).send(communication));
    }

    @Override
    public Promise updateBio(Jid jid, Bio bio) {
        return setProfile(jid, "bio", bio == null ? "" : bio.bioText);
    }

    @Override
    public Promise updateTheme(Jid jid, Theme theme) {
        return setProfile(jid, "background_profile_pic_extension_action", theme == null ? "" : theme.name.key);
    }

    @Override
    public Promise updateEmojiStatus(Jid jid, EmojiStatus status) {
        return setProfile(jid, "emoji_status", status == null ? "" : status.name.key);
    }

    @Override
    public Observable<RpcResponse> getGroupInfo(Object groupJid) {
        String text = String.valueOf(groupJid);
        int at = text.indexOf('@');
        EntityService.GetGroupsRequest request = EntityService.GetGroupsRequest.newBuilder()
                .addIds(XiGroupJid.newBuilder().setLocalPart(at >= 0 ? text.substring(0, at) : text))
                .build();
        return observe((Promise<RpcResponse>) (Promise) RpcRequest.create(request).send(communication));
    }

    /**
     * Sets one action of the user's profile, the bio, the emoji status or the theme ("background_profile_pic_extension_action"),
     * through the typed builders: the request classes carry no reflection tables.
     */
    private Promise setProfile(Jid jid, String field, String value) {
        ProfileService.SetUserProfileRequest.SetUserProfileRequestBuilder request =
                ProfileService.SetUserProfileRequest.newBuilder().setId(JidConverter.toBareUserJid(jid));
        if ("bio".equals(field)) {
            request.setBio(ProfileCommon.BioAction.newBuilder().setActionType(ProfileCommon.BioAction.Type.SET)
                    .setElementBio(ElementCommon.BioElement.newBuilder().setText(value).build()).build());
        } else if ("emoji_status".equals(field)) {
            request.setEmojiStatus(ProfileCommon.EmojiStatusAction.newBuilder()
                    .setActionType(value.isEmpty() ? ProfileCommon.EmojiStatusAction.Type.UNSET : ProfileCommon.EmojiStatusAction.Type.SET)
                    .setElementEmojiStatus(ElementCommon.EmojiStatusElement.newBuilder()
                            .setEmojiStatus(ElementCommon.EmojiStatus.newBuilder().setId(value)).build()).build());
        } else {
            request.setBackgroundProfilePicExtensionAction(ProfileCommon.BackgroundProfilePicExtensionAction.newBuilder()
                    .setActionType(ProfileCommon.BackgroundProfilePicExtensionAction.Type.SET)
                    .setBackgroundProfilePicExtension(ElementCommon.BackgroundProfilePicExtensionElement.newBuilder()
                            .setExtension(ElementCommon.BackgroundProfilePicExtension.newBuilder()
                                    .setTheme(ElementCommon.Theme.newBuilder().setKey(value))))
                    .build());
        }
        return unwrap(RpcRequest.create(request.build()).send(communication));
    }

    /** The response message of a call's promise. */
    static Promise unwrap(Promise<? extends RpcResponse<?>> call) {
        return Promises.map(call, new EventMapper<RpcResponse<?>, Object>() {
            @Override
            public Object map(RpcResponse<?> value) {
                return value.getResponse();
            }
        });
    }

    /** An observable of a promise's one value, or of its error. */
    static <T> Observable<T> observe(Promise<T> promise) {
        final ReplaySubject<T> subject = ReplaySubject.create();
        promise.addListener(new PromiseCallback<T>() {
            @Override
            public void succeeded(T result) {
                subject.onNext(result);
                subject.onCompleted();
            }

            @Override
            public void failed(Throwable error) {
                subject.onError(error);
            }
        });
        return subject;
    }
}
