package kik.core.net.outgoing;

/**
 * A temporary ban the server announced: the texts of its dialog and when it ends, in
 * milliseconds. The button reads the ban text while the ban lasts and the expire text after.
 */
public class BanInfo {
    private String title = "";
    private String body = "";
    private String timerText = "";
    private long banEnd;
    private String banButtonText = "";
    private String expireButtonText = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTimerText() {
        return timerText;
    }

    public void setTimerText(String timerText) {
        this.timerText = timerText;
    }

    public long getBanEnd() {
        return banEnd;
    }

    public long getBanEndTime() {
        return banEnd;
    }

    public void setBanEnd(long banEnd) {
        this.banEnd = banEnd;
    }

    public String getBanButtonText() {
        return banButtonText;
    }

    public String getOkButtonText() {
        return expireButtonText;
    }

    public void setBanButtonText(String banButtonText) {
        this.banButtonText = banButtonText;
    }

    public String getExpireButtonText() {
        return expireButtonText;
    }

    public String getCloseButtonText() {
        return banButtonText;
    }

    public void setExpireButtonText(String expireButtonText) {
        this.expireButtonText = expireButtonText;
    }
}
