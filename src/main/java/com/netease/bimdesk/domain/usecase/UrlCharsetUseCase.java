/*
 * Finds the character set of the content at a URL. The url is captured when the observable is
 * built; on subscription the map step opens the stream, lets CharsetDetector pick a charset and
 * emits the charset's name.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.CharsetDetector;

import java.io.InputStream;
import java.net.URL;

import okhttp3.internal.Util;

import rx.Observable;
import rx.functions.Func1;

public class UrlCharsetUseCase extends UseCase {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected Observable buildObservable() {
        return Observable.just(url).map(new Func1() {
            @Override
            public Object call(Object o) {
                return detectUrlCharset((String) o);
            }

            public String detectUrlCharset(String s) {
                InputStream input = null;
                try {
                    input = new URL(s).openStream();
                    String name = CharsetDetector.detectCharset(input).name();
                    return name;
                } catch (Exception e) {
                    // Any failure, including a malformed or null url, an I/O error or a failed
                    // detection, yields UTF-8 instead of an error.
                    return "UTF-8";
                } finally {
                    // closeQuietly accepts the null stream that remains when opening failed.
                    Util.closeQuietly(input);
                }
            }
        });
    }
}
