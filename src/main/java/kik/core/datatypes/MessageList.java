package kik.core.datatypes;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.message.model.attachments.RenderInstruction;
import com.fenterex.util.ContentMessageViewModel;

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

/**
 * Holds the messages of one conversation, keyed by ownerId. It trims old entries, merges
 * consecutive value messages, publishes size and insert events, and tracks one pending token that
 * has its own expiry task.
 */
public final class MessageList
{
    private Vector<Message> messages;
    private HashSet<Message> deletedMessages;
    private boolean hidden;
    private boolean snoozed;
    private boolean resolved;
    private MediaUpload conversation;
    private BehaviorSubject<MediaUpload> conversationSubject;
    private long lastUpdate;
    private String ownerId;
    private final Object messagesLock = new Object();
    /**
     * 172800000 ms is 48 hours. Once the oldest message is older than this, addMessage uses the
     * lower 200-message limit.
     */
    private long maxAgeMillis = 172800000L;
    /**
     * This is -1 whenever the list is not snoozed, because setSnoozed resets it.
     */
    private long pendingSince = -1L;
    private final Object tokenLock = new Object();
    /**
     * These are volatile so getPendingToken can read without tokenLock. All writes happen under
     * tokenLock.
     */
    private volatile ExpiryTask pendingTimer = null;
    private volatile String pendingToken = null;
    /**
     * A null cache means stale. invalidateCaches clears it after every change to the list.
     */
    private Vector<Message> notifiableCache = null;
    private Vector<Message> secondaryCache = null;
    private PublishSubject<ContentMessageViewModel<Integer, Integer>> sizeChanges;
    private PublishSubject<ContentMessageViewModel<Integer, Message>> messageInserted;
    private boolean suppressed;
    private boolean active;
    private boolean dirty = false;

    public Observable<ContentMessageViewModel<Integer, Message>> getMessageInserted()
    {
        return messageInserted;
    }

    public Observable<MediaUpload> getConversationUpdates()
    {
        return conversationSubject;
    }

    public Observable<ContentMessageViewModel<Integer, Integer>> getSizeChanges()
    {
        return sizeChanges;
    }

    public boolean isPendingExpired()
    {
        // True only when the server-time form of pendingSince is more than one hour (3,600,000 ms)
        // after the current time.
        return TimeUtils.toServerTime(pendingSince) - TimeUtils.getCurrentTime() > TimeUnit.HOURS.toMillis(1L);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Identity rests on ownerId alone, so two lists with the same ownerId are equal whatever
        // their messages. A null ownerId throws here.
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
        // Built from ownerId only, so equal lists always get equal hashes.
        return 0x49ae78a9 ^ ownerId.hashCode();
    }

    public long getConversationTimestamp()
    {
        return conversation.getTimestamp();
    }

    public void setActive(boolean flag)
    {
        // Caches are cleared only on the change from active to inactive.
        if (active != flag && active)
            invalidateCaches();
        active = flag;
    }

    public Jid getJid()
    {
        return Jid.parse(ownerId);
    }

    public String getOwnerId()
    {
        return ownerId;
    }

    /**
     * The BehaviorSubject is seeded with the conversation, so each new subscriber gets the current
     * value at once.
     */
    public MessageList(String s, MediaUpload conversation1)
    {
        sizeChanges = PublishSubject.create();
        messageInserted = PublishSubject.create();
        suppressed = false;
        active = false;
        ownerId = s;
        messages = new Vector<>();
        deletedMessages = new HashSet<>();
        hidden = false;
        snoozed = false;
        resolved = false;
        conversation = conversation1;
        conversationSubject = BehaviorSubject.create(conversation);
    }

    /**
     * Returns the live vector, not a copy, so callers see later adds and removals.
     */
    public synchronized Vector<Message> getMessages()
    {
        return messages;
    }

