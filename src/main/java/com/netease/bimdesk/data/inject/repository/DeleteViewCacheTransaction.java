/*
 * A Realm write transaction that deletes every UserAutoViewCachePathPO row whose primaryKey equals
 * the given key; ViewCacheStore.deleteViewCache runs it through executeTransaction.
 */
package com.netease.bimdesk.data.inject.repository;

import com.netease.bimdesk.data.entity.UserAutoViewCachePathPO;

import io.realm.Realm;

final class DeleteViewCacheTransaction implements Realm.Transaction {
    /**
     * Matched by equality, so a key with no rows deletes nothing.
     */
    final String pKey;

    @Override
    public final void execute(Realm realm) {
        // Removes every cache entry stored under this key.
        realm.where(UserAutoViewCachePathPO.class)
                .equalTo("primaryKey", this.pKey).findAll().deleteAllFromRealm();
    }

    DeleteViewCacheTransaction(String pKey) {
        this.pKey = pKey;
    }
}
