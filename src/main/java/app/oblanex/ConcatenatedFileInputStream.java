/*
 * Reads a sequence of files as one continuous stream and keeps only one FileInputStream open at a
 * time. The constructor opens the first file immediately. When a read reaches the end of the
 * current file, openNextStream closes it and opens the next one. A null currentStream means every
 * file has been consumed or the stream was closed, and both read methods then return -1.
 */
package app.oblanex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * An {@link InputStream} formed by concatenating the contents of an enumeration of {@link File}s.
 */
public final class ConcatenatedFileInputStream extends InputStream {

    public final Enumeration pendingFiles;
    public FileInputStream currentStream;

    public ConcatenatedFileInputStream(Enumeration files) throws IOException {
        this.pendingFiles = files;
        // If the enumeration is empty, currentStream stays null and the first read returns -1; if
        // the first file cannot be opened, the constructor throws.
        openNextStream();
    }

    public final void openNextStream() throws IOException {
        InputStream inputStream = currentStream;
        if (inputStream != null) {
            // The current file is closed before the next one is opened, so no more than one file
            // handle is open at once.
            inputStream.close();
        }

        Enumeration files = pendingFiles;
        if (files.hasMoreElements()) {
            currentStream = new FileInputStream((File) files.nextElement());
        } else {
            currentStream = null;
        }
    }

    @Override
    public final void close() throws IOException {
        super.close();
        InputStream inputStream = currentStream;
        if (inputStream != null) {
            inputStream.close();
            currentStream = null;
        }
    }

    @Override
    public final int read() throws IOException {
        while (true) {
            InputStream inputStream = currentStream;
            if (inputStream == null) {
                // No more streams to read from.
                return -1;
            }
            int result = inputStream.read();
            if (result != -1) {
                return result;
            }
            // An empty file returns -1 straight away and the loop moves on, so empty files in the
            // middle are skipped and do not end the stream.
            openNextStream();
        }
    }

    @Override
    public final int read(byte[] bytes, int off, int len) throws IOException {
        InputStream inputStream = currentStream;
        if (inputStream == null) {
            // No more streams to read from.
            return -1;
        }
        // Null checks and bounds checks are performed same as InputStream.read(byte[], int, int).

        bytes.getClass();
        // These checks come after the end-of-stream test, so once every file is consumed the
        // method returns -1 even for invalid arguments.
        if (off < 0 || len < 0 || len > bytes.length - off) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return 0;
        }

        do {
            int result = inputStream.read(bytes, off, len);
            // A single call returns bytes from one file only: asking for 100 bytes when 10 remain
            // yields 10, and the next call starts in the following file.
            if (result > 0) {
                return result;
            }
            openNextStream();
            inputStream = currentStream;
        } while (inputStream != null);

        // No more streams to read from.
        return -1;
    }
}
