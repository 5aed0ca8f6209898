package org.fenlario.utils.data;

/**
 * Stand-in for the absent server core: binary size units.
 */
public enum SizeUnit {
    BYTE(1L),
    KILOBYTE(1L << 10),
    MEGABYTE(1L << 20),
    GIGABYTE(1L << 30),
    TERABYTE(1L << 40);

    private final long bytes;

    SizeUnit(long bytes) {
        this.bytes = bytes;
    }

    public long toByte(long size) {
        return size * bytes;
    }
}
