// Stand-in for cpdetector's JChardetFacade: hands detection to Mozilla's jchardet (net.sourceforge.jchardet:jchardet).
package info.monitorenter.cpdetector.io;

import org.mozilla.intl.chardet.nsDetector;
import org.mozilla.intl.chardet.nsICharsetDetectionObserver;
import org.mozilla.intl.chardet.nsPSMDetector;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class JChardetFacade implements ICodepageDetector {
    private static JChardetFacade instance;

    private JChardetFacade() {
    }

    public static synchronized ICodepageDetector getInstance() {
        if (instance == null) {
            instance = new JChardetFacade();
        }
        return instance;
    }

    @Override
    public synchronized Charset detectCodepage(InputStream in, int length) throws IOException {
        final String[] found = new String[1];
        nsDetector detector = new nsDetector(nsPSMDetector.ALL);
        detector.Init(new nsICharsetDetectionObserver() {
            @Override
            public void Notify(String charset) {
                found[0] = charset;
            }
        });
        byte[] buf = new byte[4096];
        boolean ascii = true;
        boolean done = false;
        int read = 0;
        int len;
        while (read < length && (len = in.read(buf, 0, Math.min(buf.length, length - read))) > 0) {
            read += len;
            if (ascii) {
                ascii = detector.isAscii(buf, len);
            }
            if (!ascii && !done) {
                done = detector.DoIt(buf, len, false);
            }
        }
        detector.DataEnd();
        String name = found[0];
        if (name == null) {
            if (ascii) {
                name = "US-ASCII";
            } else {
                String[] probable = detector.getProbableCharsets();
                name = probable.length > 0 ? probable[0] : null;
            }
        }
        if (name == null || "nomatch".equals(name) || !Charset.isSupported(name)) {
            return null;
        }
        return Charset.forName(name);
    }
}
