/*
 * Holds eight string fields, two of them required, and serializes them through a protostuff Schema
 * built once in the static block. The schema maps each field name to a wire field number from 1 to
 * 8. mergeFrom fills an instance field by field from an Input, and writeTo emits the non-null
 * fields in field-number order. isInitialized reports whether the two required fields, url and
 * appName, are set. Java serialization goes through the same schema via writeExternal and
 * readExternal, so both paths share one wire format.
 */
package com.fenterex.contentlink.model.attachments;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.fenterex.xdata.model.XDataSchema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ContentUri implements Message<ContentUri>, Externalizable
{
    static final ContentUri DEFAULT;
    /**
     * Created once and returned by cachedSchema for every instance. Its name-to-number map, the
     * case labels in mergeFrom and the numbers passed in writeTo are each written out separately,
     * so they must be kept in step by hand.
     */
    static final Schema<ContentUri> SCHEMA;
    
    static {
        DEFAULT = new ContentUri();
        SCHEMA = new XDataSchema(ContentUri.class) {
            {
                fieldNumbers.put("platform", 1);
                fieldNumbers.put("type", 2);
                fieldNumbers.put("byline", 3);
                fieldNumbers.put("url", 4);
                fieldNumbers.put("iconUrl", 5);
                fieldNumbers.put("appName", 6);
                fieldNumbers.put("contentFileType", 7);
                fieldNumbers.put("priority", 8);
            }
            
            @Override
            public final Object newMessage() {
                return new ContentUri();
            }
            
            @Override
            public final void mergeFrom(final Input input, final Object o) throws IOException {
                final ContentUri contentUri = (ContentUri)o;
                // readFieldNumber returns 0 at the end of the message, and the case 0 branch turns
                // that into the exit from the labelled loop.
                int fieldNumber = input.readFieldNumber(this);
            readFields:
                while (true) {
                    // Each case overwrites its field, so if a field number appears twice the later
                    // value wins. Fields absent from the input keep their current values, which
                    // makes this a merge onto the instance rather than a reset.
                    switch (fieldNumber) {
                        case 2: {
                            contentUri.type = input.readString();
                            break;
                        }
                        case 1: {
                            contentUri.platform = input.readString();
                            break;
                        }
                        case 3: {
                            contentUri.byline = input.readString();
                            break;
                        }
                        case 4: {
                            contentUri.url = input.readString();
                            break;
                        }
                        case 5: {
                            contentUri.iconUrl = input.readString();
                            break;
                        }
                        case 6: {
                            contentUri.appName = input.readString();
                            break;
                        }
                        case 7: {
                            contentUri.contentFileType = input.readString();
                            break;
                        }
                        case 8: {
                            contentUri.priority = input.readString();
                            break;
                        }
                        case 0: {
                            break readFields;
                        }
                        default: {
                            // Any number outside 1 to 8 goes to the library's unknown-field
                            // handler rather than ending the loop.
                            input.handleUnknownField(fieldNumber, this);
                            break;
                        }
                    }
                    fieldNumber = input.readFieldNumber(this);
                }
            }
            
            @Override
            public final void writeTo(final Output output, final Object o) throws IOException {
                final ContentUri contentUri = (ContentUri)o;
                // Optional fields are written only when non-null. For example, new ContentUri("u",
                // "app").setType("t") writes field 2 "t", then 4 "u", then 6 "app", and nothing
                // else.
                if (contentUri.platform != null) {
                    output.writeString(1, contentUri.platform, false);
                }
                if (contentUri.type != null) {
                    output.writeString(2, contentUri.type, false);
                }
                if (contentUri.byline != null) {
                    output.writeString(3, contentUri.byline, false);
                }
                // url and appName are required: a null in either throws
                // UninitializedMessageException, the same rule isInitialized checks.
                if (contentUri.url == null) {
                    throw new UninitializedMessageException(contentUri);
                }
                output.writeString(4, contentUri.url, false);
                if (contentUri.iconUrl != null) {
                    output.writeString(5, contentUri.iconUrl, false);
                }
                if (contentUri.appName == null) {
                    throw new UninitializedMessageException(contentUri);
                }
                output.writeString(6, contentUri.appName, false);
                if (contentUri.contentFileType != null) {
                    output.writeString(7, contentUri.contentFileType, false);
                }
                if (contentUri.priority != null) {
                    output.writeString(8, contentUri.priority, false);
                }
            }
            
            @Override
            public final boolean isInitialized(final Object o) {
                final ContentUri contentUri = (ContentUri)o;
                return contentUri.url != null && contentUri.appName != null;
            }
        };
    }
    
    String appName;
    String byline;
    String contentFileType;
    String iconUrl;
    String platform;
    String priority;
    String type;
    String url;
    
    /**
     * Public no-argument constructor, which Externalizable needs to create the instance before
     * calling readExternal; newMessage uses it too, and all fields start null.
     */
    public ContentUri() {
    }
    
    /**
     * The only constructor that sets the two required fields. No setter exists for url or appName,
     * so outside deserialization they are fixed here.
     */
    public ContentUri(final String url, final String appName) {
        this.url = url;
        this.appName = appName;
    }
    
    public final String getAppName() {
        return this.appName;
    }
    
    public final String getByline() {
        return this.byline;
    }
    
    public final String getContentFileType() {
        return this.contentFileType;
    }
    
    public final String getIconUrl() {
        return this.iconUrl;
    }
    
    public final String getPlatform() {
        return this.platform;
    }
    
    public final String getPriority() {
        return this.priority;
    }
    
    public final String getType() {
        return this.type;
    }
    
    public final String getUrl() {
        return this.url;
    }
    
    @Override
    public final Schema<ContentUri> cachedSchema() {
        return ContentUri.SCHEMA;
    }
    
    @Override
    public final void readExternal(final ObjectInput objectInput) throws IOException {
        // Reads one length-delimited message in the form writeExternal writes and merges it into
        // this instance.
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, ContentUri.SCHEMA);
    }
    
    /**
     * Setters for the optional fields return this, so calls can be chained after the constructor.
     */
    public final ContentUri setByline(final String byline) {
        this.byline = byline;
        return this;
    }
    
    public final ContentUri setContentFileType(final String contentFileType) {
        this.contentFileType = contentFileType;
        return this;
    }
    
    public final ContentUri setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }
    
    public final ContentUri setPlatform(final String platform) {
        this.platform = platform;
        return this;
    }
    
    public final ContentUri setPriority(final String priority) {
        this.priority = priority;
        return this;
    }
    
    public final ContentUri setType(final String type) {
        this.type = type;
        return this;
    }
    
    @Override
    public final void writeExternal(final ObjectOutput objectOutput) throws IOException {
        // Writes the fields length-delimited through the schema, so it throws
        // UninitializedMessageException if url or appName is null, as writeTo does.
        GraphIOUtil.writeDelimitedTo(objectOutput, this, ContentUri.SCHEMA);
    }
}
