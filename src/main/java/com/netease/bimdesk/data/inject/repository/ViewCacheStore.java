/*
 * Local Realm store for the app-info record and for per-user auto view cache entries. Each method
 * opens the default Realm, does its read or write transaction, and closes the instance in finally,
 * so no Realm stays open between calls. Results are copied out with copyFromRealm and wrapped in
 * Observable.just. All work therefore runs eagerly on the calling thread, and the emitted objects
 * stay usable after the Realm closes.
 */
package com.netease.bimdesk.data.inject.repository;

import com.netease.bimdesk.data.entity.AppInfoPO;
import com.netease.bimdesk.data.entity.UserAutoViewCachePathPO;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import rx.Observable;

public final class ViewCacheStore extends DbDataStore {
    public final Observable<AppInfoPO> getAppInfo() {
        // null means nothing was opened, so closeRealm skips it in the finally block.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            if (realm == null)
                return Observable.just(null);

            // The app info is a single row stored under the fixed key "AppInfo".
            AppInfoPO po = (AppInfoPO) realm.where(AppInfoPO.class).equalTo("primaryKey", "AppInfo").findFirst();
            if (po != null) {
                // A detached copy is needed because po becomes invalid once the Realm closes in
                // finally.
                return Observable.just(realm.copyFromRealm(po));
            } else {
                return Observable.just(null);
            }
        } finally {
            closeRealm(realm);
        }
    }

    public final Observable<Boolean> saveAppInfo(AppInfoPO po) {
        // Kept in a Ref so that SaveAppInfoTransaction writes through this same instance.
        Ref.ObjectRef realm = new Ref.ObjectRef();
        realm.element = (Realm) null;

        try {
            realm.element = Realm.getDefaultInstance();
            if (realm.element == null)
                return Observable.just(false);

            ((Realm) realm.element).executeTransaction((Realm.Transaction) (new SaveAppInfoTransaction(realm, po)));
            // Emits true once the transaction commits; if the transaction throws, the exception
            // propagates after the Realm is closed.
            return Observable.just(true);
        } finally {
            closeRealm((Realm) realm.element);
        }
    }

    /**
     * Accepts null so that every finally block can call it whether or not opening succeeded.
     */
    private void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    public final Observable<Boolean> saveViewCache(UserAutoViewCachePathPO po) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            if (realm == null) return Observable.just(false);

            realm.executeTransaction(new SaveViewCacheTransaction(po));
            return Observable.just(true);
        } finally {
            closeRealm(realm);
        }
    }

    public final Observable<List<UserAutoViewCachePathPO>> getViewCaches() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // An unavailable Realm yields an empty list rather than an error.
            if (realm == null)
                return Observable.just(CollectionsKt.emptyList());

            List all = realm.copyFromRealm((Iterable) realm.where(UserAutoViewCachePathPO.class).findAll());
            return Observable.just(all);
        } finally {
            closeRealm(realm);
        }
    }

    public final Observable<UserAutoViewCachePathPO> queryUploadRes(String pKey) {
        Ref.ObjectRef realm = new Ref.ObjectRef();
        realm.element = (Realm) null;

        try {
            realm.element = Realm.getDefaultInstance();
            // Both an unavailable Realm and a missing key complete without emitting anything.
            if (realm.element == null) return Observable.empty();

            UserAutoViewCachePathPO po = (UserAutoViewCachePathPO) ((Realm) realm.element).where(UserAutoViewCachePathPO.class).equalTo("primaryKey", pKey).findFirst();
            if (po == null) return Observable.empty();

            // Mark the entry as accessed, then hand out a detached copy.
            ((Realm) realm.element).executeTransaction((Realm.Transaction) (new UpdateAccessTimeTransaction(realm, po)));
            return Observable.just((UserAutoViewCachePathPO) ((Realm) realm.element).copyFromRealm((RealmModel) po));
        } finally {
            closeRealm((Realm) realm.element);
        }
    }

    /**
     * Returns nothing; an unavailable Realm makes this a silent no-op.
     */
    public final void deleteViewCache(String pKey) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            if (realm != null) {
                realm.executeTransaction(new DeleteViewCacheTransaction(pKey));
                return;
            }
        } finally {
            closeRealm(realm);
        }
    }
}
