/*
 * Walks a QueueFile's records from the head and returns each as a new byte array. It snapshots the
 * queue's modCount when created and checks it on every call, so any change not made through this
 * iterator's remove causes ConcurrentModificationException. offset tracks the next record header
 * in the ring and index counts records returned. Once the queue is closed, hasNext and next throw
 * IllegalStateException.
 */
package app.model;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class QueueIterator implements Iterator {
    /**
     * Records returned so far; iteration ends when it equals elementCount.
     */
    public int index;
    public final QueueFile queue;
    /**
     * File position of the next record header. It starts at the head entry and is always wrapped
     * into the ring.
     */
    public long offset;
    /**
     * Refreshed only after this iterator's own remove.
     */
    public int modCount;

    public QueueIterator(QueueFile queue) {
        this.queue = queue;
        this.index = 0;
        this.offset = queue.first.position;
        this.modCount = queue.modCount;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        QueueFile queueFile = this.queue;
        if (queueFile.closed) {
            throw new IllegalStateException("closed");
        }
        if (queueFile.modCount != this.modCount) {
            throw new ConcurrentModificationException();
        }
        return this.index != queueFile.elementCount;
    }

    @Override // java.util.Iterator
    public final Object next() {
        QueueFile queueFile = this.queue;
        if (queueFile.closed) {
            throw new IllegalStateException("closed");
        }
        if (queueFile.modCount != this.modCount) {
            throw new ConcurrentModificationException();
        }
        int elementCount = queueFile.elementCount;
        // An empty queue throws here even when index is 0.
        if (elementCount == 0) {
            throw new NoSuchElementException();
        }
        if (this.index >= elementCount) {
            throw new NoSuchElementException();
        }
        // Gives the header for the record at the current offset: its position and data length.
        TapeEntry tapeEntry = queueFile.readEntry(this.offset);
        int length = tapeEntry.length;
        byte[] bytes = new byte[length];
        // Data starts after the 4-byte length header
        long dataPosition = tapeEntry.position + 4L;
        // The offset is wrapped before the read, so data starts correctly when the header ends at
        // the ring's end. For example, a header at 100 with length 8 reads from 104 and leaves the
        // offset at 112.
        queueFile.ringRead(bytes, length, this.offset = queueFile.wrapPosition(dataPosition));
        this.offset = queueFile.wrapPosition(dataPosition + length);
        this.index++;
        return bytes;
    }

    @Override // java.util.Iterator
    public final void remove() {
        QueueFile queueFile = this.queue;
        if (queueFile.modCount != this.modCount) {
            throw new ConcurrentModificationException();
        }
        if (queueFile.elementCount == 0) {
            throw new NoSuchElementException();
        }
        // Only the record returned by the first next call can be removed. After a second next,
        // index is 2 and removal is refused.
        if (this.index != 1) {
            throw new UnsupportedOperationException("Removal is only permitted from the head.");
        }
        queueFile.removeFirst();
        // The snapshot is refreshed so this iterator's own change is not reported as concurrent.
        // Dropping index to 0 lets next read the new head, which the offset already points at.
        this.modCount = this.queue.modCount;
        this.index--;
    }
}