    /**
     * Rebuilds the list from scratch. Only the first message of a run of consecutive value
     * messages is kept, and any other message ends the run. Timestamps are applied in list order,
     * so the last qualifying message wins.
     */
    public synchronized void replaceMessages(List<Message> list)
    {
        Vector<Message> vector = new Vector<>(list.size());
        ValueAttachment valueattachment = null;
        for (Message message : list)
        {
            boolean flag = MessageAttachment.shouldNotify(message);
            GroupInfoAttachment groupinfoattachment = MessageAttachment.getAttachment(message, GroupInfoAttachment.class);
            maybeUpdateTimestamp(flag, groupinfoattachment != null ? groupinfoattachment.getAdminJids().size() > 0 : false, message.getTimestamp());
            ValueAttachment valueattachment1 = MessageAttachment.getAttachment(message, ValueAttachment.class);
            if (valueattachment1 != null)
            {
                // consecutive value messages are folded into one entry
                if (valueattachment != null)
                    valueattachment.setValue(valueattachment.getValue() + 1);
                else
                    vector.add(message);
                if (valueattachment == null)
                    valueattachment = valueattachment1;
                continue;
            }
            vector.add(message);
            valueattachment = null;
        }
        messages = vector;
        invalidateCaches();
    }

    public boolean addMessage(Message message, Contact contact, Contact contact1, LocalStorage localstorage, boolean flag)
    {
        // A friend-attribute message is accepted only into an empty list.
        if (getMessageCount() > 0 && MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class) != null)
            return false;
        RenderInstructionAttachment renderinstructionattachment = MessageAttachment.getAttachment(message, RenderInstructionAttachment.class);
        // A message with null attachment text is never marked consumed.
        message.setConsumed(message.getAttachmentText() == null ? false : isShortText(message.getAttachmentText(), renderinstructionattachment));
        ArrayList<Message> arraylist = new ArrayList<>();
        localstorage.prepareMessage(message);
        // Server time is read once, before taking the lock, and is used for the age check below.
        long l = TimeUtils.getServerTime();
        int i;
        int k;
        synchronized (messagesLock)
        {
            // Messages already present (by isSameAs) or deleted earlier are rejected.
            // deletedMessages relies on Message equality.
            for (int n = 0; n < messages.size(); n++)
                if (messages.elementAt(n).isSameAs(message))
                    return false;
            if (deletedMessages.contains(message))
                return false;
            int size = messages.size();
            // The limit is 600 by default, 100 when flag is set, and 200 when the oldest message
            // is older than maxAgeMillis.
            int j = 600;
            if (flag)
                j = 100;
            else
            if (size > 0 && l - messages.elementAt(0).getTimestamp() > maxAgeMillis)
                j = 200;
            // trim the oldest messages once the list is over its limit
            if (size >= j + 20)
            {
                // Trimming starts only at limit+20, then removes down to limit-1. With a limit of
                // 600 and 620 messages, 21 are removed, leaving 599, and the new one makes 600.
                for (int i1 = 0; i1 < size && messages.size() >= j; i1++)
                    arraylist.add(removeOldest());
            }
            Message message1;
            if (!messages.isEmpty())
                message1 = messages.lastElement();
            else
                message1 = null;
            // i is 1 when the message was merged into the previous one and 0 when it was appended.
            i = 0;
            if (message1 != null)
            {
                ValueAttachment valueattachment1 = MessageAttachment.getAttachment(message1, ValueAttachment.class);
                ValueAttachment valueattachment2 = MessageAttachment.getAttachment(message, ValueAttachment.class);
                // a value message following another one is merged into it
                if (valueattachment1 != null && valueattachment2 != null)
                {
                    // If the last value is 3 and the incoming value is 2, the last becomes 5. The
                    // new message itself is never added.
                    valueattachment1.setValue(valueattachment1.getValue() + valueattachment2.getValue());
                    localstorage.hasMessage(message1);
                    i = 1;
                }
            }
            if (i == 0)
            {
                dirty = true;
                messages.addElement(message);
            }
            // In groups, the new message is starred and the sender's previous message is
            // unstarred.
            if (contact1 != null && contact1.isGroup())
                replaceEarlierDuplicate(message, localstorage);
            // A null contact counts as not muted.
            boolean flag3 = MessageAttachment.shouldNotify(message) && (contact == null || !contact.isMuted());
            GroupInfoAttachment groupinfoattachment = MessageAttachment.getAttachment(message, GroupInfoAttachment.class);
            maybeUpdateTimestamp(flag3, groupinfoattachment != null ? groupinfoattachment.getAdminJids().size() > 0 : false, message.getTimestamp());
            invalidateCaches();
            // k is captured under the lock, so k-1 is the index of the appended message.
            k = messages.size();
        }
        // Events and storage calls run after the lock is released, so subscribers never run while
        // holding messagesLock.
        if (arraylist.size() > 0)
        {
            // The pair is (start index, count removed). Trimming always removes from index 0.
            sizeChanges.onNext(new ContentMessageViewModel<Integer, Integer>(Integer.valueOf(0), Integer.valueOf(arraylist.size())));
            localstorage.saveMessages(arraylist);
        }
        if (i == 0)
        {
            messageInserted.onNext(new ContentMessageViewModel<Integer, Message>(Integer.valueOf(-1 + k), message));
            localstorage.saveMessageRecord(message);
            localstorage.saveMediaUpload(conversation);
            conversationSubject.onNext(conversation);
        }
        return true;
    }

    /**
     * Starting at size-2 skips the last element, which is the message just appended. Only the
     * nearest earlier message from the same sender is unstarred.
     */
    private void replaceEarlierDuplicate(Message message, LocalStorage localstorage)
    {
        message.setStarred(true);
        for (int i = -2 + messages.size(); i >= 0; i--)
        {
            Message message1 = messages.elementAt(i);
            if (!java.util.Objects.equals(message1.getSender(), message.getSender())) // outgoing messages have no sender
                continue;
            message1.setStarred(false);
            localstorage.hasMessage(message1);
            break;
        }

    }

    /**
     * The list must not be empty, because elementAt(0) throws on an empty vector.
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
     * The message must be in the list, since remove(-1) throws. It is remembered in
     * deletedMessages so addMessage rejects it later. The timestamp moves to the newest remaining
     * notifiable message. If none remains, it is left unchanged.
     */
    public void deleteMessage(Message message, LocalStorage localstorage)
    {
        int i;
        synchronized (messagesLock)
        {
            i = messages.indexOf(message);
            messages.remove(i);
            deletedMessages.add(message);
            if (!messages.isEmpty())
            {
                ListIterator<Message> listiterator = messages.listIterator(messages.size());
                while (listiterator.hasPrevious())
                {
                    Message message1 = listiterator.previous();
                    if (MessageAttachment.shouldNotify(message1))
                    {
                        updateTimestamp(message1.getTimestamp());
                        break;
                    }
                }
            }
        }
        sizeChanges.onNext(new ContentMessageViewModel<Integer, Integer>(Integer.valueOf(i), Integer.valueOf(1)));
        localstorage.removeMessage(message);
        invalidateCaches();
    }

    /**
     * Matches the newest incoming message whose getText equals s. Returns whether one was found.
     */
    public boolean removeMatchingMessage(String s, int i, LocalStorage localstorage)
    {
        Message message = null;
        for (int j = -1 + messages.size(); j >= 0; j--)
        {
            Message message1 = messages.elementAt(j);
            if (!message1.getText().equals(s) || !message1.isIncoming())
                continue;
            message = message1;
            break;
        }

        if (message != null)
            removeMessage(message, i, localstorage);
        return message != null;
    }

    /**
     * Messages stay in the list. Only those for which raisePriority returns true are passed to
     * appendMessages, and only then are caches cleared.
     */
    public void removeMessagesMatching(List<Message> list, int i, LocalStorage localstorage)
    {
        List<Message> arraylist = new ArrayList<>(list.size());
        for (Message message : list)
        {
            if (message.raisePriority(i))
                arraylist.add(message);
        }
        if (!arraylist.isEmpty())
        {
            localstorage.appendMessages(arraylist);
            invalidateCaches();
        }
    }

    public void removeMessage(Message message, int i, LocalStorage localstorage)
    {
        removeMessagesMatching(Arrays.asList(new Message[] {
            message
        }), i, localstorage);
    }

    /**
     * The newest message whose getText equals s must carry a ContentMessage attachment. Key s1 is
     * then set to s2 on it and the message is saved again.
     */
    public boolean updateContent(String s, String s1, String s2, LocalStorage localstorage)
    {
        Message message = null;
        for (int i = -1 + messages.size(); i >= 0; i--)
        {
            Message message1 = messages.elementAt(i);
            if (!message1.getText().equals(s))
                continue;
            message = message1;
            break;
        }

        if (message != null)
        {
            MessageAttachment.getAttachment(message, ContentMessage.class).putString(s1, s2);
            localstorage.hasMessage(message);
            invalidateCaches();
        }
        return message != null;
    }

    /**
     * Publishes the new conversation right away but does not save it. Saving is left to the
     * returned value.
     */
    public Completable setConversation(MediaUpload mediaupload, LocalStorage localstorage)
    {
        conversation = mediaupload;
        conversationSubject.onNext(conversation);
        return localstorage.getObservable(mediaupload);
    }

    /**
     * Newest message not hidden per MessageUtils, or null when every message is hidden or the list
     * is empty.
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
     * Newest message having a captioned attachment with non-empty text, a content, group-link,
     * reference or value attachment, or a friend attribute with shouldDisplay true. Messages
     * without attachments are skipped.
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
                    boolean flag = messageattachment instanceof FriendAttributeMessageAttachment;
                    if (!flag || !((FriendAttributeMessageAttachment)messageattachment).shouldDisplay())
                        continue;
                }
                return message;
            }
        }
        return null;
    }

    /**
     * When flag is false, locally created friend attributes are skipped.
     */
    public synchronized Message getLatestFriendAttribute(boolean flag)
    {
        for (int i = -1 + messages.size(); i >= 0; i--)
        {
            Message message = messages.get(i);
            FriendAttributeMessageAttachment friendattributemessageattachment = MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class);
            if (friendattributemessageattachment != null && (flag || !friendattributemessageattachment.isLocal()))
                return message;
        }

        return null;
    }

    /**
     * Scans newest to oldest, skipping incoming messages and stopping at the first status of 500
     * or more. The result is cached and a copy is returned, so callers cannot alter the cache.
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
     * Same scan as getNotifiableMessages but uncached, and it stops at status 450 instead of 500.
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
     * flag picks the cached 500-status scan or the fresh 450-status scan. The contact is looked up
     * again only when the sender changes between adjacent messages. Returns !active at the first
     * message whose sender is not muted, and false otherwise.
     */
    public boolean hasUnreadNotifiable(RosterStore rosterstore, boolean flag)
    {
        Contact contact = null;
        Iterator<Message> iterator = (flag ? getNotifiableMessages() : collectNotifiable()).iterator();
        String s = null;
        while (iterator.hasNext())
        {
            Message message = iterator.next();
            // look up the sender only when it changes
            if (!java.util.Objects.equals(message.getSender(), s))
            {
                s = message.getSender();
                contact = rosterstore.getContactOrNull(message.getSender(), true);
            }
            if (contact != null && contact.isMuted())
                continue;
            return !active;
        }
        return false;
    }

    /**
     * Newest incoming message whose getText equals s, or null.
     */
    public Message getLatestUnread(String s)
    {
            for (int i = -1 + messages.size(); i >= 0; i--)
            {
                Message message = messages.elementAt(i);
                if (!message.getText().equals(s) || !message.isIncoming())
                    continue;
                return message;
            }

            return null;
    }

    public Message getLatestMessageById(String s)
    {
        for (int i = -1 + messages.size(); i >= 0; i--)
        {
            Message message = messages.elementAt(i);
            if (!message.getText().equals(s))
                continue;
            return message;
        }

        return null;
    }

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
     * Returns true when s differs from the current token. Every call schedules a new task. Older
     * tasks still fire, but ExpiryTask.run ignores them because they are no longer pendingTimer.
     */
    public boolean setPendingToken(String s, TaskScheduler handler, ExpiryCallback pendingcallback)
    {
        synchronized (tokenLock)
        {
            boolean flag = !s.equals(pendingToken);
            pendingTimer = new ExpiryTask(pendingcallback);
            pendingToken = s;
            handler.schedule(pendingTimer);
            return flag;
        }
    }

    /**
     * Clears only a matching token. The scheduled task keeps running but will find itself replaced
     * and skip the callback.
     */
    public boolean clearPendingToken(String s)
    {
        synchronized (tokenLock)
        {
            boolean flag = false;
            if (s.equals(pendingToken))
            {
                pendingToken = null;
                pendingTimer = null;
                flag = true;
            }
            return flag;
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

    public void setLastUpdate(long l)
    {
        lastUpdate = l;
    }

    public boolean getHidden()
    {
        return hidden;
    }

    public void setHidden(boolean flag)
    {
        hidden = flag;
    }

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

    public Member snapshot()
    {
        return new Member(ownerId, snoozed, pendingSince, resolved);
    }

    /**
     * ownerId in the Member is ignored, and snoozed and pendingSince are applied through
     * setSnoozed.
     */
    public void restore(Member member)
    {
        setSnoozed(member.isSnoozed(), member.getPendingSince());
        resolved = member.isResolved();
    }

    /**
     * l is kept only while snoozed. Unsnoozing always resets pendingSince to -1.
     */
    public void setSnoozed(boolean flag, long l)
    {
        snoozed = flag;
        if (snoozed)
            pendingSince = l;
        else
            pendingSince = -1L;
    }

    public MediaUpload getConversation()
    {
        return conversation;
    }

    public void markResolved()
    {
        resolved = true;
    }

    public String getPreferenceKey()
    {
        // For ownerId "a@b" this gives "KikPreferences.a@b".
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
     * flag1 is set (group info that lists admins).
     */
    private void maybeUpdateTimestamp(boolean flag, boolean flag1, long l)
    {
        if ((flag || conversation.getTimestamp() == 0L) && !flag1)
            updateTimestamp(l);
    }

    private void updateTimestamp(long l)
    {
        conversation.setTimestamp(l);
        conversationSubject.onNext(conversation);
    }

    /**
     * Short means no blank line, and text outside the rendered ranges that is empty or emoji-only
     * once whitespace is removed. The instruction count plus emoji count must also be at most 20.
     * For example, 2 instructions and 3 emoji give 5, which is short.
     */
    public static boolean isShortText(String s, RenderInstructionAttachment renderinstructionattachment)
    {
        // Matches a newline, optional whitespace, then another newline anywhere in the text.
        if (s.matches("[\\s\\S]*\\n(\\s*)\\n[\\s\\S]*"))
            return false;
        StringBuffer stringbuffer = new StringBuffer();
        int i;
        if (renderinstructionattachment == null || renderinstructionattachment.getInstructions() == null || renderinstructionattachment.getInstructions().getRenderInstructions() == null)
        {
            stringbuffer.append(s);
            i = 0;
        } else
        {
            List<RenderInstruction> list = renderinstructionattachment.getInstructions().getRenderInstructions();
            ArrayList<Range> arraylist = new ArrayList<>();
            i = list.size();
            RenderInstruction renderinstruction;
            for (Iterator<RenderInstruction> iterator = list.iterator(); iterator.hasNext(); arraylist.add(new Range(renderinstruction.getStart().intValue(), renderinstruction.getEnd().intValue())))
                renderinstruction = iterator.next();

            // Sorting by start lets the gaps between ranges be appended left to right.
            Collections.sort(arraylist, RangeStartComparator.getInstance());
            int j = 0;
            Range range;
            // keep only the text outside the rendered ranges
            for (Iterator<Range> iterator1 = arraylist.iterator(); iterator1.hasNext(); j = range.end)
            {
                range = iterator1.next();
                // A range reaching past the text stops the scan, and the rest from j is appended
                // below. For "ab:x:cd" with range (2,5), the kept text is "abcd".
                if (range.start > s.length() || range.end > s.length())
                    break;
                stringbuffer.append(s.substring(j, range.start));
            }

            if (j < s.length())
                stringbuffer.append(s.substring(j, s.length()));
        }
        if (i <= 20)
        {
            String s1 = stringbuffer.toString().replaceAll("[\\n\\s]", "");
            if ((StringUtils.isNullOrEmpty(s1) || StringUtils.containsOnlyEmoji(s1)) && i + StringUtils.getEmojiList(s1).size() <= 20)
                return true;
        }
        return false;
    }

	/**
	 * Start and end offsets into the text. end is exclusive, because it is used as a substring
	 * bound.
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
     * Runs under tokenLock, so the callback is invoked while that lock is held.
     */
    private final class ExpiryTask extends TimerTask
    {

        private final ExpiryCallback callback;

        public ExpiryTask(ExpiryCallback pendingcallback)
        {
            callback = pendingcallback;
        }

        @Override
        public final void run()
        {
            synchronized (tokenLock)
            {
                // Only the most recently scheduled task may clear the token and fire the callback.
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
