/*
 * Keeps one conversation's messages in time order, oldest at index 0, and identifies the
 * conversation by ownerId. addMessage is the main path. It rejects duplicates and deleted
 * messages, trims the oldest entries past a size limit, merges consecutive value messages and
 * moves the shared ConversationState timestamp, all under messagesLock. After releasing the lock
 * it publishes removals on sizeChanges and insertions on messageInserted and saves through
 * LocalStorage. Changes to the messages clear the cached notifiable scan; some methods lock
 * messagesLock, others synchronize on the instance, and the text lookups take no lock. A separate
 * tokenLock guards the pending token and its expiry task.
 */
package kik.core.datatypes;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.message.model.attachments.RenderInstruction;
import com.fenterex.util.ValuePair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.messageExtensions.CaptionedAttachment;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.GroupInfoAttachment;
import kik.core.datatypes.messageExtensions.GroupLinkAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.ReferenceAttachment;
import kik.core.datatypes.messageExtensions.ValueAttachment;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.net.messageExtensions.RenderInstructionAttachment;
import kik.core.util.ExpiryCallback;
import kik.core.util.MessageUtils;
import kik.core.util.StringUtils;
import kik.core.util.TaskScheduler;
import kik.core.util.TimeUtils;

import rx.Observable;
import rx.Completable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public final class MessageList
{
    /**
     * Oldest message first: removeOldest takes index 0 and addMessage appends at the end.
     */
    private Vector<Message> messages;
    /**
     * Messages removed by deleteMessage stay here for the life of the object, so addMessage
     * refuses an equal message later; the check relies on Message equality and hashing.
     */
    private HashSet<Message> deletedMessages;
    private boolean hidden;
    private boolean snoozed;
    private boolean resolved;
    private ConversationState conversation;
    private BehaviorSubject<ConversationState> conversationSubject;
    private long lastUpdate;
    private String ownerId;
    private final Object messagesLock = new Object();
    /**
     * 172,800,000 ms is 48 hours. When the oldest message is older than this, addMessage lowers
     * its size limit to 200.
     */
    private long maxAgeMillis = 172800000L;
    /**
     * Holds -1 whenever the list is not snoozed, because setSnoozed keeps a given value only while
     * snoozed.
     */
    private long pendingSince = -1L;
    private final Object tokenLock = new Object();
    /**
     * Both this and pendingToken are written only under tokenLock and are volatile, so
     * getPendingToken can read without the lock. An ExpiryTask acts only while it is still the
     * task referenced here.
     */
    private volatile ExpiryTask pendingTimer = null;
    private volatile String pendingToken = null;
    /**
     * Result of the last getNotifiableMessages scan; null means it must be rebuilt, and
     * invalidateCaches resets it to null.
     */
    private Vector<Message> notifiableCache = null;
    private Vector<Message> secondaryCache = null;
    /**
     * Each event is (start index, count) of removed messages: (0, n) after addMessage trims and
     * (index, 1) after deleteMessage.
     */
    private PublishSubject<ValuePair<Integer, Integer>> sizeChanges;
    /**
     * Each event is (index, message) for an appended message; a merged value message emits
     * nothing.
     */
    private PublishSubject<ValuePair<Integer, Message>> messageInserted;
    private boolean suppressed;
    private boolean active;
    private boolean dirty = false;

    public Observable<ValuePair<Integer, Message>> getMessageInserted()
    {
        return messageInserted;
    }

    public Observable<ConversationState> getConversationUpdates()
    {
        return conversationSubject;
    }

    public Observable<ValuePair<Integer, Integer>> getSizeChanges()
    {
        return sizeChanges;
    }

    public boolean isPendingExpired()
    {
        // True only when the server-time form of pendingSince is more than one hour (3,600,000 ms)
        // before the current time.
        return TimeUtils.getCurrentTime() - TimeUtils.toServerTime(pendingSince) > TimeUnit.HOURS.toMillis(1L);
    }

    /**
     * Two lists are equal when their ownerId strings match, and hashCode also uses only ownerId,
     * so the two stay consistent; ownerId must not be null.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj != null && (obj instanceof MessageList)) {
            if (obj == this)
                return true;
            return ((MessageList)obj).ownerId.equals(ownerId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return 0x49ae78a9 ^ ownerId.hashCode();
    }

    public long getConversationTimestamp()
    {
        return conversation.getTimestamp();
    }

    /**
     * Caches are cleared only on the change from active to inactive. Setting the same value, or
     * going from inactive to active, leaves them as they are.
     */
    public void setActive(boolean active)
    {
        if (this.active != active && this.active)
            invalidateCaches();
        this.active = active;
    }

    /**
     * Jid here is the imported network-layer type, not the Jid class of this package, because a
     * single-type import takes precedence over same-package classes.
     */
    public Jid getJid()
    {
        return Jid.parse(ownerId);
    }

    public String getOwnerId()
    {
        return ownerId;
    }

    /**
     * The BehaviorSubject starts with the given conversation, so each new subscriber to
     * getConversationUpdates first receives the current state.
     */
    public MessageList(String ownerId, ConversationState conversation)
    {
        sizeChanges = PublishSubject.create();
        messageInserted = PublishSubject.create();
        suppressed = false;
        active = false;
        this.ownerId = ownerId;
        messages = new Vector<>();
        deletedMessages = new HashSet<>();
        hidden = false;
        snoozed = false;
        resolved = false;
        this.conversation = conversation;
        conversationSubject = BehaviorSubject.create(conversation);
    }

    /**
     * Returns the internal Vector rather than a copy, so callers see later appends and trims. A
     * Vector obtained before replaceMessages no longer tracks the list, because that method
     * installs a new one.
     */
    public synchronized Vector<Message> getMessages()
    {
        return messages;
    }

    /**
     * Rebuilds the list without publishing sizeChanges or messageInserted and without consulting
     * deletedMessages. The conversation timestamp is considered for every message, folded ones
     * included.
     */
    public synchronized void replaceMessages(List<Message> list)
    {
        Vector<Message> vector = new Vector<>(list.size());
        ValueAttachment runValue = null;
        for (Message message : list)
        {
            boolean notifies = MessageAttachment.shouldNotify(message);
            GroupInfoAttachment groupinfoattachment = MessageAttachment.getAttachment(message, GroupInfoAttachment.class);
            maybeUpdateTimestamp(notifies, groupinfoattachment != null ? groupinfoattachment.getAdminJids().size() > 0 : false, message.getTimestamp());
            ValueAttachment messageValue = MessageAttachment.getAttachment(message, ValueAttachment.class);
            if (messageValue != null)
            {
                // consecutive value messages are folded into one entry
                if (runValue != null)
                    runValue.setValue(runValue.getValue() + 1);
                else
                    vector.add(message);
                // Each folded message adds 1 to the first message's value rather than its own
                // value. For three value messages in a row, the first stays in the list with its
                // value raised by 2, changed in place on its attachment.
                if (runValue == null)
                    runValue = messageValue;
                continue;
            }
            vector.add(message);
            // A non-value message ends the run, so value messages separated by it stay as separate
            // entries.
            runValue = null;
        }
        messages = vector;
        invalidateCaches();
    }

    /**
     * Returns true both when the message is appended and when it is merged. It returns false for a
     * duplicate, for a deleted message, or for a FriendAttributeMessageAttachment message arriving
     * when the list is not empty.
     */
    public boolean addMessage(Message message, Contact contact, Contact conversationContact, LocalStorage localstorage, boolean smallLimit)
    {
        if (getMessageCount() > 0 && MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class) != null)
            return false;
        RenderInstructionAttachment renderinstructionattachment = MessageAttachment.getAttachment(message, RenderInstructionAttachment.class);
        // The consumed flag follows isShortText on the attachment text, for example text made only
        // of a few emoji; a null attachment text leaves the message unconsumed.
        message.setConsumed(message.getAttachmentText() == null ? false : isShortText(message.getAttachmentText(), renderinstructionattachment));
        ArrayList<Message> trimmed = new ArrayList<>();
        // Storage preparation and the server time happen before messagesLock is taken.
        localstorage.prepareMessage(message);
        long serverTime = TimeUtils.getServerTime();
        int merged;
        int newSize;
        synchronized (messagesLock)
        {
            // Duplicates are found with isSameAs, a check separate from the equality that
            // deletedMessages uses.
            for (int n = 0; n < messages.size(); n++)
                if (messages.elementAt(n).isSameAs(message))
                    return false;
            if (deletedMessages.contains(message))
                return false;
            int size = messages.size();
            // The limit is 600 by default, 100 when smallLimit is set, and 200 when the oldest
            // message is older than maxAgeMillis.
            int limit = 600;
            if (smallLimit)
                limit = 100;
            else
            if (size > 0 && serverTime - messages.elementAt(0).getTimestamp() > maxAgeMillis)
                limit = 200;
            // trim the oldest messages once the list is over its limit
            if (size >= limit + 20)
            {
                // Trimming starts only at limit+20 and then removes until the size is limit-1.
                // With limit 600 and 620 messages, 21 are removed and the append brings the list
                // back to 600. The i < size bound only caps the iterations.
                for (int i = 0; i < size && messages.size() >= limit; i++)
                    trimmed.add(removeOldest());
            }
            Message lastMessage;
            if (!messages.isEmpty())
                lastMessage = messages.lastElement();
            else
                lastMessage = null;
            // merged is 1 when the message was merged into the previous one and 0 when it was
            // appended.
            merged = 0;
            if (lastMessage != null)
            {
                ValueAttachment lastValue = MessageAttachment.getAttachment(lastMessage, ValueAttachment.class);
                ValueAttachment newValue = MessageAttachment.getAttachment(message, ValueAttachment.class);
                // a value message following another one is merged into it
                if (lastValue != null && newValue != null)
                {
                    // The new value is added to the previous message's attachment in place, and
                    // the new message itself is not stored in the list.
                    lastValue.setValue(lastValue.getValue() + newValue.getValue());
                    localstorage.hasMessage(lastMessage);
                    merged = 1;
                }
            }
            if (merged == 0)
            {
                dirty = true;
                messages.addElement(message);
            }
            // In group conversations the newest message from a sender carries the star. This step
            // runs after a merge too.
            if (conversationContact != null && conversationContact.isGroup())
                moveStarFromEarlier(message, localstorage);
            // A muted sender's message is still added but does not move the conversation
            // timestamp, unless the timestamp is still 0.
            boolean notifies = MessageAttachment.shouldNotify(message) && (contact == null || !contact.isMuted());
            GroupInfoAttachment groupinfoattachment = MessageAttachment.getAttachment(message, GroupInfoAttachment.class);
            maybeUpdateTimestamp(notifies, groupinfoattachment != null ? groupinfoattachment.getAdminJids().size() > 0 : false, message.getTimestamp());
            invalidateCaches();
            // newSize is captured under the lock, so newSize-1 is the index of the appended message.
            newSize = messages.size();
        }
        // Events and storage writes run after messagesLock is released. The trim event goes out
        // before the insert event, so listeners shift indexes down first and then see the append
        // at newSize-1.
        if (trimmed.size() > 0)
        {
            sizeChanges.onNext(new ValuePair<Integer, Integer>(Integer.valueOf(0), Integer.valueOf(trimmed.size())));
            localstorage.saveMessages(trimmed);
        }
        // A merged message emits no insert event and saves neither a message record nor the
        // conversation state.
        if (merged == 0)
        {
            messageInserted.onNext(new ValuePair<Integer, Message>(Integer.valueOf(-1 + newSize), message));
            localstorage.saveMessageRecord(message);
            localstorage.saveConversationState(conversation);
            conversationSubject.onNext(conversation);
        }
        return true;
    }

    /**
     * Stars the new message and unstars only the nearest earlier message with the same sender. The
     * scan starts at size-2 to skip the last entry and stops at that message whether or not it was
     * starred. Objects.equals makes two null senders match.
     */
    private void moveStarFromEarlier(Message message, LocalStorage localstorage)
    {
        message.setStarred(true);
        for (int i = -2 + messages.size(); i >= 0; i--)
        {
            Message earlier = messages.elementAt(i);
            if (!java.util.Objects.equals(earlier.getSender(), message.getSender())) // outgoing messages have no sender
                continue;
            earlier.setStarred(false);
            localstorage.hasMessage(earlier);
            break;
        }

    }

    /**
     * The list must not be empty. addMessage calls this while already holding messagesLock, which
     * works because Java monitors are reentrant.
     */
    private Message removeOldest()
    {
        synchronized (messagesLock)
        {
            Message message = messages.elementAt(0);
            messages.removeElementAt(0);
            return message;
        }
    }

    /**
     * The message must be in the list: indexOf uses equals, and a missing message gives -1, which
     * makes remove throw. After removal, the conversation timestamp is reset to the newest
     * remaining message that shouldNotify. If none qualifies or the list is empty, the timestamp
     * keeps its old value.
     */
    public void deleteMessage(Message message, LocalStorage localstorage)
    {
        int index;
        synchronized (messagesLock)
        {
            index = messages.indexOf(message);
            messages.remove(index);
            deletedMessages.add(message);
            if (!messages.isEmpty())
            {
                ListIterator<Message> listiterator = messages.listIterator(messages.size());
                while (listiterator.hasPrevious())
                {
                    Message remaining = listiterator.previous();
                    if (MessageAttachment.shouldNotify(remaining))
                    {
                        updateTimestamp(remaining.getTimestamp());
                        break;
                    }
                }
            }
        }
        // Published after the lock is released, with the index the message had before removal.
        sizeChanges.onNext(new ValuePair<Integer, Integer>(Integer.valueOf(index), Integer.valueOf(1)));
        localstorage.removeMessage(message);
        invalidateCaches();
    }

    /**
     * Matches the newest incoming message whose getText equals text. Returns whether one was found.
     */
    public boolean raiseStatusOfLatestIncoming(String text, int status, LocalStorage localstorage)
    {
        Message message = null;
        // Scans from the newest message down without taking a lock, like the other text lookups.
        for (int j = -1 + messages.size(); j >= 0; j--)
        {
            Message candidate = messages.elementAt(j);
            if (!candidate.getText().equals(text) || !candidate.isIncoming())
                continue;
            message = candidate;
            break;
        }

        if (message != null)
            raiseStatus(message, status, localstorage);
        return message != null;
    }

    /**
     * raisePriority reports whether the status changed. Only changed messages are written back,
     * and only then are the caches cleared, because the notifiable scans stop at status
     * thresholds.
     */
    public void raiseStatus(List<Message> list, int status, LocalStorage localstorage)
    {
        List<Message> changed = new ArrayList<>(list.size());
        for (Message message : list)
        {
            if (message.raisePriority(status))
                changed.add(message);
        }
        if (!changed.isEmpty())
        {
            localstorage.appendMessages(changed);
            invalidateCaches();
        }
    }

    public void raiseStatus(Message message, int status, LocalStorage localstorage)
    {
        raiseStatus(Arrays.asList(new Message[] {
            message
        }), status, localstorage);
    }

    /**
     * The newest message whose getText equals text must carry a ContentMessage attachment. The key
     * is then set to value on it and the message is saved again.
     */
    public boolean updateContent(String text, String key, String value, LocalStorage localstorage)
    {
        // Unlike raiseStatusOfLatestIncoming, the direction of the message is not checked, so
        // outgoing messages match too.
        Message message = null;
        for (int i = -1 + messages.size(); i >= 0; i--)
        {
            Message candidate = messages.elementAt(i);
            if (!candidate.getText().equals(text))
                continue;
            message = candidate;
            break;
        }

        if (message != null)
        {
            MessageAttachment.getAttachment(message, ContentMessage.class).putString(key, value);
            localstorage.hasMessage(message);
            invalidateCaches();
        }
        return message != null;
    }

    /**
     * Subscribers receive the new state before the storage Completable is returned; when the save
     * runs depends on that Completable.
     */
    public Completable setConversation(ConversationState state, LocalStorage localstorage)
    {
        conversation = state;
        conversationSubject.onNext(conversation);
        return localstorage.saveConversationStateAsCompletable(state);
    }

    /**
     * Returns null when there are no messages or when MessageUtils.isHidden is true for every one.
     */
    public synchronized Message getLatestVisible()
    {
        if (messages.size() > 0)
        {
            for (int i = -1 + messages.size(); i >= 0; i--)
            {
                Message message = messages.get(i);
                if (!MessageUtils.isHidden(message))
                    return message;
            }

        }
        return null;
    }

    public synchronized Message getLastMessage()
    {
        if (messages.size() > 0)
            return messages.lastElement();
        else
            return null;
    }

    /**
     * A message qualifies when any attachment is a CaptionedAttachment with non-empty text, a
     * ContentMessage, GroupLinkAttachment, ReferenceAttachment or ValueAttachment, or a
     * FriendAttributeMessageAttachment whose shouldDisplay is true. Other attachment kinds,
     * captions with empty text and messages without attachments are skipped.
     */
    public synchronized Message getLatestDisplayable()
    {
        for (int i = -1 + messages.size(); i >= 0; i--)
        {
            Message message = messages.elementAt(i);
            Iterator<MessageAttachment> iterator = message.getAttachments().iterator();
            while (iterator.hasNext())
            {
                MessageAttachment messageattachment = iterator.next();
                if ((!(messageattachment instanceof CaptionedAttachment) || StringUtils.isNullOrEmpty(((CaptionedAttachment)messageattachment).getText())) && !(messageattachment instanceof ContentMessage) && !(messageattachment instanceof GroupLinkAttachment) && !(messageattachment instanceof ReferenceAttachment) && !(messageattachment instanceof ValueAttachment))
                {
                    if (!(messageattachment instanceof FriendAttributeMessageAttachment) || !((FriendAttributeMessageAttachment)messageattachment).shouldDisplay())
                        continue;
                }
                return message;
            }
        }
        return null;
    }

    /**
     * When includeLocal is false, locally created friend attributes are skipped.
     */
    public synchronized Message getLatestFriendAttribute(boolean includeLocal)
    {
        for (int i = -1 + messages.size(); i >= 0; i--)
        {
            Message message = messages.get(i);
            FriendAttributeMessageAttachment friendattributemessageattachment = MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class);
            if (friendattributemessageattachment != null && (includeLocal || !friendattributemessageattachment.isLocal()))
                return message;
        }

        return null;
    }

    /**
     * Scans newest first, skips incoming messages and stops at the first other message with status
     * 500 or more, collecting the notifiable ones met before the stop, newest first. Example:
     * non-incoming statuses 100, 200, 500, 100 from the newest down yield at most the first two. A
     * copy is returned, so callers cannot change the cache.
     */
    public synchronized Vector<Message> getNotifiableMessages()
    {
        Vector<Message> vector;
        vector = new Vector<>();
        if (notifiableCache != null) {
        	vector.addAll(notifiableCache);
        	return vector;
        }
        for (int i = -1 + messages.size(); i >= 0; i--)
        {
            Message message = messages.get(i);
            if (message.isIncoming())
                continue;
            if (message.getStatus() >= 500)
                break;
            if (MessageAttachment.shouldNotify(message))
                vector.addElement(message);
        }

        notifiableCache = new Vector<>();
        notifiableCache.addAll(vector);
        return vector;
    }

    /**
     * Same scan as getNotifiableMessages but stopping at status 450 and never cached, so a message
     * at 450 to 499 ends this scan but not the cached one.
     */
    private synchronized Vector<Message> collectNotifiable()
    {
        Vector<Message> vector = new Vector<>();
        for (int i = -1 + messages.size(); i >= 0; i--)
        {
            Message message = messages.get(i);
            if (message.isIncoming())
                continue;
            if (message.getStatus() >= 450)
                break;
            if (MessageAttachment.shouldNotify(message))
                vector.addElement(message);
        }

        return vector;
    }

    /**
     * useCache picks the cached 500-status scan or the fresh 450-status scan. The contact is looked
     * up again only when the sender changes between adjacent messages. Returns !active at the first
     * message whose sender is not muted, and false otherwise.
     */
    public boolean hasUnreadNotifiable(RosterStore rosterstore, boolean useCache)
    {
        Contact contact = null;
        Iterator<Message> iterator = (useCache ? getNotifiableMessages() : collectNotifiable()).iterator();
        String lastSender = null;
        while (iterator.hasNext())
        {
            Message message = iterator.next();
            // look up the sender only when it changes
            if (!java.util.Objects.equals(message.getSender(), lastSender))
            {
                lastSender = message.getSender();
                contact = rosterstore.getContactOrNull(message.getSender(), true);
            }
            // Because lastSender starts as null, a first message with a null sender skips the
            // lookup, leaves contact null and counts as unmuted.
            if (contact != null && contact.isMuted())
                continue;
            return !active;
        }
        return false;
    }

    /**
     * Newest incoming message whose getText equals text, or null.
     */
    public Message getLatestIncomingByText(String text)
    {
            for (int i = -1 + messages.size(); i >= 0; i--)
            {
                Message message = messages.elementAt(i);
                if (!message.getText().equals(text) || !message.isIncoming())
                    continue;
                return message;
            }

            return null;
    }

    public Message getLatestByText(String text)
    {
        for (int i = -1 + messages.size(); i >= 0; i--)
        {
            Message message = messages.elementAt(i);
            if (!message.getText().equals(text))
                continue;
            return message;
        }

        return null;
    }

    /**
     * Synchronized on the instance, not on messagesLock. addMessage calls this while holding
     * messagesLock, so it takes both monitors in that order.
     */
    private synchronized void invalidateCaches()
    {
        notifiableCache = null;
        secondaryCache = null;
    }

    private synchronized int getMessageCount()
    {
        return messages.size();
    }

    /**
     * Returns true when token differs from the current one. Every call schedules a new task. Older
     * tasks still fire, but ExpiryTask.run ignores them because they are no longer pendingTimer.
     */
    public boolean setPendingToken(String token, TaskScheduler handler, ExpiryCallback callback)
    {
        // token must not be null, since token.equals is called on it.
        synchronized (tokenLock)
        {
            boolean changed = !token.equals(pendingToken);
            pendingTimer = new ExpiryTask(callback);
            pendingToken = token;
            handler.schedule(pendingTimer);
            return changed;
        }
    }

    /**
     * Only a matching token is cleared. The scheduled task is not cancelled, but when it runs
     * pendingTimer no longer points at it, so the callback is not invoked.
     */
    public boolean clearPendingToken(String token)
    {
        synchronized (tokenLock)
        {
            boolean cleared = false;
            if (token.equals(pendingToken))
            {
                pendingToken = null;
                pendingTimer = null;
                cleared = true;
            }
            return cleared;
        }
    }

    public String getPendingToken()
    {
        return pendingToken;
    }

    public long getLastUpdate()
    {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate)
    {
        this.lastUpdate = lastUpdate;
    }

    public boolean getHidden()
    {
        return hidden;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    /**
     * Sets the conversation timestamp to the current server time and notifies subscribers,
     * whatever the messages contain.
     */
    public void markSyncedNow()
    {
        updateTimestamp(TimeUtils.getServerTime());
    }

    public boolean isSnoozed()
    {
        return snoozed;
    }

    public boolean isResolved()
    {
        return resolved;
    }

    public long getPendingSince()
    {
        return pendingSince;
    }

    public ConversationSnapshot snapshot()
    {
        return new ConversationSnapshot(ownerId, snoozed, pendingSince, resolved);
    }

    /**
     * ownerId in the snapshot is ignored, and snoozed and pendingSince are applied through
     * setSnoozed.
     */
    public void restore(ConversationSnapshot snapshot)
    {
        setSnoozed(snapshot.isSnoozed(), snapshot.getPendingSince());
        resolved = snapshot.isResolved();
    }

    /**
     * pendingSince is kept only while snoozed. Unsnoozing always resets it to -1.
     */
    public void setSnoozed(boolean snoozed, long pendingSince)
    {
        this.snoozed = snoozed;
        if (this.snoozed)
            this.pendingSince = pendingSince;
        else
            this.pendingSince = -1L;
    }

    public ConversationState getConversation()
    {
        return conversation;
    }

    public void markResolved()
    {
        resolved = true;
    }

    public String getPreferenceKey()
    {
        return (new StringBuilder("KikPreferences.")).append(ownerId).toString();
    }

    public void beginSuppress()
    {
        suppressed = true;
    }

    public boolean isSuppressed()
    {
        return suppressed;
    }

    public void endSuppress()
    {
        suppressed = false;
    }

    /**
     * The timestamp is updated for notifiable messages, or while it is still 0, but never when
     * listsAdmins is set (group info that lists admins).
     */
    private void maybeUpdateTimestamp(boolean notifies, boolean listsAdmins, long timestamp)
    {
        if ((notifies || conversation.getTimestamp() == 0L) && !listsAdmins)
            updateTimestamp(timestamp);
    }

    /**
     * The shared ConversationState is changed in place and the same instance is emitted again, so
     * anyone holding it already sees the new value.
     */
    private void updateTimestamp(long timestamp)
    {
        conversation.setTimestamp(timestamp);
        conversationSubject.onNext(conversation);
    }

    /**
     * Returns true when the text, with render-instruction ranges and whitespace removed, is empty
     * or only emoji, and the instruction count plus the emoji count is at most 20. Example: 3
     * instructions and 18 emoji give 21, so the result is false.
     */
    public static boolean isShortText(String text, RenderInstructionAttachment renderinstructionattachment)
    {
        // Any blank line, meaning two newlines with only whitespace between them, makes the text
        // count as not short, for example "a\n\nb" or "a\n \nb".
        if (text.matches("[\\s\\S]*\\n(\\s*)\\n[\\s\\S]*"))
            return false;
        StringBuffer stringbuffer = new StringBuffer();
        int instructionCount;
        if (renderinstructionattachment == null || renderinstructionattachment.getInstructions() == null || renderinstructionattachment.getInstructions().getRenderInstructions() == null)
        {
            stringbuffer.append(text);
            instructionCount = 0;
        } else
        {
            List<RenderInstruction> list = renderinstructionattachment.getInstructions().getRenderInstructions();
            ArrayList<Range> ranges = new ArrayList<>();
            instructionCount = list.size();
            RenderInstruction renderinstruction;
            for (Iterator<RenderInstruction> iterator = list.iterator(); iterator.hasNext(); ranges.add(new Range(renderinstruction.getStart().intValue(), renderinstruction.getEnd().intValue())))
                renderinstruction = iterator.next();

            // Sorting by start lets the loop cut the ranges out left to right. Each pass appends
            // the text from the previous range's end up to this range's start, treating ranges as
            // start-inclusive and end-exclusive, as substring does.
            Collections.sort(ranges, RangeStartComparator.getInstance());
            int keptFrom = 0;
            Range range;
            // keep only the text outside the rendered ranges
            for (Iterator<Range> rangeIterator = ranges.iterator(); rangeIterator.hasNext(); keptFrom = range.end)
            {
                range = rangeIterator.next();
                // A range reaching past the text stops the scan, and the rest from keptFrom is
                // appended below. For "ab:x:cd" with range (2,5), the kept text is "abcd".
                if (range.start > text.length() || range.end > text.length())
                    break;
                stringbuffer.append(text.substring(keptFrom, range.start));
            }

            if (keptFrom < text.length())
                stringbuffer.append(text.substring(keptFrom, text.length()));
        }
        // More than 20 instructions returns false before any emoji are counted.
        if (instructionCount <= 20)
        {
            String stripped = stringbuffer.toString().replaceAll("[\\n\\s]", "");
            if ((StringUtils.isNullOrEmpty(stripped) || StringUtils.containsOnlyEmoji(stripped)) && instructionCount + StringUtils.getEmojiList(stripped).size() <= 20)
                return true;
        }
        return false;
    }

	/**
	 * Character offsets into the message text, with end exclusive. start is package-private for
	 * RangeStartComparator. end is private but readable by MessageList because Range is nested
	 * inside it.
	 */
	static final class Range {
		final int start;
		private final int end;

		Range(final int start, final int end) {
			this.start = start;
			this.end = end;
		}
	}

    /**
     * run holds tokenLock while calling the callback. A callback that calls setPendingToken or
     * clearPendingToken on the same thread re-enters the lock, while other threads wait until it
     * returns.
     */
    private final class ExpiryTask extends TimerTask
    {

        private final ExpiryCallback callback;

        public ExpiryTask(ExpiryCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public final void run()
        {
            synchronized (tokenLock)
            {
                if (pendingTimer == this)
                {
                    pendingToken = null;
                    pendingTimer = null;
                    callback.onExpired();
                }
            }
        }
    }

}
