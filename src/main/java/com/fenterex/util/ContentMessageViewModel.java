package com.fenterex.util;

/**
 * An immutable pair. Callers read its two parts as obj1 and obj2, or as key and value; each
 * name pair holds the same two objects.
 */
public final class ContentMessageViewModel<A, B>
{
    public final A obj1;
    public final B obj2;
    public final A key;
    public final B value;

    public ContentMessageViewModel(A first, B second)
    {
        this.obj1 = first;
        this.obj2 = second;
        this.key = first;
        this.value = second;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof ContentMessageViewModel)) {
            return false;
        }
        ContentMessageViewModel<?, ?> pair = (ContentMessageViewModel<?, ?>) other;
        return (obj1 == null ? pair.obj1 == null : obj1.equals(pair.obj1))
                && (obj2 == null ? pair.obj2 == null : obj2.equals(pair.obj2));
    }

    @Override
    public int hashCode()
    {
        return 31 * (obj1 == null ? 0 : obj1.hashCode()) + (obj2 == null ? 0 : obj2.hashCode());
    }

    @Override
    public String toString()
    {
        return "(" + obj1 + ", " + obj2 + ")";
    }
}
