// Stand-in for cpdetector's UnicodeDetector: tells UTF-8/16/32 by their byte order mark.
package info.monitorenter.cpdetector.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class UnicodeDetector implements ICodepageDetector {
    private static UnicodeDetector instance;

    private UnicodeDetector() {
    }

    public static synchronized ICodepageDetector getInstance() {
        if (instance == null) {
            instance = new UnicodeDetector();
        }
        return instance;
    }

    @Override
    public Charset detectCodepage(InputStream in, int length) throws IOException {
        byte[] bom = new byte[4];
        int n = 0;
        int r;
        while (n < 4 && n < length && (r = in.read(bom, n, 4 - n)) > 0) {
            n += r;
        }
        int b0 = bom[0] & 0xff, b1 = bom[1] & 0xff, b2 = bom[2] & 0xff, b3 = bom[3] & 0xff;
        if (n >= 4 && b0 == 0 && b1 == 0 && b2 == 0xfe && b3 == 0xff) {
            return Charset.forName("UTF-32BE");
        } else if (n >= 4 && b0 == 0xff && b1 == 0xfe && b2 == 0 && b3 == 0) {
            return Charset.forName("UTF-32LE");
        } else if (n >= 3 && b0 == 0xef && b1 == 0xbb && b2 == 0xbf) {
            return Charset.forName("UTF-8");
        } else if (n >= 2 && b0 == 0xfe && b1 == 0xff) {
            return Charset.forName("UTF-16BE");
        } else if (n >= 2 && b0 == 0xff && b1 == 0xfe) {
            return Charset.forName("UTF-16LE");
        }
        return null;
    }
}
