/*
 * Keeps a local index of which groups each member belongs to, and runs group operations against
 * the server. Each operation builds an outgoing request and sends it through the communication
 * layer. On success the listener updates the roster store, usually persists, and fires one of the
 * event sources; several operations also forward failures to the error source. The index is built
 * from the contacts given to the constructor and kept current by addMembership and
 * removeMembership on member-list changes, creation, joins, leaves, kicks and bans. Listeners
 * registered in the constructor refresh affected groups in local storage when contacts, presence
 * or loaded groups change.
 */
package kik.core.profile;

import com.fenterex.core.domain.groups.model.GroupInfo;
import com.fenterex.core.domain.groups.model.GroupInfoImpl;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.Event;
import com.fenterex.events.EventListener;
import com.fenterex.events.EventMapper;
import com.fenterex.events.EventSource;
import com.fenterex.events.EventStream;
import com.fenterex.events.ExecutorEventSource;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.fenterex.events.SubscriptionBag;
import com.fenterex.groups.GroupSearchService;
import com.fenterex.util.ByteArrays;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kik.core.AccountInfo;
import kik.core.datatypes.Contact;
import kik.core.datatypes.ContactUpdate;
import kik.core.datatypes.Group;
import kik.core.datatypes.GroupData;
import kik.core.datatypes.UserJid;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.ChangeMemberAdminStatusRequest;
import kik.core.net.outgoing.CheckHashtagUniquenessRequest;
import kik.core.net.outgoing.GetGroupByHashtagRequest;
import kik.core.store.CoreStore;
import kik.core.net.outgoing.GetGroupDataFromInviteCodeRequest;
import kik.core.net.outgoing.GroupAckRequest;
import kik.core.net.outgoing.GroupAddUserRequest;
import kik.core.net.outgoing.GroupChangeNameRequest;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.GroupJoinByInviteCodeRequest;
import kik.core.net.outgoing.GroupJoinRequest;
import kik.core.net.outgoing.GroupLeaveRequest;
import kik.core.net.outgoing.KickBanFromGroupRequest;
import kik.core.search.GroupSearchResult;
import kik.core.xiphias.RpcRequest;
import kik.core.xiphias.RpcResponse;
import kik.core.util.ErrorReporter;
import kik.core.util.JidValidator;
import kik.core.util.StringUtils;
import kik.core.util.TimeUtils;

import lynx.stock.sdkutils.concurrent.PublicGroupSearchLoader;

import rx.Completable;

/**
 * One instance acts as group store, core store and public group search source; after dispose its
 * subscriptions and membership index are empty.
 */
public final class GroupManager implements GroupStore, CoreStore, PublicGroupSearchLoader.GroupSearch {

	private final SubscriptionBag subscriptions = new SubscriptionBag();
	/**
	 * Maps a member identifier to the identifiers of in-roster groups that list it. A key is
	 * removed once its set empties, so a missing key means no indexed groups. Each set is locked
	 * while it is changed.
	 */
	private final Map<String, Set<String>> groupsByMember = new HashMap<String, Set<String>>();
	/**
	 * Keyed by owner jid string plus the member set's hash code; holds the cgid of a failed
	 * creation so a retry with the same owner and members sends the same cgid. Success under that
	 * key removes the entry.
	 */
	private final Map<String, String> pendingCreations = new HashMap<String, String>();

	private final ICommunication communication;

	private final RosterStore storage;
	private final LocalStorage localStorage;

	/**
	 * Each source is assigned once in the constructor.
	 */
	private EventSource<GroupCreationRequest> groupCreatedSource;
	private EventSource<String> ackSource;
	private EventSource<GroupLeaveRequest> leftSource;
	private EventSource<Object> errorSource;
	private EventSource<String> groupChangeSource;
	private EventSource<List<Contact>> updatedContactsSource;

	private final ErrorReporter errorReporter;

	public enum HashtagAvailabilityState {
		AVAILABLE, UNAVAILABLE, INVALID, FETCHING, EMPTYTAG
	}

	public static enum PermissionChange {
		PROMOTE, DEMOTE
	}

