/*
 * Realm transaction that inserts the AppInfoPO, or overwrites the stored row with the same primary
 * key.
 */
package com.netease.bimdesk.data.inject.repository;

import com.netease.bimdesk.data.entity.AppInfoPO;

import io.realm.Realm;
import io.realm.RealmModel;

import kotlin.jvm.internal.Ref;

final class SaveAppInfoTransaction implements Realm.Transaction {
    final Ref.ObjectRef ref;
    final AppInfoPO po;

    @Override
    public final void execute(Realm realm) {
        // Writes through the Realm held in the shared ref, which ViewCacheStore.saveAppInfo sets,
        // not through the argument; an empty ref makes this a no-op.
        Realm instance = (Realm) this.ref.element;
        if (instance != null) {
            instance.copyToRealmOrUpdate((RealmModel) this.po);
        }

    }

    SaveAppInfoTransaction(Ref.ObjectRef ref, AppInfoPO po) {
        this.ref = ref;
        this.po = po;
    }
}
