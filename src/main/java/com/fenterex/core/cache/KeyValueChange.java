/*
 * Immutable pairing of a key with an Optional value, describing a change to that key; equals,
 * hashCode and toString all cover both parts.
 */
package com.fenterex.core.cache;

import com.google.common.base.Optional;

import javax.annotation.Nonnull;

public final class KeyValueChange<K, V> {
    public final K key;
    public final Optional<V> value;

    private KeyValueChange(K key, Optional<V> optional) {
        this.key = key;
        this.value = optional;
    }

    /**
     * Builds a change with an absent value, which the cache actions treat as removal of the key.
     */
    public static <K, V> KeyValueChange<K, V> ofKey(K key) {
        return new KeyValueChange(key, Optional.absent());
    }

    /**
     * Optional.of rejects null, so a null value throws here.
     */
    public static <K, V> KeyValueChange<K, V> ofValue(K key, @Nonnull V value) {
        return new KeyValueChange(key, Optional.of(value));
    }

    /**
     * Stores the Optional as given; equals and hashCode both accept a null key or a null Optional.
     */
    public static <K, V> KeyValueChange<K, V> ofOptional(K key, Optional<V> optional) {
        return new KeyValueChange(key, optional);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KeyValueChange keyValueChange = (KeyValueChange) obj;
        if (!(this.key != null ? this.key.equals(keyValueChange.key) : keyValueChange.key == null)) {
            return false;
        }
        if (this.value != null) {
            equal = this.value.equals(keyValueChange.value);
        } else if (keyValueChange.value != null) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the key hash plus the value hash, with 0 for null. For example, a key
        // hashing to 2 and a value hashing to 5 give 67, and equal changes always get equal
        // hashes.
        return ((this.key != null ? this.key.hashCode() : 0) * 31) + (this.value != null ? this.value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Uses the Optional's own toString, giving for example Change{key=a,
        // value=Optional.absent()}.
        StringBuilder stringBuilder = new StringBuilder("Change{key=");
        stringBuilder.append(this.key);
        stringBuilder.append(", value=");
        stringBuilder.append(this.value);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
