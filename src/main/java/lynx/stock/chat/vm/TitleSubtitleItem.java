/*
 * Supplies a title and subtitle pair.
 */
package lynx.stock.chat.vm;

public interface TitleSubtitleItem {

    String getTitle();

    String getSubtitle();

}
