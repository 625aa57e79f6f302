/*
 * writeToParcel and CREATOR must handle the fields in the same order: app id, content id, the
 * string count and its key/value pairs, one link for each ContentLinkFileType in enum order, then
 * a url and bytes for "preview" and for "png-preview". Images under any other name are not
 * carried.
 */
package com.fenterex.cards.web.kik;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import kik.core.datatypes.ContentImage;
import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * A content message (photo, video, card) carried in a Bundle to the media viewer's pages: its app
 * id, content id, strings, images and links.
 */
public class KikContentMessageParcelable implements Parcelable {

    private final ContentMessage message;

    private KikContentMessageParcelable(ContentMessage message) {
        this.message = message;
    }

    public static KikContentMessageParcelable fromContentMessage(ContentMessage message) {
        return new KikContentMessageParcelable(message);
    }

    public ContentMessage getContentMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(message.getAppId());
        out.writeString(message.getContentId());
        Map<String, String> strings = message.getStrings();
        // The count comes before the pairs so the reader knows how many to read. For example, two
        // strings give the int 2 followed by four strings.
        out.writeInt(strings.size());
        for (Map.Entry<String, String> entry : strings.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }
        ContentMessage.ContentLinkFileType[] types = ContentMessage.ContentLinkFileType.values();
        for (ContentMessage.ContentLinkFileType type : types) {
            // A null is written for each missing link type, which keeps the positions aligned. The
            // reader skips those nulls.
            out.writeString(message.getContentLink(type));
        }
        // These names and their order must match the list in createFromParcel.
        String[] imageNames = {"preview", "png-preview"};
        for (String name : imageNames) {
            ContentImage image = message.getImage(name);
            out.writeString(image == null ? null : image.getUrl());
            // A null array writes a length of -1, which createByteArray reads back as null.
            out.writeByteArray(image == null ? null : image.getBytes());
        }
    }

    public static final Creator<KikContentMessageParcelable> CREATOR = new Creator<KikContentMessageParcelable>() {
        @Override
        public KikContentMessageParcelable createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the app id is read before the content id,
            // as they were written.
            ContentMessage message = new ContentMessage(in.readString(), in.readString());
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                message.putString(in.readString(), in.readString());
            }
            for (ContentMessage.ContentLinkFileType type : ContentMessage.ContentLinkFileType.values()) {
                String link = in.readString();
                if (link != null) {
                    message.putContentLink(type, link);
                }
            }
            String[] imageNames = {"preview", "png-preview"};
            for (String name : imageNames) {
                String url = in.readString();
                byte[] bytes = in.createByteArray();
                // An image is rebuilt only when it had a url or bytes, so an absent image stays
                // absent.
                if (url != null || bytes != null) {
                    message.putImage(new ContentImage(name, url, bytes));
                }
            }
            return new KikContentMessageParcelable(message);
        }

        @Override
        public KikContentMessageParcelable[] newArray(int size) {
            return new KikContentMessageParcelable[size];
        }
    };
}
