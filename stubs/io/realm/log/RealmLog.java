// Stands in for Realm Java 3.x io.realm.log.RealmLog (the Realm runtime is not served and loads only on Android).
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    public static void debug(String message, Object... args) {
        Log.d("REALM", args.length == 0 ? message : String.format(message, args));
    }
}
