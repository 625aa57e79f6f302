package com.fenterex.xdata.model;

import com.dyuproject.protostuff.Schema;

import java.util.HashMap;
import java.util.Map;

/**
 * What the protostuff schemas of the XData models share: the message's names and the table of
 * field names to field numbers, which each schema fills in its initializer.
 */
public abstract class XDataSchema implements Schema {
    protected final HashMap<String, Integer> fieldNumbers = new HashMap<>();
    private final Class<?> type;

    protected XDataSchema(Class<?> type) {
        this.type = type;
    }

    @Override
    public final String getFieldName(int number) {
        for (Map.Entry<String, Integer> entry : fieldNumbers.entrySet()) {
            if (entry.getValue() == number) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public final int getFieldNumber(String name) {
        Integer number = fieldNumbers.get(name);
        return number == null ? 0 : number;
    }

    @Override
    public final String messageName() {
        return type.getSimpleName();
    }

    @Override
    public final String messageFullName() {
        return type.getName();
    }

    @Override
    public final Class typeClass() {
        return type;
    }
}
