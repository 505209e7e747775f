// Stands in for Realm Java 3.x io.realm.DynamicRealm (the Realm runtime is not served and loads only on Android): the
// untyped view of a Realm that a RealmMigration gets.
package io.realm;

public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
