/*
 * Implements the conversation video API over the signed-in connection. It builds video-service RPC
 * requests from contacts, sends them through ICommunication and turns the responses into promises.
 * As a ConnectionListener it also takes pushed remote-call packets and fires parsed state changes
 * to observers. toConvoId turns a contact into a ConvoId, and toConvoKey turns that into a string
 * so batched answers can be matched to the contacts that asked. getConvoStates and
 * leaveConvoConference resolve even when the RPC fails, while joinConvoConference fails its
 * promise.
 */
package kik.core.video;

import com.google.common.collect.Maps;
import com.fenterex.events.EventSource;
import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.util.ByteArrays;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.video.mobileremote.MobileVideoService;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiGroupJid;
import com.fenterex.xiphias.rpc.VoidResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kik.core.AccountInfo;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Jid;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.XiphiasMobileRemoteCallAttachment;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.net.ConnectionListener;
import kik.core.net.packets.IncomingPacket;
import kik.core.net.packets.RemoteCallPacket;
import kik.core.xiphias.JidConverter;
import kik.core.xiphias.RpcRequest;
import kik.core.xiphias.RpcResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("PMD.ConsecutiveLiteralAppends")
public final class ConvoVideoManager implements ConvoVideoApi, ConnectionListener {
  @SuppressWarnings("checkstyle:RegexpSingleline")
  private static final Logger log = LoggerFactory.getLogger("VideoService");

  /**
   * Read by toConvoId to get the signed-in user's own jid.
   */
  private final LocalStorage account;
  private final ICommunication communication;

  /**
   * Fired by handlePacket and exposed through observeConvoVideoStateChanges; this manager is its
   * sender.
   */
  private final EventSource<MobileVideoService.OnConvoVideoStateChangedNotification> stateNotifier =
    new EventSource<>(this);

  public ConvoVideoManager(
    final LocalStorage account,
    final ICommunication communication) {
    this.account = account;
    this.communication = communication;
    // Registering here is what routes incoming packets to handlePacket.
    this.communication.addResponseHandler(this);
  }

  @Override
  public boolean isConnected() {
    return communication.isSignedIn();
  }

  @Override
  public EventStream<Boolean> observeAvailability() {
    return communication.getConnectedState();
  }

  @Override
  public Promise<Map<Contact, VideoCommon.ConvoVideoState>> getConvoStates(
      final List<Contact> contacts) {
    final Promise<Map<Contact, VideoCommon.ConvoVideoState>> result = new Promise<>();

    // Maps each ConvoId's string key back to its contact; if two contacts give the same key, only
    // the last one is kept.
    final Map<String, Contact> keyToContact = Maps.newHashMap();

    final KikVideoService.BatchedGetConvoStateRequest.Builder request =
      KikVideoService.BatchedGetConvoStateRequest.newBuilder();

    for (Contact contact : contacts) {
      VideoCommon.ConvoId convoId = toConvoId(contact);
      keyToContact.put(toConvoKey(convoId), contact);
      request.addConvoId(convoId);
    }

    // The returned promise is only ever resolved. On success it holds an entry for each returned
    // state whose key matches a requested contact. On RPC failure it holds an empty map, so
    // callers cannot tell a failure from no states.
    RpcRequest.create(request.build())
      .send(communication)
      .addListener(new PromiseCallback<RpcResponse<KikVideoService.BatchedGetConvoStateResponse>>() {
        public void succeeded(RpcResponse<KikVideoService.BatchedGetConvoStateResponse> response) {
          Map<Contact, VideoCommon.ConvoVideoState> contactStates = Maps.newHashMap();
          for (VideoCommon.ConvoVideoState state : response.getResponse().getStatesList()) {
            // States whose key matches no requested contact are dropped here.
            Contact contact = keyToContact.get(toConvoKey(state.getConvoId()));
            if (contact != null) {
              contactStates.put(contact, state);
            }
          }

          result.resolve(contactStates);
        }

        @Override
        public void failed(final Throwable throwable) {
          result.resolve(Maps.newHashMap());
        }
      });

    return result;
  }

  @Override
  public Promise<KikVideoService.JoinConvoConferenceResponse> joinConvoConference(
      final Contact contact,
      final String requestId) {
    final Promise<KikVideoService.JoinConvoConferenceResponse> result = new Promise<>();

    // The caller's requestId goes with the request, whereas leaveConvoConference makes a random
    // lowercase UUID.
    RpcRequest.create(
      KikVideoService.JoinConvoConferenceRequest.newBuilder()
        .setConvoId(toConvoId(contact))
        .build(),
        requestId
    ).send(communication)
     .addListener(new PromiseCallback<RpcResponse<KikVideoService.JoinConvoConferenceResponse>>() {
      @Override
      public void succeeded(final RpcResponse<KikVideoService.JoinConvoConferenceResponse> response) {
        KikVideoService.JoinConvoConferenceResponse responseContent = response.getResponse();
        result.resolve(responseContent);
      }

      @Override
      public void failed(final Throwable throwable) {
        // Errors reach the caller unchanged, so whoever listens must handle a failed join.
        result.fail(throwable);
      }
    });

    return result;
  }

