package com.fenterex.ximodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.entity.model.EntityCommon;
import com.fenterex.entity.model.SubscriptionCommon;
import com.fenterex.entity.subscription.mobile.SubscriptionService;
import com.fenterex.featureconfig.rpc.FeatureConfigService;
import com.fenterex.messagepath.model.CoreMessage;
import com.fenterex.messagepath.model.CoreMessageOptions;
import com.fenterex.messagepath.model.CoreMessageProto;
import com.fenterex.messagepath.model.TextMarkdown;
import com.fenterex.messagepath.model.VisibilityRules;
import com.fenterex.messagepath.model.Widgets;
import com.fenterex.options.KikOptions;
import com.fenterex.profile.ProfileCommon;
import com.fenterex.profile.ProfileService;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.video.mobileremote.MobileVideoService;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The generated message classes of the first commit build their descriptors over the .proto files
 * of src/main/proto; the field options they carry resolve to those files' extensions; and the
 * service messages that protoc generates work through reflection and survive their wire form.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneratedDescriptorsTest {

    @Test
    public void presentDescriptorsLoad() throws Exception {
        Class<?>[] outers = {EntityCommon.class, SubscriptionCommon.class, SubscriptionService.class,
                FeatureConfigService.class, CoreMessageProto.class, TextMarkdown.class, VisibilityRules.class,
                Widgets.class, KikOptions.class, ProfileCommon.class, ProfileService.class, VideoCommon.class};
        for (Class<?> outer : outers) {
            Descriptors.FileDescriptor file = fileDescriptor(outer);
            for (Descriptors.Descriptor type : file.getMessageTypes()) {
                for (Descriptors.FieldDescriptor field : type.getFields()) {
                    if (field.getJavaType() == Descriptors.FieldDescriptor.JavaType.MESSAGE) {
                        assertNotNull(field.getFullName(), field.getMessageType().getFile());
                    }
                }
            }
        }
        assertEquals("messagepath/v1/core_message.proto", CoreMessage.getDescriptor().getFile().getName());
    }

    /** The limits the schemas set on fields are read as the validation option, not left unknown. */
    @Test
    public void fieldOptionsResolveToTheirExtensions() throws Exception {
        Descriptors.FieldDescriptor id = fileDescriptor(EntityCommon.class)
                .findMessageTypeByName("EntityGroup").findFieldByName("id");
        assertTrue(id.getOptions().getExtension(ProtobufValidation.fieldValidation).getMandatory());
        Descriptors.FieldDescriptor users = fileDescriptor(VideoCommon.class)
                .findMessageTypeByName("OneToOneConvoId").findFieldByName("users");
        assertEquals(2, users.getOptions().getExtension(ProtobufValidation.fieldValidation).getMaxRepetitions());
        Descriptors.Descriptor core = CoreMessage.getDescriptor();
        assertTrue(core.findFieldByName("keyboard_reply_attachment").getOptions()
                .getExtension(CoreMessageOptions.optionsExtension).getReply());
        assertFalse(core.findFieldByName("keyboard_attachment").getOptions()
                .getExtension(CoreMessageOptions.optionsExtension).getReply());
    }

    /** A profile fetch (jobs 23, 38): the present entity classes read what the entity service sends. */
    @Test
    public void entityResponsesCarryThePresentEntities() throws Exception {
        Descriptors.Descriptor user = fileDescriptor(EntityCommon.class).findMessageTypeByName("EntityUser");
        DynamicMessage bio = DynamicMessage.newBuilder(ElementCommon.BioElement.getDescriptor())
                .setField(ElementCommon.BioElement.getDescriptor().findFieldByName("text"), "hello").build();
        DynamicMessage entity = DynamicMessage.newBuilder(user)
                .setField(user.findFieldByName("id"), XiBareUserJid.newBuilder().setLocalPart("ann").build())
                .setField(user.findFieldByName("bio_element"), bio).build();
        Descriptors.Descriptor response = EntityService.GetUsersResponse.getDescriptor();
        byte[] wire = DynamicMessage.newBuilder(response)
                .addRepeatedField(response.findFieldByName("users"), entity)
                .addRepeatedField(response.findFieldByName("not_found_ids"), XiBareUserJid.newBuilder().setLocalPart("bob").build())
                .build().toByteArray();

        EntityService.GetUsersResponse parsed = EntityService.GetUsersResponse.parseFrom(wire);
        assertEquals("hello", parsed.getUsers(0).getBioElement().getText());
        assertEquals("bob", parsed.getNotFoundIds(0).getLocalPart());
        assertEquals(0, parsed.getFailedIdsCount());
    }

    /** A video chat state push (job 34): the notification carries the present conference state. */
    @Test
    public void videoStateNotificationCarriesThePresentState() throws Exception {
        Descriptors.FileDescriptor video = fileDescriptor(VideoCommon.class);
        Descriptors.Descriptor pair = video.findMessageTypeByName("OneToOneConvoId");
        Descriptors.Descriptor convoId = video.findMessageTypeByName("ConvoId");
        Descriptors.Descriptor state = video.findMessageTypeByName("ConvoVideoState");
        DynamicMessage users = DynamicMessage.newBuilder(pair)
                .addRepeatedField(pair.findFieldByName("users"), XiBareUserJid.newBuilder().setLocalPart("ann").build())
                .addRepeatedField(pair.findFieldByName("users"), XiBareUserJid.newBuilder().setLocalPart("bob").build())
                .build();
        DynamicMessage id = DynamicMessage.newBuilder(convoId).setField(convoId.findFieldByName("one_to_one"), users).build();
        Descriptors.Descriptor notification = MobileVideoService.OnConvoVideoStateChangedNotification.getDescriptor();
        byte[] wire = DynamicMessage.newBuilder(notification)
                .setField(notification.findFieldByName("convo_video_state"),
                        DynamicMessage.newBuilder(state).setField(state.findFieldByName("convo_id"), id).build())
                .setField(notification.findFieldByName("push_id"), "p1")
                .build().toByteArray();

        MobileVideoService.OnConvoVideoStateChangedNotification parsed =
                MobileVideoService.OnConvoVideoStateChangedNotification.parseFrom(wire);
        assertTrue(parsed.hasConvoVideoState());
        assertEquals(VideoCommon.ConvoId.KindCase.ONE_TO_ONE, parsed.getConvoVideoState().getConvoId().getKindCase());
        assertEquals("bob", parsed.getConvoVideoState().getConvoId().getOneToOne().getUsers(1).getLocalPart());
        assertEquals("p1", parsed.getPushId());
    }

    /** Initializes the class and reads the file descriptor its static initializer built. */
    private static Descriptors.FileDescriptor fileDescriptor(Class<?> outer) throws Exception {
        Class.forName(outer.getName(), true, outer.getClassLoader());
        for (Field field : outer.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == Descriptors.FileDescriptor.class) {
                field.setAccessible(true);
                Descriptors.FileDescriptor file = (Descriptors.FileDescriptor) field.get(null);
                assertNotNull(outer.getName(), file);
                return file;
            }
        }
        throw new AssertionError("no file descriptor in " + outer.getName());
    }
}
