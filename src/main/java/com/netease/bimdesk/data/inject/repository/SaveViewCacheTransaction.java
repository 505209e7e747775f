/*
 * Realm transaction that stores one view-cache entry, inserting it or, when its primary key
 * already exists, overwriting the stored row.
 */
package com.netease.bimdesk.data.inject.repository;

import com.netease.bimdesk.data.entity.UserAutoViewCachePathPO;

import io.realm.Realm;
import io.realm.RealmModel;

final class SaveViewCacheTransaction implements Realm.Transaction {
    final UserAutoViewCachePathPO po;

    @Override
    public final void execute(Realm realm) {
        realm.copyToRealmOrUpdate((RealmModel) this.po);
    }

    SaveViewCacheTransaction(UserAutoViewCachePathPO po) {
        this.po = po;
    }
}
