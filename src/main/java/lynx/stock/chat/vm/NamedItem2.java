package lynx.stock.chat.vm;

/**
 * Anything that exposes a name string through getName.
 */
public interface NamedItem2 {
    String getName();
}
