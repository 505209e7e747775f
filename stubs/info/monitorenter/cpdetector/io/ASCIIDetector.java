// Stand-in for cpdetector's ASCIIDetector: US-ASCII when no byte has the high bit set.
package info.monitorenter.cpdetector.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class ASCIIDetector implements ICodepageDetector {
    private static ASCIIDetector instance;

    private ASCIIDetector() {
    }

    public static synchronized ICodepageDetector getInstance() {
        if (instance == null) {
            instance = new ASCIIDetector();
        }
        return instance;
    }

    @Override
    public Charset detectCodepage(InputStream in, int length) throws IOException {
        int read = 0;
        int b;
        while (read < length && (b = in.read()) != -1) {
            if ((b & 0x80) != 0) {
                return null;
            }
            read++;
        }
        return Charset.forName("US-ASCII");
    }
}
