/*
 * Adds the styling a public groups cell needs: drawable resource ids, text colors, title and
 * description.
 */
package lynx.stock.chat.vm.conversations.calltoaction;

public interface PublicGroupsCallToActionStyle extends CallToActionContract {
  int getBackgroundResource();
  int getIconResource();
  int getCloseIconResource();
  int getTextColor();
  int getSecondaryTextColor();

  String getTitle();
  String getDescription();
}
