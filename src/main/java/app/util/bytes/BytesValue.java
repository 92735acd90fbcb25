package app.util.bytes;

import java.util.Arrays;

import format.ByteText;

/**
 *  Wrapper around a copy of a byte array that compares by content instead of array identity.
 */
public final class BytesValue {

    public final byte[] bytes;

    /**
     * Only the first length bytes are copied, so length must not exceed data.length or arraycopy
     * throws.
     */
    public BytesValue(byte[] data, int length) {
        this.bytes = new byte[length];
        System.arraycopy(data, 0, this.bytes, 0, length);
    }

    public static BytesValue of(byte[] data) {
        if (data != null) {
            return new BytesValue(data, data.length);
        }
        throw new NullPointerException("data must be non-null");
    }

    /**
     *  Compares the wrapped arrays by content.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BytesValue)) {
            return false;
        }
        return Arrays.equals(((BytesValue) obj).bytes, this.bytes);
    }

    /**
     * Hashing by content keeps hashCode consistent with equals.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + ByteText.format(this.bytes) + ")";
    }
}
