package kik.core.datatypes;

import com.google.gson.annotations.SerializedName;

/**
 * The bot search service's answer to a lookup by username.
 */
public class BotResult {
    @SerializedName("bot")
    private BotSearchItem item;

    public BotResult() {
    }

    public BotResult(BotSearchItem item) {
        this.item = item;
    }

    public BotSearchItem getItem() {
        return item;
    }
}
