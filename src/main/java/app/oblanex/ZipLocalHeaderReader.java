package app.oblanex;

import java.util.Arrays;

import app.oblanex.q0_2;
import app.oblanex.x_2;

/**
 * Helper to read zip file local headers from a stream.
 *
 */
public final class ZipLocalHeaderReader {

    /**
     * Grows by doubling when a header is longer than 4096 bytes and never shrinks.
     */
    public byte[] buffer = new byte[4096];
    public int bufferLength = 0;

    public int nameLength = -1;
    public long signature = -1;
    public boolean isEncrypted = false;
    /**
     * 30 is the fixed part of a local header; the full length is set once the name and extra
     * lengths are known.
     */
    public int headerLength = 30;
    public long compressedSize = -1;
    public int compressionMethod = -1;
    public String entryName = null;

    /**
     * Reads bytes until an entry is found or chunk is finished, returns number of bytes read.
     */
    public final int readChunk(byte[] chunk, int offset, int length) {
        // Check that we have a full local entry header at the beginning of the file.
        int bytesRead = fillBuffer(/* 30 byte local header */ 30, chunk, offset, length);
        // -1 means the chunk ended before 30 bytes; the bytes so far stay buffered for the next
        // call.
        if (bytesRead == -1) {
            return -1;
        }

        if (signature == -1) {
            // A little-endian 32-bit value built from two 16-bit reads and masked to stay
            // unsigned.
            signature = (q0_2.M0(0, buffer) << 0 | q0_2.M0(2, buffer) << 16) & 0xffffffffL;

            // 67324752 is 0x04034b50, the zip local file header signature.
            if (signature == 67324752) {
                isEncrypted = false;
                // Zip local header offsets: 8 is the method, 18 the compressed size, 26 the name
                // length and 28 the extra field length.
                compressedSize = (q0_2.M0(18, buffer) << 0 | q0_2.M0(20, buffer) << 16) & 0xffffffffL;
                compressionMethod = q0_2.M0(8, buffer);

                nameLength = q0_2.M0(26, buffer);
                // Example: name length 10 and extra length 4 give a header length of 44.
                int extraFieldLength = q0_2.M0(28, buffer);

                // Recalculate the header length now that we have all the details.
                int minHeaderLength = 30 + nameLength + extraFieldLength;
                headerLength = minHeaderLength;

                // Ensure the buffer is large enough to fit the entire header.
                if (buffer.length < minHeaderLength) {
                    // Example: a 5000-byte header doubles the buffer from 4096 to 8192.
                    int newLength = buffer.length;
                    do {
                        newLength *= 2;
                    } while (newLength < minHeaderLength);
                    buffer = Arrays.copyOf(buffer, newLength);
                }
            } else {
                // Any other signature is marked encrypted, keeps header length 30 and gets no
                // entry name.
                isEncrypted = true;
            }
        }

        // Check whether we have a full header.
        int headerBytesRead = fillBuffer(headerLength, chunk, offset + bytesRead, length - bytesRead);
        // headerLength counts from the start of the header, so bytes already buffered are not
        // copied again.
        if (headerBytesRead == -1) {
            return -1;
        }

        bytesRead += headerBytesRead;

        // Extract filename.
        if (!isEncrypted && entryName == null) {
            // The name bytes start right after the 30-byte fixed part and are decoded with the
            // platform default charset.
            entryName = new String(buffer, 30, nameLength);
        }

        return bytesRead;
    }

    /**
     * With a short header the buffered bytes are returned and the state is kept, so later chunks
     * can finish it. Otherwise the state is reset for the next entry.
     */
    public final x_2 takeEntry() {
        if (bufferLength < headerLength) {
            // Entry is incomplete.
            x_2 entry =
                    new x_2(
                            entryName,
                            compressedSize,
                            compressionMethod,
                            /* isComplete= */ false,
                            isEncrypted,
                            Arrays.copyOf(buffer, bufferLength));
            return entry;
        } else {
            x_2 entry =
                    new x_2(
                            entryName,
                            compressedSize,
                            compressionMethod,
                            /* isComplete= */ true,
                            isEncrypted,
                            Arrays.copyOf(buffer, headerLength));

            bufferLength = 0;
            nameLength = -1;
            signature = -1;
            isEncrypted = false;
            headerLength = 30;
            compressedSize = -1;
            compressionMethod = -1;
            entryName = null;

            return entry;
        }
    }

    /** Extend local buffer to target size. */
    public final int fillBuffer(int targetSize, byte[] chunk, int offset, int length) {
        // Returns the bytes copied from chunk, 0 when the buffer already holds targetSize, and -1
        // when the chunk runs out first. Example: buffer 20, target 30, length 5 copies 5 and
        // returns -1.
        int bytesRead = 0;
        if (bufferLength < targetSize) {
            bytesRead = Math.min(length, targetSize - bufferLength);
            System.arraycopy(chunk, offset, buffer, bufferLength, bytesRead);
            bufferLength += bytesRead;
            if (bufferLength < targetSize) {
                // not enough to fill the buffer.
                return -1;
            }
        }
        return bytesRead;
    }
}
