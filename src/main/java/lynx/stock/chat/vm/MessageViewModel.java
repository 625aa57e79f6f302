/*
 * Text view model carrying a message, its content extension and an extras map, built only through
 * MessageViewModelBuilder because the constructor is private. The builder takes the uri, used as
 * the text label, through of, collects the optional parts with chained setters and copies them
 * into a new instance in build, which rejects a null uri. isOutgoing reports the dismissible flag
 * set through the builder.
 */
package lynx.stock.chat.vm;

import java.util.Map;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;

public final class MessageViewModel extends TextViewModel implements MessageExtrasItem {
    
    private ContentMessage contentMessage;
    private Message message;
    private Map<String, Object> extras;
    private boolean dismissible;

    private MessageViewModel(String label) {
        super(label);
        
    }

    public static final class MessageViewModelBuilder{
        
        private String uri;
        private ContentMessage contentMessage;
        private Message message;
        private Map<String, Object> extras;
        /**
         * Defaults to false, so isOutgoing is false unless setDismissible(true) is called.
         */
        private boolean dismissible = false;
        
        private MessageViewModelBuilder(String uri) {
            this.uri = uri;
        }
        
        public static MessageViewModelBuilder of(String uri) {
            return new MessageViewModelBuilder(uri);
        }

        public MessageViewModelBuilder setContentMessage(ContentMessage contentMessage) {
            this.contentMessage = contentMessage;
            return this;
        }

        public MessageViewModelBuilder setMessage(Message message) {
            this.message = message;
            return this;
        }

        public MessageViewModelBuilder setExtras(Map<String, Object> extras) {
            this.extras = extras;
            return this;
        }

        public MessageViewModelBuilder setDismissible(boolean dismissible) {
            this.dismissible = dismissible;
            return this;
        }

        public MessageViewModel build() throws IllegalArgumentException{
            // Only the uri is checked; the content message, message and extras may stay null, and
            // the getters then return null.
            if (uri == null) {
                throw new IllegalArgumentException("uri cannot be null");
            }
            
            MessageViewModel o = new MessageViewModel(uri);
            o.contentMessage = contentMessage;
            o.message = message;
            // The map reference is stored as given, so later changes the caller makes to it show
            // through getExtras.
            o.extras = extras;
            o.dismissible = dismissible;
            return o;
        }
        
    }

    @Override
    public final ContentMessage getContentMessage() {
        return contentMessage;

    }

    @Override
    public final Message getMessage() {
        return message;
    }

    @Override
    public final Map<String, Object> getExtras() {
        return extras;
    }

    @Override
    public final boolean isOutgoing() {
        return dismissible;
    }

}