	public GroupManager(Map<String, Contact> contacts, RosterStore storage, ICommunication communication,
			LocalStorage localStorage, ExecutorService executor, ErrorReporter errorReporter) {

		// This runs before storage and communication are assigned, which works because indexing
		// reads only the given contacts and writes only groupsByMember.
		this.indexMemberships(contacts);

		this.communication = communication;

		this.storage = storage;
		this.localStorage = localStorage;

		// The handlers are instance field initializers, so they already exist when the constructor
		// body reaches these lines. Contact events from both local storage and the roster store
		// share one handler.
		this.subscriptions.add(this.localStorage.getContactEvents(), this.contactUpdateHandler);
		this.subscriptions.add(this.storage.getContactChangeEvents(), this.contactUpdateHandler);
		this.subscriptions.add(this.localStorage.getPresence(), this.friendUpdateHandler);
		this.subscriptions.add(this.storage.getGroupsEvents(), this.groupsLoadedHandler);

		// Every source uses this manager as the sender and delivers events on the given executor.
		this.groupCreatedSource = new ExecutorEventSource<GroupCreationRequest>(this, executor);
		this.ackSource = new ExecutorEventSource<String>(this, executor);
		this.leftSource = new ExecutorEventSource<GroupLeaveRequest>(this, executor);
		this.errorSource = new ExecutorEventSource<Object>(this, executor);
		this.groupChangeSource = new ExecutorEventSource<String>(this, executor);
		this.updatedContactsSource = new ExecutorEventSource<List<Contact>>(this, executor);

		this.errorReporter = errorReporter;

	}

	@Override
	public void subscribeToConversation(final IConversation conversations) {

		// Only the selected conversation's owner id is passed on, so opening a group chat and
		// opening a one-to-one chat both go through groupOpenedHandler.
		subscriptions.add(conversations.getSelectionEvents(), (sender, conversation) -> this.groupOpenedHandler.onEvent(sender, conversation.getOwnerId()));
	}

	@Override
	public Event<String> getGroupChangeEvents() {

		return this.groupChangeSource.getEventStream();
	}

	@Override
	public EventStream<String> groupAckedEvent() {

		return this.ackSource.getEventStream();
	}

	@Override
	public EventStream<Object> errorEvent() {

		return this.errorSource.getEventStream();
	}

	@Override
	public EventStream<GroupCreationRequest> groupCreatedEvent() {

		return this.groupCreatedSource.getEventStream();
	}

	@Override
	public EventStream<GroupLeaveRequest> groupLeftEvent() {

		return this.leftSource.getEventStream();
	}

	/**
	 * Populate the groupsByMember hash map by iterating through each contact
	 * and looking for groups, then iterating through each group and adding the
	 * group id in the membership hash.
	 */
	private void indexMemberships(final Map<String, Contact> contacts) {

		// Only Group contacts contribute, and addMembership skips any group that is not in the
		// roster.
		for (final Contact c : contacts.values()) {
			if (c instanceof Group) {
				final Group g = (Group) c;

				for (final String contactJid : g.getMembers()) {
					addMembership(g, contactJid);
				}
			}
		}
	}

	@Override
	public void onGroupUpdated(final Group group) {

		notifyGroupUpdated(group);
	}

	/**
	 * Brings the index in line with the group's current member list, then saves the group to local
	 * storage.
	 */
	protected void notifyGroupUpdated(final Group group) {
		// A non-group jid is only reported, and processing continues.
		if (!JidValidator.isGroupJid(group)) {
			this.errorReporter.report(new Exception("GroupManager: groupUpdated, trying to cast"
					+ " userjid into group"));

		}

		// Old members come from a scan of every index entry for this group id, so the cost grows
		// with the number of indexed members.
		final List<String> oldMembers = new LinkedList<String>();
		for (final Map.Entry<String, Set<String>> entry : groupsByMember.entrySet()) {
			if (entry.getValue().contains(group.getIdentifier())) {
				oldMembers.add(entry.getKey());
			}
		}
		final List<String> newMembers = new LinkedList<String>();

		newMembers.addAll(group.getMembers());

		final List<String> membersAdded = new LinkedList<String>();
		final List<String> membersRemoved = new LinkedList<String>();

		// Comparing as sets ignores order and duplicates; when the sets are equal both diff lists
		// stay empty. Example: old {a, b}, new [b, c]: a is removed, b is dropped from newMembers,
		// and c remains as the only addition.
		if (!new HashSet<String>(oldMembers).equals(new HashSet<String>(newMembers))) {
			for (final String member : oldMembers) {
				if (!newMembers.contains(member)) {
					membersRemoved.add(member);
				} else {
					// Dropping the members present in both lists leaves newMembers with only the
					// additions.
					newMembers.remove(member);
				}
			}

			membersAdded.addAll(newMembers);
		}

		for (final String add : membersAdded) {
			this.addMembership(group, add);
		}

		for (final String remove : membersRemoved) {
			this.removeMembership(remove, group);
		}
		// The group is saved to local storage even when no membership changed.
		this.localStorage.updateContact(group);
	}

	/**
	 * Groups that are not in the roster are never indexed, so they never appear in getMemberships.
	 */
	private void addMembership(final Group group, final String member) {
		if (group.isInRoster()) {
			if (!groupsByMember.containsKey(member)) {
				groupsByMember.put(member, new HashSet<String>());
			}
			final Set<String> set = groupsByMember.get(member);

			// This lock is the same one removeMembership takes on the member's set.
			synchronized (set) {
				set.add(group.getIdentifier());
			}
		}
	}

