package lynx.stock.chat.activity;

/**
 * The activity a chat shows in: the wrapper that holds KikChatFragment, so that what runs over a
 * chat (the video chat's leave dialog and rating prompt) can tell it is on a chat screen.
 */
public class ChatActivity extends FragmentWrapperActivity {
}
