package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.events.EventMapper;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.fenterex.profile.ProfileService;
import com.fenterex.ximodel.XiGroupJid;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import kik.core.chat.profile.Bio;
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
    public Observable<RpcResponse> getGroupInfo(Object groupJid) {
        String text = String.valueOf(groupJid);
        int at = text.indexOf('@');
        EntityService.GetGroupsRequest request = EntityService.GetGroupsRequest.newBuilder()
                .addIds(XiGroupJid.newBuilder().setLocalPart(at >= 0 ? text.substring(0, at) : text))
                .build();
        return observe((Promise<RpcResponse>) (Promise) RpcRequest.create(request).send(communication));
    }

    /** Sets one action of the user's profile: the first text found within the named field. */
    private Promise setProfile(Jid jid, String field, String value) {
        Message.Builder request = ProfileService.SetUserProfileRequest.getDefaultInstance().newBuilderForType();
        Descriptors.FieldDescriptor id = request.getDescriptorForType().findFieldByName("id");
        request.setField(id, JidConverter.toBareUserJid(jid));
        Descriptors.FieldDescriptor action = request.getDescriptorForType().findFieldByName(field);
        Message.Builder actionBuilder = request.newBuilderForField(action);
        fillText(actionBuilder, value);
        request.setField(action, actionBuilder.build());
        return unwrap(RpcRequest.create(request.build()).send(communication));
    }

    private static boolean fillText(Message.Builder builder, String value) {
        for (Descriptors.FieldDescriptor f : builder.getDescriptorForType().getFields()) {
            if (f.isRepeated()) {
                continue;
            }
            if (f.getJavaType() == Descriptors.FieldDescriptor.JavaType.STRING) {
                builder.setField(f, value);
                return true;
            }
            if (f.getJavaType() == Descriptors.FieldDescriptor.JavaType.MESSAGE) {
                Message.Builder inner = builder.newBuilderForField(f);
                if (fillText(inner, value)) {
                    builder.setField(f, inner.build());
                    return true;
                }
            }
        }
        return false;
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
