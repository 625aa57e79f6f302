/*
 * Carries a friend-attribution record: a type, a referrer and an optional group parsed into Jid
 * objects, plus name, URL, body, reply marker, timestamp, local marker and id. Type strings are
 * parsed into FriendAttributionType by setType and turned back into strings by getTypeString.
 * getContext builds a string map from the enum, with type and reply always present and other keys
 * only for some types. Whether the attachment notifies is fixed from the body at construction,
 * while shouldDisplay reads the current body.
 */
package kik.core.datatypes.messageExtensions;

import java.util.HashMap;

import kik.core.datatypes.Jid;
import kik.core.util.StringUtils;
import kik.core.util.TimeUtils;

public class FriendAttributeMessageAttachment extends MessageAttachment {
    /**
     * These are the wire strings for each attribution type. setType maps each one to its enum
     * constant and getTypeString maps it back, except that the default string parses to DEFAULT
     * while DEFAULT is written back as the empty string.
     */
    public static final String ADDRESS_BOOK_MATCHING_STRING = "address-book-matching";
    public static final String BOT_MENTION_REPLY_STRING = "bot-mention-reply";
    public static final String BOT_MENTION_STRING = "bot-mention";
    public static final String BOT_SHOP_STRING = "bot-shop";
    public static final String CARD_OPEN_CONVERSATION_STRING = "card-open-conversation";
    public static final String CARD_OPEN_PROFILE_STRING = "card-open-profile";
    public static final String CARD_SEND_TO_KIK_USER_STRING = "card-sendKikToUser";
    public static final String DEEP_LINK_STRING = "deep-link";
    public static final String DEFAULT_ATTRIBUTION_STRING = "default";
    public static final String EXPLICIT_USERNAME_SEARCH_STRING = "explicit-username-search";
    public static final String FIND_PEOPLE_AD_STRING = "find-people-ad";
    public static final String FUZZY_MATCHING_STRING = "fuzzy-matching";
    public static final String GROUP_ADD_ALL_STRING = "group-add-all";
    public static final String GROUP_INFO_ADD_STRING = "group-info-add";
    public static final String GROUP_INFO_MENU_ADD_STRING = "group-info-menu-add";
    public static final String GROUP_MEMBER_ADD_STRING = "group-member-add";
    public static final String GROUP_MENU_ADD_STRING = "group-menu-add";
    public static final String INLINE_PROMOTED_STRING = "inline-promoted";
    public static final String INLINE_USERNAME_SEARCH_STRING = "inline-username-search";
    public static final String LINK_ATTRIBUTION_STRING = "link-attribution";
    public static final String PROMOTED_CHATS_LIST_STRING = "promoted-chats-list";
    public static final String PULL_USERNAME_SEARCH_STRING = "pull-username-search";
    public static final String SEND_TO_USERNAME_SEARCH_STRING = "send-to-username-search";
    public static final String TALK_TO_AD_STRING = "talk-to-ad";
    public static final String USERNAME_MENTION_STRING = "username-mention";
    public static final String VIRAL_INVITE_STRING = "viral-invite";
    public static final String WEB_KIK_ME_STRING = "web-kik-me";
    /**
     * Null when no group JID string was given; setGroupJid parses the string into this field.
     */
    private Jid _groupJid;
    /**
     * Stays 0 unless the id-taking constructor or setId assigns it.
     */
    private int _id;
    private String _name;
    private String _url;
    private String _body;
    private Jid _referrer;
    /**
     * Never null after construction, because setType falls back to UNKNOWN for any unmatched or
     * null string; getContext and getTypeString switch on this field.
     */
    private FriendAttributionType _type;
    /**
     * Package-private, unlike the other fields, so code in the same package can read or change it
     * without setReply.
     */
    boolean _reply;
    private long _timestamp;
    private boolean _local;


    /**
     * Delegates all shared setup to the other constructor first, then sets the id, which that
     * constructor leaves at 0.
     */
    public FriendAttributeMessageAttachment(int id, String type, String ref, String name, String url, String groupJid, boolean isReply, String body, long timestamp, boolean isLocal) {
        this(type, ref, name, url, groupJid, isReply, body, timestamp, isLocal);
        _id = id;
    }

