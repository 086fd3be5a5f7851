// Stand-in for the Tencent TLS SDK's byte helpers: reads and writes big-endian (network order)
// 1-, 2- and 4-byte values in a byte array; names as the callers call them.
package tencent.tls.tools;

/**
 * Big-endian number fields in byte arrays.
 */
public class e_2 {

    /**
     * Reads the byte at off, 0..255.
     */
    public static int a(byte[] buf, int off) {
        return buf[off] & 0xFF;
    }

    /**
     * Reads the 2-byte unsigned value at off.
     */
    public static int b(byte[] buf, int off) {
        return ((buf[off] & 0xFF) << 8) | (buf[off + 1] & 0xFF);
    }

    /**
     * Reads the 4-byte value at off.
     */
    public static int c(byte[] buf, int off) {
        return ((buf[off] & 0xFF) << 24) | ((buf[off + 1] & 0xFF) << 16)
                | ((buf[off + 2] & 0xFF) << 8) | (buf[off + 3] & 0xFF);
    }

    /**
     * Writes the low byte of value at off.
     */
    public static void a(byte[] buf, int off, int value) {
        buf[off] = (byte) value;
    }

    /**
     * Writes the low 2 bytes of value at off.
     */
    public static void b(byte[] buf, int off, int value) {
        buf[off] = (byte) (value >>> 8);
        buf[off + 1] = (byte) value;
    }

    /**
     * Writes the low 4 bytes of a long (such as an unsigned 32-bit id) at off.
     */
    public static void b(byte[] buf, int off, long value) {
        c(buf, off, value);
    }

    /**
     * Writes the low 4 bytes of value at off.
     */
    public static void c(byte[] buf, int off, long value) {
        buf[off] = (byte) (value >>> 24);
        buf[off + 1] = (byte) (value >>> 16);
        buf[off + 2] = (byte) (value >>> 8);
        buf[off + 3] = (byte) value;
    }
}