	@Override
	public Promise<ChangeMemberAdminStatusRequest> promoteMember(final String groupId, final String contactId) {

		return changeAdminStatus(groupId, contactId, PermissionChange.PROMOTE);

	}

	/**
	 * Sends the request with resend-on-drop enabled. On success the group is looked up by the jid
	 * in the reply, not by the groupId argument. The contact jid from the reply is added as admin
	 * for PROMOTE and removed for DEMOTE, and a change event fires. Persist runs even when no
	 * group is found.
	 */
	private Promise<ChangeMemberAdminStatusRequest> changeAdminStatus(final String groupId,
			final String contactId, final PermissionChange change) {

		final ChangeMemberAdminStatusRequest changeReq = new ChangeMemberAdminStatusRequest(null, groupId,
				contactId, change);
		final Promise<ChangeMemberAdminStatusRequest> promise = Promises.wrap(communication
				.sendPacketResendOnDrop(changeReq, true));
		promise.addListener(new PromiseCallback<ChangeMemberAdminStatusRequest>() {
			@Override
			public void succeeded(final ChangeMemberAdminStatusRequest value) {
				super.succeeded(value);
				final String groupJid = value.getGroupJid();
				final Contact c = storage.getContactOrNull(groupJid, true);
				if ((c != null) && (c instanceof Group)) {
					if (change == PermissionChange.PROMOTE) {
						((Group) c).addAdmin(value.getContactJid());
					} else {
						((Group) c).removeAdmin(value.getContactJid());
					}
					storage.updateContact(c);
					groupChangeSource.fire(groupJid);
				}
				storage.persist();
			}
		});

		// The caller gets the same promise the listener was added to.
		return promise;

	}

	@Override
	public Promise<ChangeMemberAdminStatusRequest> demoteMember(final String groupId, final String contactId) {

		return changeAdminStatus(groupId, contactId, PermissionChange.DEMOTE);
	}

	@Override
	public Promise<GroupData> fetchGroupByHashtag(final String hashtag) {

		final Promise<Object> promise = Promises.wrap(communication.sendPacket(new GetGroupByHashtagRequest(
				hashtag)));

		// The raw reply is converted to GroupData by the shared GroupExtractor instance.
		return Promises.map(promise, GroupExtractor.getInstance());
	}

	@Override
	public Promise<KickBanFromGroupRequest> banMember(final String groupId, final String contactId,
			final boolean delete, final boolean ban) {

		// Ban takes priority over delete, delete alone kicks, and neither flag means unban.
		// Example: delete=true, ban=true sends a ban request.
		final KickBanFromGroupRequest req = ban ? KickBanFromGroupRequest.requestBanUser(null, groupId, contactId)
				: delete ? KickBanFromGroupRequest.requestKickUser(null, groupId, contactId)
						: KickBanFromGroupRequest.requestUnbanUser(null, groupId, contactId);
		final Promise<KickBanFromGroupRequest> kickRequest = Promises.wrap(communication.sendPacket(req));

		kickRequest.addListener(new PromiseCallback<KickBanFromGroupRequest>() {

			@Override
			public void succeeded(final KickBanFromGroupRequest value) {
				final Contact c = storage.getContactOrNull(groupId, true);
				// Only a kick or a ban changes the local group, removing the member and its index
				// entry; a ban also adds the id to blocked ids. An unban reaches only persist.
				if ((delete || ban) && c instanceof Group) {
					((Group) c).removeMember(contactId);
					if (ban) {
						((Group) c).getBlockedIds().add(contactId);
					}
					removeMembership(contactId, (Group) c);
					storage.updateContact(c);
					groupChangeSource.fire(groupId);
				}
				storage.persist();
			}
		});

		return kickRequest;
	}

