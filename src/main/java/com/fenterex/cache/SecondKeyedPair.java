/*
 * Pairs a payload with a key so that hash-based collections match entries on the key alone. Two
 * pairs are equal whenever their second elements are, whatever their first: ("a", 7) equals ("b",
 * 7).
 */
package com.fenterex.cache;

/**
 * Holds two values. The hash code follows equality and depends only on the second element.
 */
public final class SecondKeyedPair<U, T>
{
    
    public final U getFirst() {
        return this.first;
    }
    
    public final T getSecond() {
        return this.second;
    }
    
    // Only the second element takes part in equality.
    @Override
    public final boolean equals(final Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        }
        else if (obj == null) {
            equal = false;
        }
        else if (this.getClass() != obj.getClass()) {
            // Any object that is not a SecondKeyedPair is never equal. The class is final, so no
            // subclass case arises.
            equal = false;
        }
        else {
            final SecondKeyedPair other = (SecondKeyedPair)obj;
            // Two null second elements count as equal, and null against non-null does not.
            if (this.second == null) {
                equal = true;
                if (other.second != null) {
                    equal = false;
                }
            }
            else {
                equal = true;
                if (!this.second.equals(other.second)) {
                    equal = false;
                }
            }
        }
        return equal;
    }
    
    @Override
    public final int hashCode() {
        // A null second element hashes to 0, which matches the null case in equals.
        return (this.second == null) ? 0 : this.second.hashCode();
    }
    
    public SecondKeyedPair(final U first, final T second) {
        super();
        this.first = first;
        this.second = second;
    }
    
    private U first;
    private T second;
}
