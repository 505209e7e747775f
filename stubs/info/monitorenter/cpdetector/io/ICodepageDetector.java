// Stand-in for cpdetector's ICodepageDetector (info.monitorenter.cpdetector): one detector asked by the proxy.
package info.monitorenter.cpdetector.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public interface ICodepageDetector {
    /** Null when the detector cannot tell. */
    Charset detectCodepage(InputStream in, int length) throws IOException;
}
