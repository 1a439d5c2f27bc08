/*
 * A growable list of primitive longs held in `values`, with `size` counting the used slots. The
 * boxed `List` methods unbox their arguments and delegate to long-based helpers such as `addLong`
 * and `getLong`. Each mutator first calls `ensureMutable` from the base class, which receives the
 * mutability flag in the constructor. Array growth goes through a shared helper, except in
 * `addAll`, which grows to exactly the needed length.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends ProtobufList implements RandomAccess, Growable, Freezable {
    public static final long[] EMPTY = new long[0];
    /**
     * A shared empty instance, built with the mutable flag set to false.
     */
    public static final LongArrayList EMPTY_LIST = new LongArrayList(LongArrayList.EMPTY, 0, false);
    /**
     * Only indices below `size` are meaningful; slots past it may hold stale values.
     */
    public long[] values;
    public int size;

    public LongArrayList() {
        this(LongArrayList.EMPTY, 0, true);
    }

    public LongArrayList(long[] values, int size, boolean mutable) {
        super(mutable);
        this.values = values;
        this.size = size;
    }

    @Override
    public final boolean add(Object element) {
        this.addLong(((long)(((Long)element))));
        return true;
    }

    @Override
    public final void add(int index, Object element) {
        long value = (long)(((Long)element));
        this.ensureMutable();
        // Unlike `checkIndex`, this allows `index == size`, which appends at the end.
        if(index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(app.text.Messages.join("Index:", index, ", Size:", this.size));
        }
        int next = index + 1;
        int length = this.values.length;
        // With spare room the tail shifts right by one in place: for `[a,b,c]` with length 4 and
        // index 1, `b` and `c` move to slots 2 and 3, and slot 1 then takes the new value.
        if(this.size < length) {
            System.arraycopy(this.values, index, this.values, next, this.size - index);
        }
        else {
            long[] grown = new long[androidx.recyclerview.widget.b_2.c(length, 3, 2, 1, 10)];
            System.arraycopy(this.values, 0, grown, 0, index);
            System.arraycopy(this.values, index, grown, next, this.size - index);
            this.values = grown;
        }
        this.values[index] = value;
        ++this.size;
        ++this.modCount;
    }

    public final void addLong(long value) {
        this.ensureMutable();
        int length = this.values.length;
        // Grows only when every slot is used. Unlike the other add paths, this method does not
        // touch `modCount`.
        if(this.size == length) {
            long[] grown = new long[androidx.recyclerview.widget.b_2.c(length, 3, 2, 1, 10)];
            System.arraycopy(this.values, 0, grown, 0, this.size);
            this.values = grown;
        }
        this.values[this.size++] = value;
    }

    @Override
    public final boolean addAll(Collection collection) {
        this.ensureMutable();
        Charset charset = TextEncoding.DEFAULT_CHARSET;
        // Calling `getClass` on null throws `NullPointerException`, so a null argument fails
        // before any change is made.
        collection.getClass();
        if(!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList other = (LongArrayList)collection;
        int count = other.size;
        // Adding an empty list changes nothing and reports false.
        if(count == 0) {
            return false;
        }
        // Written as a subtraction so that `size + count` is never computed when it would pass
        // `Integer.MAX_VALUE`.
        if(0x7FFFFFFF - this.size < count) {
            throw new OutOfMemoryError();
        }
        int total = this.size + count;
        if(total > this.values.length) {
            this.values = Arrays.copyOf(this.values, total);
        }
        System.arraycopy(other.values, 0, this.values, this.size, other.size);
        this.size = total;
        ++this.modCount;
        return true;
    }

    @Override
    public final boolean contains(Object element) {
        return this.indexOf(element) != -1;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof LongArrayList)) {
            // Any other `List` is compared by the base class.
            return super.equals(other);
        }
        LongArrayList otherList = (LongArrayList)other;
        if(this.size != otherList.size) {
            return false;
        }
        long[] otherValues = otherList.values;
        for(int i = 0; i < this.size; ++i) {
            if(this.values[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    public final void ensureCapacity(int capacity) {
        int length = this.values.length;
        if(capacity <= length) {
            return;
        }
        // An empty backing array jumps straight to `max(capacity, 10)`, so a request for 5 gets 10
        // slots. Otherwise the helper is applied repeatedly until the length reaches `capacity`.
        if(length != 0) {
            while(length < capacity) {
                length = androidx.recyclerview.widget.b_2.c(length, 3, 2, 1, 10);
            }
            this.values = Arrays.copyOf(this.values, length);
            return;
        }
        this.values = new long[Math.max(capacity, 10)];
    }

    public final void checkIndex(int index) {
        if(index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(app.text.Messages.join("Index:", index, ", Size:", this.size));
        }
    }

    @Override
    public final Object get(int index) {
        return this.getLong(index);
    }

    public final long getLong(int index) {
        this.checkIndex(index);
        return this.values[index];
    }

    @Override
    public final LongArrayList withCapacity(int capacity) {
        // The new capacity must hold every current element; a capacity of 0 is only possible when
        // `size` is 0, and then the shared empty array is used.
        if(capacity < this.size) {
            throw new IllegalArgumentException();
        }
        long[] copy = capacity == 0 ? LongArrayList.EMPTY : Arrays.copyOf(this.values, capacity);
        // The result is always mutable and owns its own copied array, whatever this list's
        // mutability is.
        return new LongArrayList(copy, this.size, true);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for(int i = 0; i < this.size; ++i) {
            long value = this.values[i];
            Charset charset = TextEncoding.DEFAULT_CHARSET;
            // Mixes each element in the same way as `Long.hashCode`: for `[1]`, `hash` is `1*31 +
            // 1 = 32`.
            hash = hash * 0x1F + (int)(value ^ value >>> 32);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        // A null or non-`Long` argument is never found, which also makes `contains` false for it.
        if(!(element instanceof Long)) {
            return -1;
        }
        long value = (long)(((Long)element));
        int count = this.size;
        for(int i = 0; i < count; ++i) {
            if(this.values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        this.ensureMutable();
        this.checkIndex(index);
        long removed = this.values[index];
        // Removing the last element needs no shift; the old value stays in the array past `size`.
        if(index < this.size - 1) {
            System.arraycopy(this.values, index + 1, this.values, index, this.size - index - 1);
        }
        --this.size;
        ++this.modCount;
        return removed;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        this.ensureMutable();
        if(toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        // Moves the tail at `toIndex` down to `fromIndex`: with size 5 and the range `[1,3)`,
        // elements 3 and 4 move to slots 1 and 2, and `size` becomes 3.
        System.arraycopy(this.values, toIndex, this.values, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        ++this.modCount;
    }

    @Override
    public final Object set(int index, Object element) {
        long value = (long)(((Long)element));
        this.ensureMutable();
        this.checkIndex(index);
        // `set` replaces a value without changing the size and does not increment `modCount`.
        long previous = this.values[index];
        this.values[index] = value;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
