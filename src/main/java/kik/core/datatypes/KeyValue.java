/*
 * Pairs a key string with a value string. equals and hashCode look only at the key, so pairs with
 * the same key and different values count as duplicates in sets and map keys.
 */
package kik.core.datatypes;

/**
 * Simple object to represent a Key Value pair of strings.
 */
public final class KeyValue {
    protected String key;
    protected String value;

    public KeyValue(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(final Object obj) {
        if ((obj == null) || (!(obj instanceof KeyValue))) {
            return false;
        } else {
            return this.key.equals(((KeyValue) obj).key);
        }
    }

    @Override
    public final int hashCode() {
        // A null key hashes to 0.
        return this.key == null ? 0 : this.key.hashCode();
    }
}
