package lynx.stock.chat.vm;

import rx.Observable;

/**
 * Report dialog model with attach and detach: the texts of the reasons, the history option and the
 * submit button, a selected stream per reason and one for the history choice.
 */
public interface ReportViewModel extends ComponentLifecycle {
    String getSubmitButtonText();

    String getDialogTitle();

    String getSpamOrOffensiveText();

    String getUnwantedText();

    String getAbuseText();

    String getIncludeHistoryText();

    boolean isHistoryEnabled();

    Observable<Boolean> observeSpamOrOffensiveSelected();

    Observable<Boolean> observeAbuseSelected();

    Observable<Boolean> observeUnwantedSelected();

    Observable<Boolean> observeIncludeHistory();

    void toggleIncludeHistory();

    void submitReport();

    void selectAbuse();

    void selectSpamOrOffensive();

    void selectUnwanted();
}
