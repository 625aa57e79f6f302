/*
 * Declares the conversation video operations: connection status and a stream of availability
 * values, a batched video-state lookup for many contacts, joining and leaving a conversation's
 * conference, and a stream of pushed state-change notifications.
 */
package kik.core.video;

import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.video.mobileremote.MobileVideoService;

import java.util.List;
import java.util.Map;

import kik.core.datatypes.Contact;

public interface ConvoVideoApi {
  boolean isConnected();

  EventStream<Boolean> observeAvailability();

  Promise<Map<Contact, VideoCommon.ConvoVideoState>> getConvoStates(final List<Contact> contacts);

  Promise<KikVideoService.JoinConvoConferenceResponse> joinConvoConference(Contact convo, String requestId);

  Promise<Void> leaveConvoConference(
      Contact convo,
      VideoCommon.MediaServerConnectionToken token);

  EventStream<MobileVideoService.OnConvoVideoStateChangedNotification> observeConvoVideoStateChanges();
}