    public FriendAttributeMessageAttachment(String type, String ref, String name, String url, String groupJid, boolean isReply, String body, long timestamp, boolean isLocal) {
        // The attachment is always part of history, and it asks for notification only when the
        // body is non-empty; this choice is final, so a later setBody does not change it.
        super(true, !StringUtils.isNullOrEmpty(body));
        setType(type);
        // Referrer and group strings are parsed into Jid objects here; a null string gives a null
        // field.
        setReferrer(ref);
        _name = name;
        _url = url;
        setGroupJid(groupJid);
        _body = body;
        _reply = isReply;
        _timestamp = timestamp;
        _local = isLocal;
    }

    /**
     * Builds a locally created attachment stamped with the current time. The group's full JID
     * string is passed in the referrer position, while name, URL and group JID stay null and reply
     * is false. For example, a null groupJid gives a null referrer, and a null or empty body means
     * the attachment does not ask for notification.
     */
    public static FriendAttributeMessageAttachment getLocalFAMA(String type, Jid groupJid, String body) {
        return new FriendAttributeMessageAttachment(type, groupJid == null ? null : groupJid.getFullJid(), null, null, null, false, body, TimeUtils.now(), true);
    }

    /**
     * Type and reply are always present, and only some types add more. For example, a DEEP_LINK
     * attachment with URL u gives the type deep-link, its reply text and url u, while a
     * GROUP_INFO_ADD attachment gives jid instead of url.
     */
    public HashMap<String, String> getContext() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", getTypeString());
        // The reply flag is stored as the text true or false.
        map.put("reply", Boolean.toString(getReply()));
        // Types not listed below add nothing more; a null name or URL is stored as a null value,
        // which HashMap allows.
        switch (_type) {
            case WEB_KIK_ME:
            case DEEP_LINK:
                map.put("url", _url);
                break;
            case GROUP_ADD_ALL:
            case GROUP_INFO_MENU_ADD:
            case GROUP_MENU_ADD:
            case GROUP_INFO_ADD:
                // This is the empty string when no group is set, so the jid key is always present
                // for these four types.
                map.put("jid", getGroupJidString());
                break;
            case CARD_OPEN_PROFILE:
            case CARD_OPEN_CONVERSATION:
            case CARD_SEND_TO_KIK_USER:
                map.put("name", _name);
                map.put("url", _url);
                break;
        }
        return map;
    }

    private String getGroupJidString() {
        // Falls back to the empty string, so callers get a non-null value when no group is set.
        return (_groupJid != null ? StringUtils.sanitize(_groupJid.getFullJid()) : "");
    }

    public FriendAttributionType getType() {
        return _type;
    }

    /**
     * Each enum constant maps to its wire string. DEFAULT, UNKNOWN and anything unlisted map to
     * the empty string, which setType would parse back as UNKNOWN.
     */
    public String getTypeString() {
        switch (_type) {
            case ADDRESS_BOOK_MATCHING:
                return ADDRESS_BOOK_MATCHING_STRING;
            case BOT_MENTION:
                return BOT_MENTION_STRING;
            case USERNAME_MENTION:
                return USERNAME_MENTION_STRING;
            case EXPLICIT_USERNAME_SEARCH:
                return EXPLICIT_USERNAME_SEARCH_STRING;
            case INLINE_USERNAME_SEARCH:
                return INLINE_USERNAME_SEARCH_STRING;
            case GROUP_ADD_ALL:
                return GROUP_ADD_ALL_STRING;
            case GROUP_INFO_ADD:
                return GROUP_INFO_ADD_STRING;
            case GROUP_MEMBER_ADD:
                return GROUP_MEMBER_ADD_STRING;
            case GROUP_INFO_MENU_ADD:
                return GROUP_INFO_MENU_ADD_STRING;
            case GROUP_MENU_ADD:
                return GROUP_MENU_ADD_STRING;
            case CARD_OPEN_PROFILE:
                return CARD_OPEN_PROFILE_STRING;
            case CARD_OPEN_CONVERSATION:
                return CARD_OPEN_CONVERSATION_STRING;
            case CARD_SEND_TO_KIK_USER:
                return CARD_SEND_TO_KIK_USER_STRING;
            case WEB_KIK_ME:
                return WEB_KIK_ME_STRING;
            case TALK_TO_AD:
                return TALK_TO_AD_STRING;
            case FIND_PEOPLE_AD:
                return FIND_PEOPLE_AD_STRING;
            case PROMOTED_CHATS_LIST:
                return PROMOTED_CHATS_LIST_STRING;
            case INLINE_PROMOTED:
                return INLINE_PROMOTED_STRING;
            case VIRAL_INVITE:
                return VIRAL_INVITE_STRING;
            case BOT_SHOP:
                return BOT_SHOP_STRING;
            case BOT_MENTION_REPLY:
                return BOT_MENTION_REPLY_STRING;
            case FUZZY_MATCHING:
                return FUZZY_MATCHING_STRING;
            case DEEP_LINK:
                return DEEP_LINK_STRING;
            case PULL_USERNAME_SEARCH:
                return PULL_USERNAME_SEARCH_STRING;
            case SEND_TO_USERNAME_SEARCH:
                return SEND_TO_USERNAME_SEARCH_STRING;
            case LINK_ATTRIBUTION:
                // Uses the literal instead of LINK_ATTRIBUTION_STRING; the two values are equal.
                return "link-attribution";
            case DEFAULT:
            case UNKNOWN:
            default:
                return "";
        }
    }

    /**
     * Compares with equals against the constants, so matching is exact and case-sensitive, and a
     * null argument matches nothing and gives UNKNOWN. For example, Deep-Link gives UNKNOWN while
     * deep-link gives DEEP_LINK.
     */
    public void setType(String type) {
        if (ADDRESS_BOOK_MATCHING_STRING.equals(type)) {
            _type = FriendAttributionType.ADDRESS_BOOK_MATCHING;
        } else if (EXPLICIT_USERNAME_SEARCH_STRING.equals(type)) {
            _type = FriendAttributionType.EXPLICIT_USERNAME_SEARCH;
        } else if (INLINE_USERNAME_SEARCH_STRING.equals(type)) {
            _type = FriendAttributionType.INLINE_USERNAME_SEARCH;
        } else if (INLINE_PROMOTED_STRING.equals(type)) {
            _type = FriendAttributionType.INLINE_PROMOTED;
        } else if (CARD_OPEN_PROFILE_STRING.equals(type)) {
            _type = FriendAttributionType.CARD_OPEN_PROFILE;
        } else if (CARD_OPEN_CONVERSATION_STRING.equals(type)) {
            _type = FriendAttributionType.CARD_OPEN_CONVERSATION;
        } else if (CARD_SEND_TO_KIK_USER_STRING.equals(type)) {
            _type = FriendAttributionType.CARD_SEND_TO_KIK_USER;
        } else if (WEB_KIK_ME_STRING.equals(type)) {
            _type = FriendAttributionType.WEB_KIK_ME;
        } else if (GROUP_ADD_ALL_STRING.equals(type)) {
            _type = FriendAttributionType.GROUP_ADD_ALL;
        } else if (GROUP_INFO_ADD_STRING.equals(type)) {
            _type = FriendAttributionType.GROUP_INFO_ADD;
        } else if (GROUP_MEMBER_ADD_STRING.equals(type)) {
            _type = FriendAttributionType.GROUP_MEMBER_ADD;
        } else if (GROUP_INFO_MENU_ADD_STRING.equals(type)) {
            _type = FriendAttributionType.GROUP_INFO_MENU_ADD;
        } else if (GROUP_MENU_ADD_STRING.equals(type)) {
            _type = FriendAttributionType.GROUP_MENU_ADD;
        } else if (TALK_TO_AD_STRING.equals(type)) {
            _type = FriendAttributionType.TALK_TO_AD;
        } else if (FIND_PEOPLE_AD_STRING.equals(type)) {
            _type = FriendAttributionType.FIND_PEOPLE_AD;
        } else if (PROMOTED_CHATS_LIST_STRING.equals(type)) {
            _type = FriendAttributionType.PROMOTED_CHATS_LIST;
        } else if (VIRAL_INVITE_STRING.equals(type)) {
            _type = FriendAttributionType.VIRAL_INVITE;
        } else if (BOT_MENTION_STRING.equals(type)) {
            _type = FriendAttributionType.BOT_MENTION;
        } else if (BOT_SHOP_STRING.equals(type)) {
            _type = FriendAttributionType.BOT_SHOP;
        } else if (USERNAME_MENTION_STRING.equals(type)) {
            _type = FriendAttributionType.USERNAME_MENTION;
        } else if ("default".equals(type)) {
            _type = FriendAttributionType.DEFAULT;
        } else if (FUZZY_MATCHING_STRING.equals(type)) {
            _type = FriendAttributionType.FUZZY_MATCHING;
        } else if (BOT_MENTION_REPLY_STRING.equals(type)) {
            _type = FriendAttributionType.BOT_MENTION_REPLY;
        } else if (DEEP_LINK_STRING.equals(type)) {
            _type = FriendAttributionType.DEEP_LINK;
        } else if (PULL_USERNAME_SEARCH_STRING.equals(type)) {
            _type = FriendAttributionType.PULL_USERNAME_SEARCH;
        } else if (SEND_TO_USERNAME_SEARCH_STRING.equals(type)) {
            _type = FriendAttributionType.SEND_TO_USERNAME_SEARCH;
        } else if ("link-attribution".equals(type)) {
            _type = FriendAttributionType.LINK_ATTRIBUTION;
        } else {
            _type = FriendAttributionType.UNKNOWN;
        }
    }

    public void setId(int id) {
        _id = id;
    }

    /**
     * Passing null clears the referrer; any other string goes through Jid.parse.
     */
    public void setReferrer(String referrer) {
        if (referrer != null) {
            _referrer = Jid.parse(referrer);
        } else {
            _referrer = null;
        }

    }

    /**
     * Same rule as setReferrer: null clears the group and any other string is parsed.
     */
    public void setGroupJid(String jid) {
        if (jid != null) {
            _groupJid = Jid.parse(jid);
        } else {
            _groupJid = null;
        }

    }

    /**
     * Changes what getBody and shouldDisplay return, but not the notification choice made in the
     * constructor.
     */
    public void setBody(String value) {
        _body = value;
    }

    public void setReply(boolean isReply) {
        _reply = isReply;
    }

    public void setTimestamp(long timestamp) {
        _timestamp = timestamp;
    }

    public void setName(String name) {
        _name = name;
    }

    public void setUrl(String url) {
        _url = url;
    }

    public void setIsLocal(boolean isLocal) {
        _local = isLocal;
    }

    public Jid getReferrer() {
        return _referrer;
    }

    public String getBody() {
        return _body;
    }

    public boolean getReply() {
        return _reply;
    }

    /**
     * True only when the current body is neither null nor empty.
     */
    public boolean shouldDisplay() {
        return !StringUtils.isNullOrEmpty(_body);
    }

    public long getTimestamp() {
        return _timestamp;
    }

    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public String getUrl() {
        return _url;
    }

    public Jid getGroupJid() {
        return _groupJid;
    }

    public boolean isLocal() {
        return _local;
    }

    /**
     * Builds a minimal context for a bare type string without needing an attachment. Reply is
     * always the text false, no type-specific keys are added, and the type is stored as given,
     * with no parsing or check against the known strings.
     */
    public static HashMap<String, String> getContextForAttributionType(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("reply", Boolean.toString(false));
        return map;
    }

    /**
     * The mapping to and from wire strings uses an explicit switch and if chain, so reordering
     * these constants does not change it.
     */
    public enum FriendAttributionType {
        ADDRESS_BOOK_MATCHING,
        EXPLICIT_USERNAME_SEARCH,
        INLINE_USERNAME_SEARCH,
        INLINE_PROMOTED,
        CARD_OPEN_PROFILE,
        CARD_OPEN_CONVERSATION,
        CARD_SEND_TO_KIK_USER,
        WEB_KIK_ME,
        GROUP_ADD_ALL,
        GROUP_INFO_ADD,
        GROUP_INFO_MENU_ADD,
        GROUP_MENU_ADD,
        GROUP_MEMBER_ADD,
        TALK_TO_AD,
        FIND_PEOPLE_AD,
        PROMOTED_CHATS_LIST,
        VIRAL_INVITE,
        BOT_MENTION,
        BOT_SHOP,
        USERNAME_MENTION,
        DEFAULT,
        UNKNOWN,
        BOT_MENTION_REPLY,
        FUZZY_MATCHING,
        DEEP_LINK,
        PULL_USERNAME_SEARCH,
        SEND_TO_USERNAME_SEARCH,
        LINK_ATTRIBUTION
    }
}
