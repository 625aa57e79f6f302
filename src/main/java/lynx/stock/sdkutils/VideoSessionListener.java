package lynx.stock.sdkutils;

/**
 * A playing video that has to pause when the headphones are pulled out, so its sound does not
 * suddenly come out of the speaker.
 */
public interface VideoSessionListener {
    void pauseForHeadphones();
}
