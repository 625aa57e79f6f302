package com.fenterex.cache;

/**
 * Holds two values. The hash code follows equality and depends only on the second element.
 */
public final class Pair2<U, T>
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
        final boolean b = true;
        boolean b2;
        if (this == obj) {
            b2 = b;
        }
        else if (obj == null) {
            b2 = false;
        }
        else if (this.getClass() != obj.getClass()) {
            b2 = false;
        }
        else {
            final Pair2 pair2 = (Pair2)obj;
            // Two null second elements count as equal, whatever the first elements hold.
            if (this.second == null) {
                b2 = b;
                if (pair2.second != null) {
                    b2 = false;
                }
            }
            else {
                b2 = b;
                if (!this.second.equals(pair2.second)) {
                    b2 = false;
                }
            }
        }
        return b2;
    }
    
    @Override
    public final int hashCode() {
        return (this.second == null) ? 0 : this.second.hashCode();
    }
    
    public Pair2(final U first, final T second) {
        super();
        this.first = first;
        this.second = second;
    }
    
    private U first;
    private T second;
}
