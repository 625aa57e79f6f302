/*
 * Backs the five flags with one XOneTimeUseRecords message, whose load under
 * "one_time_use_records" starts in the constructor. Getters wait for that load, read one field and
 * turn null into false. Setters wait, set the field to true and write the whole message back under
 * the same key with no sub key. Flags one to five map to the public groups tutorial, the
 * pull-to-search tutorial, the new chats read receipts tutorial, the public groups UGC dialogue
 * and the emoji status settings tooltip.
 */
package kik.core.storage;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.fenterex.xdata.model.onetimeuserecords.XOneTimeUseRecords;

import rx.functions.Func0;

public final class OneTimeUseRecordStore implements OneTimeUseFlagStore
{
    private final ProtoStorage storage;
    /**
     * Holds the loaded message; getRecords swaps it for a resolved promise of a new message when
     * the load gave no result.
     */
    Promise<XOneTimeUseRecords> recordsPromise;
    
    public OneTimeUseRecordStore(final ProtoStorage protoStorage) {
        this.storage = protoStorage;
        this.recordsPromise = this.storage.getProtoAsync("one_time_use_records", XOneTimeUseRecords.class);
    }
    
    @Override
    public Promise<Boolean> getFlagOne() {
        return this.queryFlag((Func0<Boolean>)(() -> this.getRecords().getPublicGroupsTutorialShown()));
    }
    
    @Override
    public void setFlagOne() {
        this.runFlagUpdate((Runnable)(() -> this.getRecords().setPublicGroupsTutorialShown(true)));
    }
    
    @Override
    public Promise<Boolean> getFlagTwo() {
        return this.queryFlag((Func0<Boolean>)(() -> this.getRecords().getPullToSearchTutorialShown()));
    }
    
    @Override
    public void setFlagTwo() {
        this.runFlagUpdate((Runnable)(() -> this.getRecords().setPullToSearchTutorialShown(true)));
    }
    
    @Override
    public Promise<Boolean> getFlagThree() {
        return this.queryFlag((Func0<Boolean>)(() -> this.getRecords().getNewChatsReadReceiptsTutorialShown()));
    }
    
    @Override
    public void setFlagThree() {
        this.runFlagUpdate((Runnable)(() -> this.getRecords().setNewChatsReadReceiptsTutorialShown(true)));
    }
    
    @Override
    public Promise<Boolean> getFlagFour() {
        return this.queryFlag((Func0<Boolean>)(() -> this.getRecords().getPublicGroupsUgcDialogueShown()));
    }
    
    @Override
    public void setFlagFour() {
        this.runFlagUpdate((Runnable)(() -> this.getRecords().setPublicGroupsUgcDialogueShown(true)));
    }
    
    @Override
    public Promise<Boolean> getFlagFive() {
        return this.queryFlag((Func0<Boolean>)(() -> this.getRecords().getEmojiStatusSettingsTooltipShown()));
    }
    
    @Override
    public void setFlagFive() {
        this.runFlagUpdate((Runnable)(() -> this.getRecords().setEmojiStatusSettingsTooltipShown(true)));
    }

    private Promise<Boolean> queryFlag(final Func0<Boolean> query) {
        // The query runs only in the done callback, after recordsPromise has completed, and the
        // returned promise resolves with its value.
        return Promise.create(result -> OneTimeUseRecordStore.this.recordsPromise.addListener(new PromiseCallback<XOneTimeUseRecords>() {
            @Override
            public void done() {
                Boolean flag = query.call();
                result.resolve(flag == null ? new Boolean(false) : flag);
            }
        }));
    }
    
    private void runFlagUpdate(final Runnable update) {
        this.recordsPromise.addListener(new PromiseCallback<XOneTimeUseRecords>() {
            @Override
            public void done() {
                // Calling getRecords before update.run installs the fresh message first when the
                // load gave nothing, so the update and the write act on that one object.
                final XOneTimeUseRecords records = getRecords();
                update.run();
                storage.putProto("one_time_use_records", null, records);
            }
        });
    }
    
    /**
     * Later calls get the same new message, because the replaced promise now holds it.
     */
    XOneTimeUseRecords getRecords() {
        XOneTimeUseRecords records = this.recordsPromise.getResult();
        if (records == null) {
            records = new XOneTimeUseRecords();
            this.recordsPromise = Promises.resolved(records);
        }
        return records;
    }
}
