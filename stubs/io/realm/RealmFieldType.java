// Stands in for Realm Java 3.x io.realm.RealmFieldType (the Realm runtime is not served and loads only on Android).
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    OBJECT
}
