// Stand-in for cpdetector's CodepageDetectorProxy: asks its detectors in order, first answer wins.
package info.monitorenter.cpdetector.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class CodepageDetectorProxy implements ICodepageDetector {
    private static CodepageDetectorProxy instance;
    private final List<ICodepageDetector> detectors = new ArrayList<>();

    private CodepageDetectorProxy() {
    }

    public static synchronized CodepageDetectorProxy getInstance() {
        if (instance == null) {
            instance = new CodepageDetectorProxy();
        }
        return instance;
    }

    public boolean add(ICodepageDetector detector) {
        return detectors.add(detector);
    }

    /** The stream must support mark/reset; it is reset after each detector. */
    @Override
    public Charset detectCodepage(InputStream in, int length) throws IOException {
        if (!in.markSupported()) {
            throw new IllegalArgumentException("The given input stream (" + in.getClass().getName() + ") has to support for marking.");
        }
        Charset ret = null;
        for (ICodepageDetector detector : detectors) {
            in.mark(length);
            ret = detector.detectCodepage(in, length);
            in.reset();
            if (ret != null) {
                break;
            }
        }
        return ret;
    }
}
