// Stand-in for the Cordova fork's org.apache.cordova.HttpResourceLoader: loads the page's HTTP requests that it accepts in place of the web view.
package org.apache.cordova;

import java.io.IOException;

public interface HttpResourceLoader {
    boolean accept(String url);

    CordovaResourceApi.OpenForReadResult open(String url) throws IOException;
}