  @Override
  public Promise<Void> leaveConvoConference(
      final Contact contact,
      final VideoCommon.MediaServerConnectionToken token) {
    final Promise<Void> result = new Promise<>();
    // A null token sends no request, and the promise resolves at once with null.
    if (token != null) {
      RpcRequest.create(
        KikVideoService.LeaveConvoConferenceNotification.newBuilder()
          .setConvoId(toConvoId(contact))
          .setConnectionToken(token)
          .build(),
        UUID.randomUUID().toString().toLowerCase()
      ).send(communication)
       .addListener(new PromiseCallback<RpcResponse<VoidResponse>>() {
        // Only done() is overridden, so the promise resolves with null whether the notification
        // succeeded or failed; callers learn only that it finished.
        @Override
        public void done() {
          result.resolve(null);
        }
      });
    } else {
      result.resolve(null);
    }
    return result;
  }

  @Override
  public EventStream<MobileVideoService.OnConvoVideoStateChangedNotification> observeConvoVideoStateChanges() {
    return stateNotifier.getEventStream();
  }

  @Override
  public void handlePacket(final IncomingPacket packet) {
    // Packets that are not remote calls, lack the remote-call attachment or name another service
    // are ignored without logging.
    if (!(packet instanceof RemoteCallPacket)) {
      return;
    }

    final XiphiasMobileRemoteCallAttachment attachment =
      MessageAttachment.getAttachment(((RemoteCallPacket) packet).getMessage(),
        XiphiasMobileRemoteCallAttachment.class);

    if (attachment == null || !"mobileremote.video.v1.MobileVideo".equals(attachment.getService())) {
      return;
    }

    new StringBuilder()
      .append("got call from service=").append(attachment.getService())
      .append(" method=").append(attachment.getMethod());

    // Only OnConvoVideoStateChanged is handled; any other method of this service is logged as an
    // error and dropped.
    switch (attachment.getMethod()) {
      case "OnConvoVideoStateChanged":
        MobileVideoService.OnConvoVideoStateChangedNotification notification = null;
        try {
          // The payload string is decoded to bytes before protobuf parsing. A parse failure logs
          // the error and the raw payload and leaves notification null, so nothing is fired.
          notification = MobileVideoService.OnConvoVideoStateChangedNotification.parseFrom(
            ByteArrays.decode(attachment.getPayload(), 16)
          );
        } catch (IOException e) {
          log.error("Failed to parse incoming state change", e);
          log.error("payload=" + attachment.getPayload());
        }

        if (notification != null) {
          stateNotifier.fire(notification);
        }
        break;

      default:
        log.error("method not found");
        break;
    }
  }

  /**
   * Builds the ConvoId sent to the server. A group contact uses its jid's node as the group local
   * part, and a one-to-one contact pairs the signed-in user with the peer.
   */
  private VideoCommon.ConvoId toConvoId(Contact contact) {
    final VideoCommon.ConvoId.Builder builder = VideoCommon.ConvoId.newBuilder();

    if (contact.isGroup()) {
      Jid groupJid = Jid.parse(contact.getIdentifier());
      builder.setGroup(groupJid == null ? null :
        XiGroupJid.newBuilder().setLocalPart(groupJid.getNode()).build());
    } else {
      Jid selfJid = AccountInfo.from(account).getJid();
      XiBareUserJid userJid = JidConverter.toBareUserJid(selfJid);
      Jid peerKey = Jid.parse(contact.getIdentifier());
      XiBareUserJid peerJid = JidConverter.toBareUserJid(peerKey);
      VideoCommon.OneToOneConvoId.Builder oneToOneBuilder = VideoCommon.OneToOneConvoId.newBuilder();
      // Ordering the two users by node makes both participants build the same ConvoId; for
      // example, self node bob with peer alice gives users alice, then bob.
      if (selfJid.getNode().compareTo(peerKey.getNode()) > 0) {
        oneToOneBuilder.addUsers(peerJid).addUsers(userJid);
      } else {
        oneToOneBuilder.addUsers(userJid).addUsers(peerJid);
      }
      builder.setOneToOne(oneToOneBuilder);
    }

    return builder.build();
  }

  /**
   * Returns a lookup key: the group local part, or the two user local parts sorted and joined by a
   * colon, so alice and bob give alice:bob in either order. Any other kind yields null.
   */
  public static String toConvoKey(VideoCommon.ConvoId convoId) {
    String key = null;
    if (convoId.getKindCase().equals(VideoCommon.ConvoId.KindCase.GROUP)) {
      key = convoId.getGroup().getLocalPart();
    } else if (convoId.getKindCase().equals(VideoCommon.ConvoId.KindCase.ONE_TO_ONE)) {
      VideoCommon.OneToOneConvoId oneToOnePair = convoId.getOneToOne();
      String u1Bare = oneToOnePair.getUsers(0).getLocalPart();
      String v2Bare = oneToOnePair.getUsers(1).getLocalPart();
      // Sorting again here keeps the key independent of the order in which the server lists the
      // users.
      if (u1Bare.compareTo(v2Bare) > 0) {
        key = v2Bare + ":" + u1Bare;
      } else {
        key = u1Bare + ":" + v2Bare;
      }
    }
    return key;
  }
}
