// Stands in for Realm Java 3.x io.realm.RealmList: here always a plain in-memory list (the Realm runtime is not served and loads only on Android).
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {
    public RealmList() {
    }
}