	/**
	 * The public groups whose hashtag holds the query, through the group search service; the one
	 * whose hashtag is the query is the exact match, the others are related. A search the service
	 * limits comes back restricted.
	 */
	@Override
	public Promise<GroupSearchResult> findGroups(final String query) {
		// Only the value used for comparison has one leading '#' stripped; the query is sent
		// unchanged. Example: "#cats" is sent as "#cats" and compared as "cats".
		final String wanted = query == null ? "" : query.replaceFirst("^#", "");
		final GroupSearchService.FindGroupsRequest request = GroupSearchService.FindGroupsRequest.newBuilder()
				.setQuery(query == null ? "" : query).build();
		return Promises.map(RpcRequest.create(request).send(communication), new EventMapper<RpcResponse, GroupSearchResult>() {
			@Override
			public GroupSearchResult map(final RpcResponse response) {
				final GroupSearchService.FindGroupsResponse found = (GroupSearchService.FindGroupsResponse) response.getResponse();
				GroupInfo exact = null;
				final List<GroupInfo> related = new ArrayList<GroupInfo>();
				for (final GroupSearchService.LimitedGroupDetails details : found.getMatchList()) {
					final GroupInfo group = GroupInfoImpl.GroupInfoBuilder.fromDetails(details).build();
					final String hashtag = group.getHashtag() == null ? null : group.getHashtag().replaceFirst("^#", "");
					// The first hashtag equal to the query, ignoring case, becomes the exact
					// match; later equal ones go to related. A null hashtag never matches, because
					// equalsIgnoreCase returns false for null.
					if (exact == null && wanted.equalsIgnoreCase(hashtag)) {
						exact = group;
					} else {
						related.add(group);
					}
				}
				// The restricted flag is set only for the RATE_LIMIT_EXCEEDED result.
				return new GroupSearchResult(exact, related,
						found.getResult() == GroupSearchService.FindGroupsResponse.Result.RATE_LIMIT_EXCEEDED);
			}
		});
	}

	/**
	 * Removes the group id from the member's set and deletes the key once the set is empty; an
	 * unknown member is a no-op.
	 */
	protected void removeMembership(final String member, final Group group) {

		final Set<String> set = groupsByMember.get(member);
		if (set != null) {
			synchronized (set) {
				set.remove(group.getIdentifier());
				if (set.isEmpty()) {
					groupsByMember.remove(member);
				}
			}
		}
	}

	@Override
	public Set<String> getGroupsForMember(final String name) {
		// An unknown name gives a new empty set, not null.
		final Contact c = storage.getContactOrNull(name, true);
		if (c == null) {
			return new HashSet<String>();
		}
		return getMemberships(c);
	}

	public Set<String> getMemberships(final Contact contact) {

		final Set<String> set = groupsByMember.get(contact.getIdentifier());
		if (set == null) {
			return new HashSet<String>();
		}

		// Returns a copy, so callers can iterate or change it without touching the index.
		return new HashSet<String>(set);
	}

	/** Whether the jid is the user's own, as the roster marks it. */
	private boolean isSelf(final String jid) {
		// Uses getContactById, unlike the getContactOrNull lookups elsewhere in this class.
		final Contact contact = storage.getContactById(jid);
		return (contact != null) && contact.isSelf();
	}

	@Override
	public List<Group> getGroups() {

		final List<Group> groups = new ArrayList<Group>();

		for (final Contact c : storage.getAllContacts()) {
			// Only active groups are returned; leaveGroup marks a group inactive, so left groups
			// drop out here.
			if ((c instanceof Group) && ((Group) c).isActive()) {
				groups.add((Group) c);
			}
		}

		return groups;
	}

	@Override
	public Group findGroup(final String groupId, final boolean allowCreate) {

		// A null id fails at once, before any storage lookup.
		if (groupId == null) {
			throw new IllegalArgumentException("Can't get group for null identifier");
		}

		final Contact contact = this.storage.getContactOrNull(groupId, !allowCreate);

		Group group = null;

		if (contact instanceof Group) {
			group = (Group) contact;
		}

		// With allowCreate, a missing id or a non-group contact under it yields a new Group built
		// from the id, which is stored and persisted; without it, such cases return null.
		if ((group == null) && allowCreate) {

			group = Group.fromJid(groupId);
			this.storage.updateContact(group);
			this.storage.persist();
		}

		return group;
	}

	@Override
	public void acknowledgeGroup(final String groupJid) {

		// On success only the needsAck flag is cleared and the contact updated, with no persist
		// call; a failure goes to the error source.
		final Promise<GroupAckRequest> promise = Promises.wrap(this.communication.sendPacket(new GroupAckRequest(
				null, groupJid)));

		promise.addListener(new PromiseCallback<GroupAckRequest>() {

			@Override
			public void succeeded(final GroupAckRequest value) {

				final String jid = value.getGroupJid();

				final Contact contact = GroupManager.this.storage.getContactOrNull(jid, true);

				if ((contact != null) && (contact instanceof Group)) {

					final Group group = (Group) contact;
					group.setNeedsAck(false);
					GroupManager.this.storage.updateContact(group);
				}
			}

			@Override
			public void failed(final Throwable error) {

				GroupManager.this.errorSource.fire(error);
			}

		});
	}

