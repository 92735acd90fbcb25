/*
 * A file-backed FIFO queue of byte records (Tape's version 1 format), read through QueueIterator.
 * A 32-byte header holds the versioned marker, the file length, the element count and the
 * positions of the first and last records. Each record is a 4-byte length and its data; records
 * wrap around the end of the file to just after the header. Positions are 0 for an empty queue.
 */
package app.model;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class QueueFile implements Closeable, Iterable<byte[]> {
    static final int VERSIONED_HEADER = 0x80000001;
    static final int HEADER_LENGTH = 32;
    private final RandomAccessFile raf;
    private final long fileLength;
    public int elementCount;
    public TapeEntry first;
    private TapeEntry last;
    public int modCount;
    public boolean closed;

    public QueueFile(File file) throws IOException {
        raf = new RandomAccessFile(file, "rwd");
        if (raf.readInt() != VERSIONED_HEADER) {
            raf.close();
            throw new IOException("Unable to read version 1 format of " + file);
        }
        fileLength = raf.readLong();
        elementCount = raf.readInt();
        long firstPosition = raf.readLong();
        long lastPosition = raf.readLong();
        long actualLength = raf.length();
        if (fileLength > actualLength) {
            raf.close();
            throw new IOException("File is truncated. Expected length: " + fileLength + ", Actual length: " + actualLength);
        }
        first = readEntry(firstPosition);
        last = readEntry(lastPosition);
    }

    /** The header of the record at position, or EMPTY for position 0. */
    public TapeEntry readEntry(long position) {
        if (position == 0) {
            return TapeEntry.EMPTY;
        }
        byte[] header = new byte[4];
        ringRead(header, 4, position);
        return new TapeEntry(position, ByteBuffer.wrap(header).getInt());
    }

    /** Wraps a position past the end of the file round to just after the header. */
    public long wrapPosition(long position) {
        return position < fileLength ? position : HEADER_LENGTH + position - fileLength;
    }

    /** Reads count bytes from position into buffer, continuing after the header at the file's end. */
    public void ringRead(byte[] buffer, int count, long position) {
        position = wrapPosition(position);
        try {
            raf.seek(position);
            if (position + count <= fileLength) {
                raf.readFully(buffer, 0, count);
            } else {
                int beforeEof = (int) (fileLength - position);
                raf.readFully(buffer, 0, beforeEof);
                raf.seek(HEADER_LENGTH);
                raf.readFully(buffer, beforeEof, count - beforeEof);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Drops the head record: the header then names the next record first. */
    public void removeFirst() {
        if (elementCount == 1) {
            first = last = TapeEntry.EMPTY;
        } else {
            first = readEntry(wrapPosition(first.position + 4 + first.length));
        }
        elementCount--;
        try {
            raf.seek(0);
            raf.write(ByteBuffer.allocate(HEADER_LENGTH).putInt(VERSIONED_HEADER).putLong(fileLength)
                    .putInt(elementCount).putLong(first.position).putLong(last.position).array());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        modCount++;
    }

    @Override
    public Iterator<byte[]> iterator() {
        return new QueueIterator(this);
    }

    @Override
    public void close() throws IOException {
        closed = true;
        raf.close();
    }
}
