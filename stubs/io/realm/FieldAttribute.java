// Stands in for Realm Java 3.x io.realm.FieldAttribute (the Realm runtime is not served and loads only on Android).
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
