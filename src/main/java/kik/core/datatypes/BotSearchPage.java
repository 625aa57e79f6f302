package kik.core.datatypes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of bot search results; complete is false when the service has more.
 */
public class BotSearchPage {
    @SerializedName("bots")
    private List<BotSearchItem> items;
    @SerializedName("complete")
    private boolean complete = true;

    public BotSearchPage() {
    }

    public BotSearchPage(List<BotSearchItem> items, boolean complete) {
        this.items = items;
        this.complete = complete;
    }

    public List<BotSearchItem> getItems() {
        return items;
    }

    public boolean isComplete() {
        return complete;
    }
}
