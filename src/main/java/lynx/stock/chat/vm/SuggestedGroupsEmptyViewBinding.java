package lynx.stock.chat.vm;

/**
 * A trophy's picture, name and description, as the host shows them when a trophy is tapped.
 */
public final class SuggestedGroupsEmptyViewBinding {

    private final int imageId;
    private final String title;
    private final String description;

    public SuggestedGroupsEmptyViewBinding(int imageId, String title, String description) {
        this.imageId = imageId;
        this.title = title;
        this.description = description;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