	@Override
	public Promise<Group> createNewGroup(final String uuid, final String groupName, final Jid owner,
			final Set<Jid> members) {

		final GroupCreationRequest addGroupRequest;

		final String jidString = owner == null ? null : owner.toString();
		// Example: owner "a@b" with a member set whose hash is 12345 gives "a@b12345". Equal sets
		// have equal hash codes by the Set contract whatever their order, and a null owner
		// contributes "null".
		final String key = jidString + members.hashCode();
		if (this.pendingCreations.containsKey(key)) {

			// A retry after a failure carries the cgid of the failed attempt.
			final String cgid = this.pendingCreations.get(key);
			addGroupRequest = new GroupCreationRequest(null, uuid, groupName, jidString, toJidStrings(members), cgid);
		} else {
			addGroupRequest = new GroupCreationRequest(null, uuid, groupName, jidString, toJidStrings(members));
		}

		// Read back from the request so the failure path can store it under the same key.
		final String cgid = addGroupRequest.getCgid();
		final Promise<GroupCreationRequest> promise = Promises.wrap(this.communication.sendPacket(addGroupRequest));
		promise.addListener(new PromiseCallback<GroupCreationRequest>() {
			@Override
			public void succeeded(final GroupCreationRequest value) {
				// The group is stored first, then notifyGroupUpdated indexes its members and also
				// writes it to local storage.
				storage.updateContact(value.getGroup());
				notifyGroupUpdated(value.getGroup());
				if (!value.getGroup().isPublic()) {
					// For non-public groups, each member that is known but not in the roster is
					// fetched by jid.
					for (final String participant : value.getGroup().getMembers()) {
						final Contact contact = storage.getContactOrNull(participant, true);

						if ((contact != null) && !contact.isInRoster()) {

							storage.fetchContact(UserJid.parse(contact.getIdentifier()));
						}

					}
				}
				storage.persist();
				groupCreatedSource.fire(value);
				// Success forgets any cgid remembered for this owner and member set.
				pendingCreations.remove(key);
			}

			@Override
			public void failed(final Throwable error) {
				if (error instanceof StanzaException) {
					StanzaException stanzaError = (StanzaException) error;

					// For error code 202, each jid listed in the error is acknowledged as a group
					// and the roster store is refreshed.
					if (stanzaError.getErrorCode() == 202) {
						for (String errorParticipant : (List<String>) stanzaError.getErrorJids()) {
							acknowledgeGroup(errorParticipant);
						}
						storage.refresh();
					}
				}

				// Every failure, including code 202, remembers the cgid for a retry.
				pendingCreations.put(key, cgid);
				errorSource.fire(error);

			}

		});

		return Promises.map(promise, new EventMapper<GroupCreationRequest, Group>() {
			@Override
			public Group map(GroupCreationRequest req) {
				return promise.getResult().getGroup();
			}
		});
	}

	@Override
	public Promise<Group> loadGroupByInviteCode(final String inviteCode) {
		// Loading allows a longer timeout period (15000) than previewing (5000).
		final Promise<GetGroupDataFromInviteCodeRequest> res = requestInviteCodeData(inviteCode, 15000);

		return Promises.map(res, new EventMapper<GetGroupDataFromInviteCodeRequest, Group>() {
			@Override
			public Group map(GetGroupDataFromInviteCodeRequest value) {
				Group group = null;

				// A reply with no jid resolves to null instead of failing.
				if (value.getJidString() == null) {
					return null;
				}

				final GroupData groupData = value.getGroup();

				// With allowCreate, a group unknown locally is created first. Name, hashtag and
				// picture are then copied from the reply without a persist call.
				group = findGroup(value.getJidString(), true);
				group.setDisplayName(groupData.getName());
				group.setHashtag(groupData.getHashtag());
				group.setProfilePictureUrl(groupData.getPicUrl());

				storage.updateContact(group);

				return group;
			}
		});
	}

	/*
	 * Requests the data to preview a group.
	 */
	@Override
	public Promise<GroupData> previewGroup(final String inviteCode) {
		final Promise<GetGroupDataFromInviteCodeRequest> res = requestInviteCodeData(inviteCode, 5000);

		return Promises.map(res, new EventMapper<GetGroupDataFromInviteCodeRequest, GroupData>() {
			@Override
			public GroupData map(GetGroupDataFromInviteCodeRequest value) {

				return value.getGroup();
			}
		});
	}

