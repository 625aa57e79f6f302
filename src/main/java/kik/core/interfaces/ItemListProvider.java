package kik.core.interfaces;

import java.util.List;

import kik.core.datatypes.ExperimentSetting;

public interface ItemListProvider {
    List<ExperimentSetting> getItems();
}
