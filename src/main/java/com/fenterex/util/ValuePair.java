package com.fenterex.util;

/**
 * An immutable pair. Callers read its two parts as first and second, or as key and value; each
 * name pair holds the same two objects.
 */
public final class ValuePair<A, B>
{
    public final A first;
    public final B second;
    public final A key;
    public final B value;

    public ValuePair(A first, B second)
    {
        this.first = first;
        this.second = second;
        this.key = first;
        this.value = second;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof ValuePair)) {
            return false;
        }
        ValuePair<?, ?> pair = (ValuePair<?, ?>) other;
        return (first == null ? pair.first == null : first.equals(pair.first))
                && (second == null ? pair.second == null : second.equals(pair.second));
    }

    @Override
    public int hashCode()
    {
        return 31 * (first == null ? 0 : first.hashCode()) + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString()
    {
        return "(" + first + ", " + second + ")";
    }
}