	/**
	 * @param encodedKey
	 *            the invite code
	 * @param timeout
	 *            the timeout period of the request
	 * @return GetGroupDataFromInviteCodeRequest
	 */
	private Promise<GetGroupDataFromInviteCodeRequest> requestInviteCodeData(final String encodedKey,
			final int timeout) {

		// A separate promise is returned and relayed from the send promise, so early failures
		// reach the caller through the same type.
		final Promise<GetGroupDataFromInviteCodeRequest> res = new Promise<GetGroupDataFromInviteCodeRequest>();

		final byte[] key;
		try {
			// A decode error fails the promise right away, and no packet is sent.
			key = ByteArrays.decode(encodedKey, 16);
		} catch (IOException e) {
			res.fail(new Throwable("Could not decode invite code"));
			return res;
		}

		final GetGroupDataFromInviteCodeRequest requestNonNullInviteCode = GetGroupDataFromInviteCodeRequest
				.GetGroupDataFromInviteCodeRequest(key);

		// Both this check and the one on the send promise fail the result instead of throwing.
		if (requestNonNullInviteCode == null) {
			res.fail(new Throwable("Invite code request was null"));
			return res;
		}

		requestNonNullInviteCode.setTimeoutPeriod(timeout);

		final Promise<GetGroupDataFromInviteCodeRequest> promise = Promises
				.wrap(communication.sendPacket(requestNonNullInviteCode));

		if (promise == null) {
			res.fail(new Throwable("Invite code promise was null"));
			return res;
		}

		promise.addListener(new PromiseCallback<GetGroupDataFromInviteCodeRequest>() {

			@Override
			public void succeeded(final GetGroupDataFromInviteCodeRequest value) {
				GetGroupDataFromInviteCodeRequest response = value;

				res.resolve(response);
			}

			@Override
			public void failed(final Throwable error) {
				res.fail(error);
			}
		});

		return res;
	}

	private static List<String> toJidStrings(final Set<Jid> jids) {

		// Presized to the set; the set's iteration order decides the list order.
		final List<String> ret = new ArrayList<String>(jids.size());
		for (final Jid j : jids) {
			ret.add(j.toString());
		}
		return ret;
	}

	@Override
	public Promise<Group> addMembers(final Jid groupJid, final Set<Jid> members) {

		final GroupAddUserRequest addGroupRequest = new GroupAddUserRequest(null, groupJid.toString(),
				toJidStrings(members));
		final Promise<GroupAddUserRequest> promise = Promises.wrap(communication.sendPacket(addGroupRequest));

		promise.addListener(new PromiseCallback<GroupAddUserRequest>() {
			@Override
			public void succeeded(final GroupAddUserRequest value) {
				// If the group is not known locally, no member is added, no change event fires,
				// and only persist runs.
				final Group group = findGroup(value.getGroupJid(), false);
				for (final String contact : value.getInvitedContacts()) {
					if (group != null) {
						group.addMember(contact);
						addMembership(group, contact);
						// The group is written once for each invited contact.
						storage.updateContact(group);

						if (!group.isPublic()) {
							final Contact friend = storage.getContactOrNull(contact, true);

							if ((friend != null) && !friend.isInRoster()) {

								storage.fetchContact(UserJid.parse(friend.getIdentifier()));
							}
						}
					}
				}
				if (group != null) {
					groupChangeSource.fire(group.getIdentifier());
				}

				storage.persist();
			}

			@Override
			public void failed(final Throwable error) {
				errorSource.fire(error);

			}

		});

		return Promises.map(promise, new EventMapper<GroupAddUserRequest, Group>() {
			@Override
			public Group map(GroupAddUserRequest req) {
				// Looks the group up again without creating it, so this can be null when the group
				// is not stored locally.
				return findGroup(req.getGroupJid(), false);
			}
		});
	}

