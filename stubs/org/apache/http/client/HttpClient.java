// Stand-in for Apache HttpClient's org.apache.http.client.HttpClient (not in android-all 35): the type only.
package org.apache.http.client;

public interface HttpClient {
}
