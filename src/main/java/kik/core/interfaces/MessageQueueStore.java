package kik.core.interfaces;

import java.util.List;

import kik.core.datatypes.ContactRecord;
import kik.core.datatypes.ExperimentSetting;

import rx.Completable;
import rx.Observable;

public interface MessageQueueStore {

    void addRecord(ContactRecord record);

    void clear();

    Observable<Integer> getCountObservable();

    List<ContactRecord> getRecords();

    void addEntry(ExperimentSetting sticker);

    Observable<Integer> getTotalQueued();

    Observable<Integer> getPendingCount();

    Observable<Boolean> isEnabledObservable();

    void removeById(long timestamp);

    void updateRange(int from, int to);

    void removeByKey(String key);

    List<ContactRecord> getAllRecords();

    ContactRecord getRecord(String name);

    void removeRecord(ContactRecord record);

    Observable<Boolean> isLoadedObservable();

    Completable getSubscription();

    void flush();

    void updateRecord(ContactRecord record);
}