	@Override
	public Promise<Group> joinGroup(final String groupName, final String inviteCode, final String groupJid,
			final String inviteSource, final String csid) {
		Promise<Group> promise = null;

		// A non-empty invite code selects the invite-code join; otherwise a direct join is sent
		// with the user's own bare jid.
		if (!StringUtils.isEmpty(inviteCode)) {

			final GroupJoinByInviteCodeRequest groupJoinRequest = new GroupJoinByInviteCodeRequest(inviteCode,
					groupJid, inviteSource);
			final Promise<GroupJoinByInviteCodeRequest> joinRequest = Promises.wrap(communication
					.sendPacket(groupJoinRequest));

			joinRequest.addListener(new PromiseCallback<GroupJoinByInviteCodeRequest>() {

				@Override
				public void succeeded(final GroupJoinByInviteCodeRequest value) {
					super.succeeded(value);

					// allowCreate is true, so the group exists locally after a successful join
					// even if it was not stored before; the server's reply gives its members.
					final Group group = value.getGroup() != null ? value.getGroup() : findGroup(groupJid, true);

					group.setDisplayName(groupName);
					// Brings the index in line with the member list of the joined group.
					onGroupUpdated(group);
					storage.updateContact(group);
					storage.persist();
				}

				@Override
				public void failed(final Throwable error) {

					errorSource.fire(error);
				}

			});

			promise = Promises.map(joinRequest, new EventMapper<GroupJoinByInviteCodeRequest, Group>() {

				@Override
				public Group map(final GroupJoinByInviteCodeRequest value) {

					// Looked up with allowCreate, so a local group always exists for the jid.
					return findGroup(groupJid, true);
				}
			});

		} else {

			// The user's own jid comes from account info read from local storage.
			final AccountInfo info = AccountInfo.from(this.localStorage);
			final kik.core.datatypes.Jid selfJid = info.getJid();
			final GroupJoinRequest joinReq = new GroupJoinRequest(groupName, groupJid, selfJid.getBareJid(),
					csid);
			final Promise<GroupJoinRequest> res = Promises.wrap(communication.sendPacket(joinReq));

			res.addListener(new PromiseCallback<GroupJoinRequest>() {

				@Override
				public void succeeded(final GroupJoinRequest value) {
					super.succeeded(value);

					// the server's reply gives the group's members
					final Group g = value.getGroup() != null ? value.getGroup() : findGroup(groupJid, true);

					// The error is reported only when a reporter was supplied, and the join is
					// still applied.
					if (!JidValidator.isGroupJid(g) && (errorReporter != null)) {
						errorReporter.report(new Exception("GroupManager: joinGroup, Tried"
								+ " to cast a userJid into a group"));
					}

					g.setDisplayName(groupName);
					onGroupUpdated(g);
					storage.updateContact(g);
					storage.persist();
				}

				@Override
				public void failed(final Throwable error) {

					errorSource.fire(error);

				}

			});

			promise = Promises.map(res, new EventMapper<GroupJoinRequest, Group>() {

				@Override
				public Group map(final GroupJoinRequest value) {

					return findGroup(groupJid, true);
				}
			});
		}
		return promise;
	}

	@Override
	public Promise<Group> changeGroupName(final String identifier, final String name) {

		final Promise<GroupChangeNameRequest> promise = Promises.wrap(communication
				.sendPacket(new GroupChangeNameRequest(null, identifier, name)));

		promise.addListener(new PromiseCallback<GroupChangeNameRequest>() {

			@Override
			public void succeeded(final GroupChangeNameRequest value) {
				// The name is changed locally only after the server accepts it, and only for a
				// group already stored.
				final Group group = findGroup(identifier, false);
				if (group != null) {
					group.setDisplayName(name);
					storage.updateContact(group);
					groupChangeSource.fire(identifier);
				}
				storage.persist();
			}
		});

		return Promises.map(promise, new EventMapper<GroupChangeNameRequest, Group>() {
			@Override
			public Group map(GroupChangeNameRequest req) {
				// Unlike the listener, this mapping creates the group when it is missing.
				return findGroup(identifier, true);
			}
		});
	}

	@Override
	public Promise<HashtagAvailabilityState> checkHashtagAvailability(final String hashtag) {

		final CheckHashtagUniquenessRequest isAvailable = new CheckHashtagUniquenessRequest(hashtag);
		return Promises.map(Promises.wrap(communication.sendPacket(isAvailable)),
				new EventMapper<Object, HashtagAvailabilityState>() {

					@Override
					public HashtagAvailabilityState map(final Object request) {
						// The raw reply object is cast to the request type, and its final context
						// is cast to the state enum.
						return (HashtagAvailabilityState) ((CheckHashtagUniquenessRequest) request)
								.getFinalContext();
					}
				});
	}

	@Override
	public Promise<Group> leaveGroup(final Group group) {
		final GroupLeaveRequest leave = new GroupLeaveRequest(null, group.getIdentifier());
		// The leaving flag is set before sending and cleared again only on failure.
		group.setLeaving(true);

		final Promise<GroupLeaveRequest> leavePromise = Promises.wrap(communication.sendPacket(leave));

		leavePromise.addListener(new PromiseCallback<GroupLeaveRequest>() {

			@Override
			public void succeeded(final GroupLeaveRequest value) {

				final String groupJid = value.getGroupJid();

				final Group group = findGroup(groupJid, false);

				if (group != null) {

					// On success the group is marked not joined, inactive and left, and every
					// member's index entry for it is removed.
					group.setJoined(false);
					group.setActive(false);

					group.setLeft(true);

					storage.updateContact(group);

					for (final String member : group.getMembers()) {
						removeMembership(member, group);
					}
				}

				storage.persist();
				// The left event fires even when the group is not found locally.
				leftSource.fire(value);
			}

			@Override
			public void failed(final Throwable error) {

				group.setLeaving(false);
				errorSource.fire(error);

			}

		});

		return Promises.map(leavePromise, new EventMapper<GroupLeaveRequest, Group>() {

			@Override
			public Group map(final GroupLeaveRequest value) {

				// Resolves to the group object that was passed in, not the one looked up by jid.
				return group;
			}
		});
	}

