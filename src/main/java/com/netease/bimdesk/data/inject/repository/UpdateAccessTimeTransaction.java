/*
 * Realm transaction that stamps a managed cache entry with the current epoch milliseconds; Realm
 * allows changes to a managed object only inside a write transaction like this one.
 */
package com.netease.bimdesk.data.inject.repository;

import com.netease.bimdesk.data.entity.UserAutoViewCachePathPO;

import io.realm.Realm;

import kotlin.jvm.internal.Ref;

final class UpdateAccessTimeTransaction implements Realm.Transaction {
    final Ref.ObjectRef ref;
    final UserAutoViewCachePathPO po;

    @Override
    public final void execute(Realm realm) {
        this.po.setLastAccessTime(System.currentTimeMillis());
    }

    UpdateAccessTimeTransaction(Ref.ObjectRef ref, UserAutoViewCachePathPO po) {
        this.ref = ref;
        this.po = po;
    }
}
