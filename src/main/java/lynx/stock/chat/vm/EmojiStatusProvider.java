/*
 * Supplies an EmojiStatus, which ViewModelHost can bind or open in the emoji status picker.
 */
package lynx.stock.chat.vm;

import kik.core.chat.profile.EmojiStatus;

public interface EmojiStatusProvider {

    EmojiStatus getEmojiStatus();

}
