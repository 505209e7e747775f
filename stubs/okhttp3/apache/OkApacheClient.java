// Stand-in for okhttp-apache's OkApacheClient (com.squareup.okhttp3:okhttp-apache): an HttpClient over an OkHttpClient.
package okhttp3.apache;

import okhttp3.OkHttpClient;
import org.apache.http.client.HttpClient;

public final class OkApacheClient implements HttpClient {
    private final OkHttpClient client;

    public OkApacheClient(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
