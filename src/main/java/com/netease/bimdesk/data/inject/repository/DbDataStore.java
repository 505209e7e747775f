/*
 * Reads and writes the app's local Realm database for users, projects, resource listings, uploads,
 * downloads, 2D tiles, stored events, schema pages and network traffic counters, and hands results
 * back as RxJava Observables. Most methods open the default Realm instance, work inside it, and
 * close it in a finally block through closeRealm. Reads copy managed objects out with
 * copyFromRealm before the close, so callers get detached objects that stay usable afterwards.
 * Writes go through executeTransaction, which commits when the block returns and cancels if it
 * throws, and many save methods then confirm the write by calling the matching getter and mapping
 * its result to a Boolean. Because the Observables are built with Observable.just, most database
 * work runs when the method is called; work placed inside a map, as in logOutUser, waits for
 * subscription.
 */
package com.netease.bimdesk.data.inject.repository;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.domain.converter.BimEntityMapper;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.repository.Releasable;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.Flat2DTilePO;
import com.netease.bimdesk.data.entity.NetTrafficItemPO;
import com.netease.bimdesk.data.entity.PhotoFilePO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ProjectDetailPO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.ResourcesPO;
import com.netease.bimdesk.data.entity.SchemaPagePO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.data.entity.UploadResPO;
import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.data.entity.UserActionPO;
import com.netease.bimdesk.data.entity.UserPO;
import com.netease.bimdesk.data.entity.YunXinUserPO;
import com.netease.bimdesk.ui.vo.AppInfo;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.RealmObject;
import io.realm.RealmModel;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 该类中可开放对数据库的基本操作类型
 */
public class DbDataStore {

