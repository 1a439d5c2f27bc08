/*
 * Wraps a byte array as a Resource. The size is the array's length, the class is byte[], get
 * returns the stored array, and release does nothing.
 */
package bytes;

import androidx.activity.m_2;

import resource.Resource;

public final class BytesFetcher implements Resource<byte[]> {
    public final byte[] data;

    @Override // resource.Resource
    public final void release() {
    }

    public BytesFetcher(byte[] bArr) {
        m_2.e(bArr);
        this.data = bArr;
    }

    @Override // resource.Resource
    public final int getSize() {
        // Reports the length in bytes, for example 1,024 for a 1 KB array.
        return this.data.length;
    }

    @Override // resource.Resource
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // resource.Resource
    public final Object get() {
        // Returns the stored array itself and not a copy, so any change made through it is seen by
        // every holder of this resource.
        return this.data;
    }
}