	@Override
	public void dispose() {

		// Only subscriptions and the index are cleared; the event sources and pendingCreations
		// stay as they are.
		subscriptions.clear();
		groupsByMember.clear();
	}

	/**
	 * For a stored non-public group, adds a "group-add-all" friend attribute to every member other
	 * than the user. Otherwise, unless the id is the user's own, the id is fetched as a user jid.
	 */
	private final EventListener<String> groupOpenedHandler = new EventListener<String>() {
		@Override
		public void onEvent(final Object source, final String identifier) {

			final Group group = GroupManager.this.findGroup(identifier, false);

			if ((group != null) && !group.isPublic()) {

				final List<String> participants = new ArrayList<String>(group.getMembers());

				final List<Contact> list = new ArrayList<Contact>();

				// One attachment is built per call and shared by all members. It carries the group
				// jid's local part and the current time.
				FriendAttributeMessageAttachment attachment = new FriendAttributeMessageAttachment(
						"group-add-all", null, null, null, group.getJid().getLocalPart(), false, "",
						TimeUtils.now(), false);
				// Loops over a copy of the member list, so changes to the group during the loop do
				// not affect it.
				for (int x = 0; x < participants.size(); x++) {
					final String groupParticipant = participants.get(x);
					if (!GroupManager.this.isSelf(groupParticipant)) {
						final Contact estimatedContactBasedOnGroupMembers = GroupManager.this.storage.getContactOrNull(groupParticipant, false);
						list.add(estimatedContactBasedOnGroupMembers);
						GroupManager.this.storage.addFriendAttribute(attachment,
								UserJid.parse(groupParticipant));
					}
				}

			} else if (!GroupManager.this.isSelf(identifier)) {
				GroupManager.this.storage.fetchContact(UserJid.parse(identifier));
			}

		}
	};

	/**
	 * When a non-group contact changes, every indexed group listing it is saved again to local
	 * storage; updates to group contacts are ignored.
	 */
	private final EventListener<Contact> contactUpdateHandler = new EventListener<Contact>() {
		@Override
		public void onEvent(final Object source, final Contact contact) {

			if ((contact != null) && !(contact instanceof Group)) {
				for (final String jid : GroupManager.this.getMemberships(contact)) {
					// Skips null ids in the membership set.
					if (jid != null) {
						final Group group = GroupManager.this.findGroup(jid, false);
						if (group != null) {
							GroupManager.this.localStorage.updateContact(group);
						}
					}
				}

			}
		}
	};

	/**
	 * A presence update has an effect only when its jid names a stored group, which is then saved
	 * again to local storage.
	 */
	private final EventListener<ContactUpdate> friendUpdateHandler = new EventListener<ContactUpdate>() {

		@Override
		public void onEvent(final Object source, final ContactUpdate update) {

			if (update != null) {
				// allowCreate is false, so only an existing group entry is looked up and nothing
				// is created for the jid.
				final Group group = GroupManager.this.findGroup(update.getJid(), false);
				if (group != null) {
					GroupManager.this.localStorage.updateContact(group);
				}
			}
		}
	};

	/**
	 * For each loaded group, sends an acknowledgement if it is active and still needs one, brings
	 * the index in line, stores the group and fires a change event. A group with a user jid is
	 * reported after it is processed, and the whole list is then saved to local storage.
	 */
	private final EventListener<List<Group>> groupsLoadedHandler = new EventListener<List<Group>>() {
		@Override
		public void onEvent(final Object source, final List<Group> groups) {

			if (groups != null) {
				for (final Group group : groups) {

					if (group.isActive() && group.needsAck()) {
						// The acknowledgement is asynchronous; needsAck is cleared later, when the
						// server replies.
						GroupManager.this.acknowledgeGroup(group.getIdentifier());
					}

					GroupManager.this.onGroupUpdated(group);
					GroupManager.this.storage.updateContact(group);

					GroupManager.this.groupChangeSource.fire(group.getIdentifier());

					if (!JidValidator.isGroupJid(group)) {
						GroupManager.this.errorReporter.report(new Exception(
								"GroupManager: Group updated, group has a user jid"));
					}
				}
				GroupManager.this.localStorage.saveGroups(groups);
			}
		}
	};
	/**
	 * Changes only the local group and sends no packet. A missing group gives an error Completable
	 * instead of throwing.
	 */
	@Override
	public Completable setMaxMembers(final String groupJid, final int maxMembers) {
		Group group;
		Completable result;

		group = this.findGroup(groupJid, false);

		if (group == null) {
			result = Completable.error(new RuntimeException("Group not found"));
		} else {
			group.setMaxMembers(maxMembers);
			this.storage.updateContact(group);
			result = Completable.complete();
		}
		return result;
	}
}