    //---------user model start--------------
    public Observable<UserPO> getLatestUser() {
        // Sorts every user row by _updateTime descending and takes the first, so the most recently
        // stamped user wins; with an empty table the try block returns nothing and the method
        // falls through to emit null.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final RealmResults<UserPO> userPOs = realm.where(UserPO.class).findAll().sort(
                    "_updateTime", Sort.DESCENDING);
            if (userPOs != null && userPOs.size() > 0) {
                UserPO userPO = userPOs.first();
                if (userPO != null) {
                    // copyFromRealm must run before closeRealm in the finally block, because a
                    // managed object can no longer be read once its Realm instance is closed.
                    return Observable.just(realm.copyFromRealm(userPO));
                }
            }
        } finally {
            // Realm instances are reference counted per thread, so each getDefaultInstance is
            // balanced by one close here; the finally block also runs after a return inside the
            // try has already built its Observable.
            closeRealm(realm);
        }
        return Observable.just(null);
    }

    /**
     * Looks up the action row whose userId matches the id currently held by AppInfo, and emits a
     * detached copy or null when there is none.
     */
    public Observable<UserActionPO> getUserAction() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final UserActionPO userActionPO = realm.where(UserActionPO.class).equalTo("userId", AppInfo.getInstance().getUserId()).findFirst();
            if (userActionPO != null) {
                return Observable.just(realm.copyFromRealm(userActionPO));
            }
        } finally {
            closeRealm(realm);
        }
        return Observable.just(null);
    }

    public Observable<Boolean> logOutUser() {
        // The update runs inside map, so nothing is written until the returned Observable is
        // subscribed; the emitted value is true whether or not a user was found.
        return getLatestUser().map(new Func1<UserPO, Boolean>() {
            @Override
            public Boolean call(UserPO userPO) {
                if (userPO != null) {
                    // The update time and the logout time both take the current time in seconds,
                    // and the detached copy is written back through saveObject, which overwrites
                    // the stored row with the same primary key.
                    userPO.setUpdateTime(DateUtils.currentTimeSeconds());
                    userPO.setLogOutTime(DateUtils.currentTimeSeconds());
                    userPO.setActive(false);
                    saveObject(userPO);
                }
                return true;
            }
        });
    }

    /**
     * Runs the same query as getLatestUser: the user with the largest _updateTime is copied out,
     * or null is emitted when the table is empty.
     */
    public Observable<UserPO> getCurrentUser() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final RealmResults<UserPO> userPOs = realm.where(UserPO.class).findAll().sort(
                    "_updateTime", Sort.DESCENDING);

            if (userPOs != null && userPOs.size() > 0) {
                UserPO userPO = userPOs.first();
                if (userPO != null) {
                    return Observable.just(realm.copyFromRealm(userPO));
                }
            }
        } finally {
            closeRealm(realm);
        }
        return Observable.just(null);
    }

    /**
     * Upserts the user and then reports success by re-reading the newest user, so the result is
     * true whenever any user row exists after the write, not only this one.
     */
    public Observable<Boolean> saveUserInfo(final UserPO user) {
        DebugLog.debugWithTag("DbDataStore", "#saveUserInfo: " + user);
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The time stamp is set inside the transaction, before copyToRealmOrUpdate, so
                    // it is part of what gets persisted.
                    user.setUpdateTime(DateUtils.currentTimeSeconds());
                    realm.copyToRealmOrUpdate(user);
                }
            });
        } finally {
            closeRealm(realm);
        }

        return getLatestUser().map(new Func1<UserPO, Boolean>() {
            @Override public Boolean call(UserPO o) {
                return o != null;
            }
        });
    }

    /**
     * Upserts the action row, then confirms by querying the row for AppInfo's current user id, so
     * the Boolean reflects that user's row rather than necessarily the object just saved.
     */
    public Observable<Boolean> saveUserActionInfo(final UserActionPO action) {
        DebugLog.debugWithTag("DbDataStore", "#saveUserActionInfo: " + action);
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(action);
                }
            });
        } finally {
            closeRealm(realm);
        }
        return getUserAction().map(new Func1<UserActionPO, Boolean>() {
            @Override public Boolean call(UserActionPO o) {
                return o != null;
            }
        });
    }

    //---------user model end--------------

    //---------project detail model start--------------
    public Observable<Boolean> saveProjectDetail(final ProjectDetailPO po, final String appUserId) {
        // The caller's app user id is stamped onto the object before saving, and the confirmation
        // query matches both prjId and _appUserId, so a project stored for one app user is not
        // found under another.
        if (po == null) {
            return null;
        }
        po.set_appUserId(appUserId);
        saveObject(po);
        return getProjectDetail(po.getPrjId(), appUserId).map(new Func1<ProjectDetailPO, Boolean>() {
            @Override public Boolean call(ProjectDetailPO po) {
                return po != null;
            }
        });
    }

    // writes a single object in its own transaction
    public void saveObject(final RealmModel object) {
        if (object == null) {
            return;
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealmOrUpdate inserts a new row or overwrites the row that has the
                    // same primary key.
                    realm.copyToRealmOrUpdate(object);
                }
            });
        } finally {
            closeRealm(realm);
        }
    }

    //used for only save
    public Observable<Boolean> saveObjects(final List<? extends RealmModel> objects) {
        // A null or empty list emits false without opening a Realm; otherwise the whole list is
        // written in one transaction, so either every item is stored or none is.
        if (CollectionUtils.isEmpty(objects)) {
            return Observable.just(false);
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realmInstance) {
                    realmInstance.copyToRealmOrUpdate(objects);
                }
            });
            // true is emitted only after executeTransaction has returned, that is after the
            // commit; an exception from the write propagates instead.
            return Observable.just(true);
        } finally {
            closeRealm(realm);
        }
    }

    //used for only delete all
    public void deleteAll(final Class<? extends RealmModel> modelClass) {
        // realm.delete(Class) clears every row of the given class, whatever user or project it
        // belongs to; a null class is ignored.
        if (modelClass == null) {
            return;
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    realm.delete(modelClass);
                }
            });
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * realm is null when Realm.getDefaultInstance threw before assignment, which lets every
     * finally block call this without its own check.
     */
    private void closeRealm(final Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Matches on both prjId and _appUserId, and emits a detached copy or null when no row matches.
     */
    public Observable<ProjectDetailPO> getProjectDetail(String prjId, String appUserId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final ProjectDetailPO po = realm.where(ProjectDetailPO.class).equalTo("prjId", prjId).equalTo("_appUserId", appUserId).findFirst();
            if (po != null) {
                return Observable.just(realm.copyFromRealm(po));
            } else {
                return Observable.just(null);
            }
        } finally {
            closeRealm(realm);
        }
    }
    //---------project detail model end--------------

    public Observable<List<ResourcesPO>> getResources(String prjId, String pResId, String appUserId) {
        // Lists the children of parent resource pResId within one project for one app user. The
        // sort groups by resType ascending and puts the newest modifyTs first within a type:
        // resType 0 items with modifyTs 300 and 100 come before any resType 1 item, in that order.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final RealmResults<ResourcesPO> result = realm.where(ResourcesPO.class)
                    .equalTo("prjId", prjId)
                    .equalTo("pResId", pResId)
                    .equalTo("_appUserId", appUserId)
                    .findAll()
                    .sort("resType", Sort.ASCENDING, "modifyTs", Sort.DESCENDING);
            if (result != null) {
                // copyFromRealm on the results yields a detached List the caller can keep after
                // the close; a query with no matches gives an empty list, not null.
                return Observable.just(realm.copyFromRealm(result));
            } else {
                return Observable.just(null);
            }
        } finally {
            closeRealm(realm);
        }
    }

    //------upload model start----------
    public Observable<Boolean> saveUploadRes(UploadResPO po) {
        // After the upsert, success means the app user named by the object's own _appUserId has at
        // least one record among the eight newest that queryUploadRes returns.
        if (po == null) {
            return null;
        }
        saveObject(po);
        return getUploadRes(po.get_appUserId()).map(new Func1<List<UploadResPO>, Boolean>() {
            @Override public Boolean call(List<UploadResPO> list) {
                return !CollectionUtils.isEmpty(list);
            }
        });
    }

    //used for update most recent upload res, if new and old are different, the stored ones are replaced
    public Observable<Boolean> updateUploadRes(List<UploadResPO> list) {
        // A null or empty new list emits false and leaves the stored records alone.
        if (CollectionUtils.isEmpty(list)) {
            return Observable.just(false);
        }
        // The old list comes from queryUploadRes, so it holds at most the eight newest records by
        // savedTs of the user held in AppInfo; a new list longer than eight therefore never
        // matches a non-empty old list in size.
        List<UploadResPO> oldList = queryUploadRes(AppInfo.getInstance().getUserId());
        if (CollectionUtils.isEmpty(oldList)) {
            return saveObjects(list);
        }
        // deleteAll clears the whole UploadResPO table, and saveObjects then writes the new list;
        // the two steps run in separate transactions.
        if (list.size() != oldList.size()) {
            deleteAll(UploadResPO.class);
            return saveObjects(list);
        }
        Iterator<UploadResPO> newIter = list.iterator();
        Iterator<UploadResPO> oldIter = oldList.iterator();
        // Items are compared pairwise in order with equals, so the same records in another order
        // also trigger the rewrite: old [A, B] and new [B, A] already differ at the first pair.
        while (newIter.hasNext() && oldIter.hasNext()) {
            UploadResPO newItem = newIter.next();
            UploadResPO oldItem = oldIter.next();
            if (!newItem.equals(oldItem)) {
                deleteAll(UploadResPO.class);
                return saveObjects(list);
            }
        }
        // Reaching this point means equal sizes and every pair equal, so nothing is written.
        return Observable.just(true);
    }

    public Observable<List<UploadResPO>> getUploadRes(String appUserId) {
        // queryUploadRes runs immediately, before any subscription, and its list is emitted
        // unchanged.
        return Observable.just(queryUploadRes(appUserId));
    }

    private List<UploadResPO> queryUploadRes(String appUserId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Sorted by savedTs descending so the newest uploads come first; with 12 matching rows
            // only the first eight are copied out, while 5 rows are copied whole.
            final RealmResults<UploadResPO> result = realm.where(UploadResPO.class).equalTo("_appUserId", appUserId).findAll().sort("savedTs", Sort.DESCENDING);
            if (result == null) {
                return null;
            }

            if (result.size() > 8) {
                // The sublist is copied while the Realm is still open, because copyFromRealm
                // accepts any Iterable of managed objects.
                return realm.copyFromRealm(result.subList(0, 8));
            }

            return realm.copyFromRealm(result);
        } finally {
            closeRealm(realm);
        }
    }

    //------upload model end----------

    //----yunxin user info start-----
    public Observable<YunXinUserPO> getYunXinUser() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // No filter is applied: whichever row the query finds first is copied out, or null is
            // emitted for an empty table.
            final YunXinUserPO userPO = realm.where(YunXinUserPO.class).findFirst();
            return Observable.just(userPO != null ? realm.copyFromRealm(userPO) : null);
        } finally {
            closeRealm(realm);
        }
    }

    public Observable<Boolean> saveYunXinUser(final YunXinUserPO yunXinUser) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(yunXinUser);
                }
            });
        } finally {
            closeRealm(realm);
        }

        // The confirmation only checks that some YunXinUserPO row exists afterwards.
        return getYunXinUser().map(new Func1<YunXinUserPO, Boolean>() {
            @Override public Boolean call(YunXinUserPO yunXinUserPO) {
                return yunXinUserPO != null;
            }
        });
    }
    //----yunxin user info end-----

    //------------download start---------
    public Observable<Boolean> saveDownloadResInfo(final DownloadResInfoPO po) {
        // po must be non-null, since its primary key and _appUserId are read after the save to
        // look the row back up.
        saveObject(po);
        return getDownloadResInfo(po.getPrimaryKey(), po.get_appUserId()).map(new Func1<DownloadResInfoPO, Boolean>() {
            @Override public Boolean call(DownloadResInfoPO downloadResInfoPO) {
                return downloadResInfoPO != null;
            }
        });
    }

    /**
     * Each DTO gets an _orderInDb counted from 1 in list order, plus the caller's app user id, and
     * is then mapped to a ProjectDetailPO and saved in its own transaction; three DTOs get orders
     * 1, 2 and 3, which getProjectDetails later sorts on. A null or empty list writes nothing, and
     * true is emitted in every case.
     */
    public Observable<Boolean> saveProjectDetails(List<ProjectDetailDTO> projectDetails, String appUserId) {
        if (!CollectionUtils.isEmpty(projectDetails)) {
            int index = 1;
            for (ProjectDetailDTO dto : projectDetails) {
                dto.set_orderInDb(index++);
                dto.set_appUserId(appUserId);
                saveObject(BimEntityMapper.toProjectDetailPO(dto));
            }
        }
        return Observable.just(true);
    }

    public Observable<List<ProjectDetailPO>> getProjectDetails(int prjStatus, String appUserId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Filters by app user and project status and sorts by _orderInDb ascending, which
            // reproduces the list order of the saveProjectDetails call that stored those rows.
            final RealmResults<ProjectDetailPO> result = realm.where(ProjectDetailPO.class).equalTo("_appUserId", appUserId)
                    .equalTo("prjStatus", prjStatus)
                    .findAll()
                    .sort("_orderInDb", Sort.ASCENDING);
            if (result != null) {
                return Observable.just(realm.copyFromRealm(result));
            } else {
                return Observable.just(null);
            }
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * Only the primary key and the preview type are read from po; the stored row is looked up by
     * that key plus appUserId. When no row matches, true is emitted and the tiles are left alone.
     */
    public Observable<Boolean> deleteDownloadResInfo(final DownloadResInfoPO po, String appUserId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final DownloadResInfoPO existPO = realm.where(DownloadResInfoPO.class)
                    .equalTo("primaryKey", po.getPrimaryKey())
                    .equalTo("_appUserId", appUserId)
                    .findFirst();
            if (existPO == null) {
                return Observable.just(true);
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    // existPO is managed by this same instance, so it can be deleted inside this
                    // instance's transaction.
                    existPO.deleteFromRealm();
                }
            });
            // For preview type 1, the 2D tiles whose parentId equals the download's primary key
            // are removed as well, in a separate transaction through deleteFlat2DTiles.
            if (po.getPreviewType().intValue() == 1) {
                deleteFlat2DTiles(po.getPrimaryKey(),appUserId);
            }
            return Observable.just(true);
        } finally {
            closeRealm(realm);
        }
    }

    public Observable<DownloadResInfoPO> getDownloadResInfo(String primaryKey, String appUserId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final DownloadResInfoPO po = realm.where(DownloadResInfoPO.class).equalTo("primaryKey", primaryKey).equalTo("_appUserId", appUserId).findFirst();
            if (po != null) {
                return Observable.just(realm.copyFromRealm(po));
            } else {
                return Observable.just(null);
            }
        } finally {
            closeRealm(realm);
        }
    }

    public Observable<DownloadResInfoPO> getDownloadResByResId(String resId, String projId, String appUserId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Matches only hidden entries without a prsId for the given resource, project and app
            // user; the first match is copied out, or null is emitted.
            final DownloadResInfoPO po = realm.where(DownloadResInfoPO.class).equalTo("resId", resId)
                    .equalTo("_appUserId", appUserId)
                    .equalTo("isHidden",true)
                    .equalTo("projId", projId)
                    .isNull("prsId")
                    .findFirst();
            if (po != null) {
                return Observable.just(realm.copyFromRealm(po));
            } else {
                return Observable.just(null);
            }
        } finally {
            closeRealm(realm);
        }
    }

    public Observable<List<Flat2DTilePO>> getFlat2DTiles(String parentId,String userId){
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Returns the tiles under one parent for one user whose status is anything but 4, the
            // complement of getFlat2DTilesWithStatus; no match gives an empty list.
            final RealmResults<Flat2DTilePO> pos = realm.where(Flat2DTilePO.class)
                    .equalTo("parentId",parentId)
                    .equalTo("userId",userId)
                    .notEqualTo("status",4)
                    .findAll();
            return Observable.just(realm.copyFromRealm(pos));
        }finally {
            closeRealm(realm);
        }
    }

    public Observable<Flat2DTilePO> saveFlat2DTile(final Flat2DTilePO po){
        Realm realm = null;
        try {
            // A one-element array lets the anonymous Transaction hand the managed result back out,
            // since the anonymous class can only capture effectively final locals.
            final Flat2DTilePO[] sPo = {null};
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    sPo[0] = realm.copyToRealmOrUpdate(po);
                }
            });
            // The managed object returned by copyToRealmOrUpdate is copied out before the instance
            // closes, so the caller gets the stored state as a detached object.
            return Observable.just(realm.copyFromRealm(sPo[0]));
        }finally {
            closeRealm(realm);
        }
    }

    public Observable<List<Flat2DTilePO>> getFlat2DTilesWithStatus(String parentId, String userId){
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Only tiles whose status is exactly 4 are returned.
            final RealmResults<Flat2DTilePO> pos = realm.where(Flat2DTilePO.class)
                    .equalTo("parentId",parentId)
                    .equalTo("userId",userId)
                    .equalTo("status",4)
                    .findAll();
            return Observable.just(realm.copyFromRealm(pos));
        }finally {
            closeRealm(realm);
        }
    }

    /**
     * Deletes every tile under parentId for userId in one transaction, whatever its status.
     */
    public void deleteFlat2DTiles(final String parentId, final String userId){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(Flat2DTilePO.class)
                            .equalTo("parentId",parentId)
                            .equalTo("userId",userId)
                            .findAll()
                            .deleteAllFromRealm();
                }
            });
        }finally {
            closeRealm(realm);
        }
    }

    public void deleteResources(final String prjId, final String pResId,final String appUserId){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Removes the rows whose parent is pResId in one project for one app user, all
                    // in a single transaction.
                    realm.where(ResourcesPO.class)
                            .equalTo("pResId", pResId)
                            .equalTo("_appUserId", appUserId)
                            .equalTo("prjId", prjId)
                            .findAll()
                            .deleteAllFromRealm();
                }
            });
        }finally {
            closeRealm(realm);
        }
    }

    public void deleteResourcesBothKeys(final String prjId, final String pResId,final String appUserId){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Both deletions share one transaction, so they commit together or not at all:
                    // the first removes rows whose pResId is the given id, the second removes rows
                    // whose resId is that id, both within the same project and app user.
                    realm.where(ResourcesPO.class)
                            .equalTo("pResId", pResId)
                            .equalTo("_appUserId", appUserId)
                            .equalTo("prjId", prjId)
                            .findAll()
                            .deleteAllFromRealm();
                    realm.where(ResourcesPO.class)
                            .equalTo("prjId",prjId)
                            .equalTo("resId",pResId)
                            .equalTo("_appUserId",appUserId)
                            .findAll()
                            .deleteAllFromRealm();
                }
            });
        }finally {
            closeRealm(realm);
        }
    }

    public Observable<Boolean> saveFlat2DTiles(final List<Flat2DTilePO> pos){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The whole list is upserted in one transaction, and true is emitted once the
                    // commit has returned.
                    realm.copyToRealmOrUpdate(pos);
                }
            });
            return Observable.just(true);
        }finally {
            closeRealm(realm);
        }
    }

    public Observable<List<DownloadResInfoPO>> getExpiredDownloadResInfo(String appUserId, String projId, String resId, Integer versionId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Finds this user's stored copies of one resource that have no prsId and a versionId
            // other than the given one: with versionId 5 and stored rows at versions 3 and 5, only
            // the version 3 row comes back.
            final RealmResults<DownloadResInfoPO> result = realm.where(DownloadResInfoPO.class)
                    .equalTo("_appUserId", appUserId)
                    .equalTo("projId", projId)
                    .equalTo("resId", resId)
                    .isNull("prsId")
                    .notEqualTo("versionId", versionId.intValue())
                    .findAll();
            if (result != null) {
                DebugLog.verboseWithTag("DbDataStore", "#getAllExpiredDownloadResInfo: " + result.size());
                return Observable.just(realm.copyFromRealm(result));
            } else {
                DebugLog.verboseWithTag("DbDataStore", "#getAllExpiredDownloadResInfo: " + "null");
                return Observable.just(null);
            }
        } finally {
            closeRealm(realm);
        }
    }

    //------------download end---------

    //------------managing start---------
    public Observable<List<DownloadResInfoPO>> getHiddenDownloadResInfo(String appUserId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // The user's downloads that are not hidden (kept offline) come back newest first by TaskCreateTime.
            final RealmResults<DownloadResInfoPO> result = realm.where(DownloadResInfoPO.class)
                    .equalTo("_appUserId", appUserId)
                    .equalTo("isHidden", false)
                    .findAll()
                    .sort("TaskCreateTime", Sort.DESCENDING);
            if (result != null) {
                return Observable.just(realm.copyFromRealm(result));
            } else {
                return Observable.just(null);
            }
        } finally {
            closeRealm(realm);
        }
    }

    public Observable<Boolean> setDownloadResHidden(String appUserId, ResourcesDTO res, boolean isHidden) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // The DTO is mapped to a download PO only to obtain its primary key; the row is then
            // looked up by that key plus appUserId.
            final String primaryKey = DataMapper.toDownloadPO(res).getPrimaryKey();
            final DownloadResInfoPO po = realm.where(DownloadResInfoPO.class).equalTo("primaryKey", primaryKey).equalTo("_appUserId", appUserId).findFirst();
            // A missing row is not treated as an error: nothing is written and true is still
            // emitted.
            if (po != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override public void execute(Realm realm) {
                        po.setIsHidden(isHidden);
                    }
                });
            }
        } finally {
            closeRealm(realm);
        }
        return Observable.just(true);
    }
    //------------managing end---------

    //-----upload wrapper start------
    public void updateUploadWrapper(final UploadWrapperPO wrapper) {
        // Upserts the wrapper by primary key in its own transaction.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(wrapper);
                }
            });
        } finally {
            closeRealm(realm);
        }
    }

    public UploadWrapperPO getUploadWrapper(String appUserId) {
        // the instance stays open because the returned object is still bound to it
        Realm realm = Realm.getDefaultInstance();
        // refresh brings this instance up to the latest committed data before the query runs.
        realm.refresh();
        // Returns the first wrapper for the user whose stage is neither 4 nor -1, or null; the
        // object is managed, so changes to it must happen inside a write transaction on this
        // thread, such as the one runTransaction opens.
        return realm.where(UploadWrapperPO.class).equalTo("userId", appUserId)
                .notEqualTo("stage", 4)
                .notEqualTo("stage", -1)
                .findFirst();
    }

    /**
     * release() runs while this thread's default Realm is in a write transaction, so changes it
     * makes to managed objects of that Realm are committed together; if it throws, the transaction
     * is cancelled and the exception propagates.
     */
    public void runTransaction(final Releasable releasable) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    releasable.release();
                }
            });
        } finally {
            closeRealm(realm);
        }
    }

    public Observable<List<UploadWrapperPO>> getUploadWrappers(long timestamp, String userId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Returns the user's wrappers updated strictly after timestamp, newest createTime
            // first.
            return Observable.just(realm.copyFromRealm(realm.where(UploadWrapperPO.class).equalTo("userId", userId)
                    .greaterThan("updateTime", timestamp).findAll().sort("createTime", Sort.DESCENDING)));
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * The photo files and the upload wrapper that share primaryKey are removed in one transaction,
     * so their deletions commit together; true is emitted even when nothing matched.
     */
    public Observable<Boolean> deleteUploadFiles(final String primaryKey, final String userId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    realm.where(PhotoFilePO.class).equalTo("primaryKey", primaryKey).findAll().deleteAllFromRealm();
                    realm.where(UploadWrapperPO.class).equalTo("primaryKey", primaryKey).findAll().deleteAllFromRealm();
                }
            });
        } finally {
            closeRealm(realm);
        }

        return Observable.just(true);
    }

    public Observable<Boolean> deleteUploadWrapper(final UploadWrapperPO wrapper) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(wrapper);
                }
            });
        } finally {
            closeRealm(realm);
        }

        return Observable.just(true);
    }
    //-----upload model end-------


    //-----command start ----------
    public Observable<List<StoreEventPO>> getStoreEvents(String actionType) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Returns every event of one action type in the order the query yields them, since no
            // sort is applied; no match gives an empty list.
            return Observable.just(realm.copyFromRealm(realm.where(StoreEventPO.class).equalTo("actionType", actionType).findAll()));
        } finally {
            closeRealm(realm);
        }
    }

    public Observable<StoreEventPO> saveStoreEvent(final StoreEventPO event) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // As in saveFlat2DTile, the array carries the managed copy out of the transaction so
            // it can be detached before the close.
            final StoreEventPO[] po = new StoreEventPO[1];
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    po[0] = realm.copyToRealmOrUpdate(event);
                }
            });
            return Observable.just(realm.copyFromRealm(po[0]));
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * The row is found by the argument's primary key, and the emitted value is the argument
     * itself, whether or not a row was deleted.
     */
    public Observable<StoreEventPO> deleteStoreEvent(StoreEventPO po) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final StoreEventPO result = realm.where(StoreEventPO.class).equalTo(
                    "primaryKey", po.getPrimaryKey()).findFirst();
            if (result != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override public void execute(Realm realm) {
                        result.deleteFromRealm();
                    }
                });
            }
        } finally {
            closeRealm(realm);
        }

        return Observable.just(po);
    }

    //----command end ------------

    public Observable<SchemaPagePO> getSchemaPage(int type) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // The lookup matches the fixed id "android", so every type value reaches the same row.
            SchemaPagePO po = realm.where(SchemaPagePO.class).equalTo("id", "android").findFirst();
            if (po != null) {
                return Observable.just(realm.copyFromRealm(po));
            } else {
                return Observable.just(null);
            }
        } finally {
            closeRealm(realm);
        }
    }

    public Observable<Boolean> saveSchemaPage(SchemaPagePO schemaPage) {
        // A null page emits false; otherwise the result is true when the "android" row can be read
        // back after the write.
        if (schemaPage == null) {
            return Observable.just(false);
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(schemaPage);
                }
            });
        } finally {
            closeRealm(realm);
        }

        return getSchemaPage(schemaPage.getType()).map(new Func1<SchemaPagePO, Boolean>() {
            @Override public Boolean call(SchemaPagePO schemaPagePO) {
                return schemaPagePO != null;
            }
        });
    }

    /**
     * Clears the table and then reads back, emitting true when no "android" schema page remains.
     */
    public Observable<Boolean> clearSchemaPages() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    realm.delete(SchemaPagePO.class);
                }
            });
        } finally {
            closeRealm(realm);
        }

        return getSchemaPage(0).map(new Func1<SchemaPagePO, Boolean>() {
            @Override public Boolean call(SchemaPagePO schemaPagePO) {
                return schemaPagePO == null;
            }
        });
    }

    /**
     * In one transaction, each item is merged into an existing row with the same viewType whose
     * timestamp is later than the given one, or else inserted as a new row. A null list emits true
     * without any write.
     */
    public Observable<Boolean> saveNetTraffic(final List<NetTrafficItemPO> items, final long timestamp) {
        if (items == null) {
            return Observable.just(true);
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    for (NetTrafficItemPO item : items) {
                        NetTrafficItemPO existItem = realm.where(NetTrafficItemPO.class).greaterThan(
                                "timestamp", timestamp).equalTo(
                                "viewType", item.getViewType()).findFirst();
                        if (existItem != null) {
                            // plus is called on the managed row inside the transaction, so
                            // whatever it changes is committed with the rest.
                            existItem.plus(item);
                        } else {
                            // A new row takes the tid after the current maximum: with tids up to 7
                            // it gets 8, and an empty table gives 1. The max is read inside the
                            // transaction, so rows inserted earlier in the same loop are counted.
                            Number number = realm.where(NetTrafficItemPO.class).max("tid");
                            long tid = number == null ? 1 : number.longValue() + 1;
                            item.setTid(tid);
                            realm.copyToRealmOrUpdate(item);
                        }
                    }
                }
            });
        } finally {
            closeRealm(realm);
        }
        return Observable.just(true);
    }

    public Observable<List<NetTrafficItemPO>> getNetTraffic(long timestamp) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Returns rows whose timestamp is strictly below the argument.
            return Observable.just(realm.copyFromRealm(
                    realm.where(NetTrafficItemPO.class).lessThan("timestamp",
                            timestamp).findAll()));
        } finally {
            closeRealm(realm);
        }
    }

    public Observable<Boolean> deleteNetTraffic(final long timestamp) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    // Uses the same predicate as getNetTraffic, so with the same timestamp it
                    // deletes the rows that call returned, provided nothing was written between
                    // the two calls.
                    realm.where(NetTrafficItemPO.class).lessThan(
                            "timestamp", timestamp).findAll()
                            .deleteAllFromRealm();
                }
            });
        } finally {
            closeRealm(realm);
        }
        return Observable.just(true);
    }
}
