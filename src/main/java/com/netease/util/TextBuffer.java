package com.netease.util;

import java.io.Serializable;

public final class TextBuffer implements Serializable
{

    private char[] buffer;
    private int size;



    /**
     * Create a new TextBuffer with the specified initial capacity.
     *
     * @param size
     *      the initial capacity.
     * @throws IllegalArgumentException
     *      if {@code size} is a negative number.
     */
    public TextBuffer(int size) {
        Preconditions.notNegative(size, "Buffer capacity");
        this.buffer = new char[size];
    }

    private void grow(int capacity) {
        // Doubles the capacity, or jumps straight to the requested size if doubling is not enough.
        // For example, length 4 needing 11 gives 11, and length 4 needing 6 gives 8. At length 0
        // doubling stays 0, so the requested size is used.
        char[] newbuffer = new char[Math.max(this.buffer.length << 1, capacity)];
    System.arraycopy(this.buffer, 0, newbuffer, 0, size);
        this.buffer = newbuffer;
    }

    /**
     * Appends the string to the buffer.
     *
     * @param str
     *      the string to be appended to the buffer.
     */
    public void append(final String str) {
        String value = str;
        if (value == null) {
            // A null string is appended as the four characters "null", as StringBuilder does.
            value = "null";
        }
        int len = value.length();
        int newSize = this.size + len;
        if (newSize > this.buffer.length) {
            grow(newSize);
        }
        value.getChars(0, len, this.buffer, this.size);
        this.size = newSize;
    }

    /**
     * Appends the character to the buffer.
     *
     * @param ch
     *      the character to be appended to the buffer.
     */
    public void append(final char ch) {
        int newSize = this.size + 1;
        if (newSize > this.buffer.length) {
            grow(newSize);
        }
        this.buffer[size] = ch;
        this.size = newSize;
    }

    /**
     * Ensures that the buffer has room for at least the specified number of
     * further characters, if not, expand the buffer. Has no effect if the
     * specified value is not positive.
     *
     * @param extraCapacity
     *      the number of further characters the buffer must be able to hold.
     */
    public void ensureCapacity(final int extraCapacity) {
        // Zero or negative requests never shrink the buffer or change it in any way.
        if (extraCapacity <= 0)
            return;

        if (extraCapacity > (this.buffer.length - this.size)) {
            // Grows to exactly size plus extraCapacity unless doubling gives more.
            grow(extraCapacity + this.size);
        }
    }

    @Override
    public String toString() {
        // Only the first size characters are content; the capacity beyond them is left out.
        return new String(buffer, 0, this.size);
    }
}
