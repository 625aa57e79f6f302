package kik.core.datatypes.messageExtensions;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kik.core.datatypes.ContentImage;
import kik.core.datatypes.ContentItem;

/**
 * A content card attached to a message: an app's content (sticker, GIF, video, link, ...)
 * described by string fields, named images and links to its media files. The "int-" fields are
 * local bookkeeping that is never sent.
 */
public class ContentMessage extends MessageAttachment {
    public static final String APP_ID_GIF = "com.fenterex.ext.gif";
    public static final String APP_ID_VIDEO = "com.fenterex.ext.video-gallery";
    public static final String APP_ID_VIDEO_CAMERA = "com.fenterex.ext.video-camera";

    /** The media file forms a content link may point at. */
    public enum ContentLinkFileType {
        Mp4, WebM, TinyWebM, NanoWebM, TinyMp4, NanoMp4
    }

    /** How far the content's local file has got on its way to the server. */
    public enum ContentFileState {
        None, Uploading, Complete, Failed
    }

    public enum ContentLayout {
        CONTENT_LAYOUT_DEFAULT, CONTENT_LAYOUT_OVERLAY
    }

    /** What tapping a contextual link card does, and the text shown on its action. */
    public static final class ContextualLinkAction {
        public enum ActionType {
            ACTION_TYPE_UNKNOWN, ACTION_TYPE_PLAY, ACTION_TYPE_TEXT
        }

        private final ActionType actionType;
        private final String text;

        public ContextualLinkAction(ActionType actionType, String text) {
            this.actionType = actionType == null ? ActionType.ACTION_TYPE_UNKNOWN : actionType;
            this.text = text;
        }

        public ActionType getActionType() {
            return actionType;
        }

        public String getText() {
            return text;
        }
    }

    private String id;
    private final String appId;
    private final Map<String, String> strings = new LinkedHashMap<>();
    private final Map<String, ContentImage> images = new LinkedHashMap<>();
    private final Map<ContentLinkFileType, String> links = new HashMap<>();
    private ContextualLinkAction contextualLinkAction = new ContextualLinkAction(null, null);
    private ContentLayout contentLayout = ContentLayout.CONTENT_LAYOUT_DEFAULT;
    private byte[] contentData;
    private File dataFile;

    public ContentMessage(String appId) {
        this(appId, UUID.randomUUID().toString());
    }

    public ContentMessage(String appId, String id) {
        super(true, true, FLAGS_RECEIPT_PUSH_QOS);
        this.appId = appId;
        this.id = id;
    }

    /**
     * A copy of the given content. With newId the copy gets an id of its own, as a forwarded
     * message does.
     */
    public ContentMessage(ContentMessage other, boolean newId) {
        this(other.appId, newId ? UUID.randomUUID().toString() : other.id);
        strings.putAll(other.strings);
        images.putAll(other.images);
        links.putAll(other.links);
        contextualLinkAction = other.contextualLinkAction;
        contentLayout = other.contentLayout;
        contentData = other.contentData;
        dataFile = other.dataFile;
    }

    /** The id under which the content's file is uploaded, cached and saved. */
    public String getId() {
        return id;
    }

    public String getContentId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getString(String key) {
        return strings.get(key);
    }

    public void putString(String key, String value) {
        if (value == null) {
            strings.remove(key);
        } else {
            strings.put(key, value);
        }
    }

    public Map<String, String> getStrings() {
        return strings;
    }

    public ContentImage getImage(String name) {
        return images.get(name);
    }

    public void putImage(ContentImage image) {
        images.put(image.getName(), image);
    }

    public Collection<ContentImage> getImages() {
        return images.values();
    }

    /** The named item: see getImage. */
    public ContentItem getContentItem(String name) {
        return getImage(name);
    }

    /** The URL of the given file: see getContentLink. */
    public String getFileUrl(ContentLinkFileType type) {
        return getContentLink(type);
    }

    public String getContentLink(ContentLinkFileType type) {
        return links.get(type);
    }

    public void putContentLink(ContentLinkFileType type, String url) {
        links.put(type, url);
    }

    public boolean hasContentLink(ContentLinkFileType type) {
        return links.get(type) != null;
    }

    public byte[] getContentData() {
        return contentData;
    }

    public void setContentData(byte[] contentData) {
        this.contentData = contentData;
    }

    public ContextualLinkAction getContextualLinkAction() {
        return contextualLinkAction;
    }

    public void setContextualLinkAction(ContextualLinkAction action) {
        this.contextualLinkAction = action == null ? new ContextualLinkAction(null, null) : action;
    }

    public ContentLayout getContentLayout() {
        return contentLayout;
    }

    public void setContentLayout(ContentLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    /** The remote URL of the content's file ("file-url"). */
    public String getContentUrl() {
        return getString("file-url");
    }

    /** The local path of the content's file ("int-file-url-local"). */
    public String getFilePath() {
        return getString("int-file-url-local");
    }

    public File getDataFile() {
        if (dataFile == null && getFilePath() != null) {
            return new File(getFilePath());
        }
        return dataFile;
    }

    public void setDataFile(File dataFile) {
        this.dataFile = dataFile;
        putString("int-file-url-local", dataFile == null ? null : dataFile.getPath());
    }

    /** True while the content's file is only on this device. */
    public boolean isLocal() {
        return getFilePath() != null && getContentUrl() == null;
    }

    /** A local image to show in place of a remote preview ("int-local-image"). */
    public String getLocalImage() {
        return getString("int-local-image");
    }

    public boolean isLocalImage() {
        return getLocalImage() != null;
    }

    public ContentFileState getFileState() {
        String state = getString("int-file-state");
        if (state == null) {
            return ContentFileState.None;
        }
        try {
            return ContentFileState.valueOf(state);
        } catch (IllegalArgumentException e) {
            return ContentFileState.None;
        }
    }

    public void setFileState(ContentFileState state) {
        putString("int-file-state", state == null ? null : state.name());
    }

    /** Content whose file is kept on the server ("file-persistent"), so it need not be re-sent. */
    public boolean isPersistent() {
        return "true".equals(getString("file-persistent"));
    }

    public boolean isVideo() {
        return APP_ID_VIDEO.equals(appId) || APP_ID_VIDEO_CAMERA.equals(appId) || "true".equals(getString("video"));
    }

    public boolean isAudio() {
        return "true".equals(getString("audio"));
    }

    public boolean isAutoplay() {
        return "true".equals(getString("video-should-autoplay"));
    }

    /** Content shown inside the bubble itself rather than as a link card. */
    public boolean hasInlineContent() {
        return contentData != null || !images.isEmpty();
    }

    public String getSubtitle() {
        return getString("subtitle");
    }

    /** The id of the request that made this content, as tracking reports it; null when it has none. */
    public String getRequestId() {
        return getString("request-id");
    }

    public String getUploadKey() {
        return getString("int-upload-key");
    }

    public String getLocalId() {
        return getString("int-local-id");
    }

    public void setLocalId(String localId) {
        putString("int-local-id", localId);
    }

    /** The content's title: its "title", else its "text". */
    static String titleOrText(ContentMessage message) {
        String title = message.getString("title");
        return title != null ? title : message.getString("text");
    }
}
