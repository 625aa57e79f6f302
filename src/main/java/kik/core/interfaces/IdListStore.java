package kik.core.interfaces;

import java.util.List;

public interface IdListStore {
    long getVersion();

    boolean addIds(List<String> list);

    List<String> getIds();

    void setCreated(long timeMillis);
}
