// Stands in for Realm Java 3.x io.realm.exceptions.RealmException (the Realm runtime is not served and loads only on Android).
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
