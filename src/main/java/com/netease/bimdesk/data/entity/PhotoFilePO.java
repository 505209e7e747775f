/*
 * Realm-stored record of a photo kept on the device, tied to a user, a project and a pResId. Its
 * primary key is not set by hand but derived by generatePrimaryKey from userId and localPath, so
 * those two must be set first and the key regenerated whenever either changes. As in the other
 * Realm classes, public accessors go through the realmGet$/realmSet$ methods so a proxy subclass
 * can take over storage.
 */
package com.netease.bimdesk.data.entity;

import com.netease.bimdesk.util.StringUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.PhotoFilePORealmProxyInterface;

import java.io.File;
import java.io.Serializable;

import okio.ByteString;

public class PhotoFilePO extends RealmObject implements IPrimaryKeyObject, PhotoFilePORealmProxyInterface, Serializable {
    private String primaryKey;
    /**
     *  照片本地路径
     */
    private String localPath;
    /**
     *  用户ID
     */
    private String userId;

    /**
     *  项目ID
     */
    private String prjId;

    private String pResId;

    public PhotoFilePO() {
        // Injects the object context only when this instance is a Realm proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLocalPath() {
        return realmGet$localPath();
    }

    public void setLocalPath(String localPath) {
        realmSet$localPath(localPath);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getPrjId() {
        return realmGet$prjId();
    }

    public void setPrjId(String prjId) {
        realmSet$prjId(prjId);
    }

    public String getPResId() {
        return realmGet$pResId();
    }

    public void setPResId(String pResId) {
        realmSet$pResId(pResId);
    }

    public String getLocalFileName() {
        // Returns null when StringUtils.isEmpty reports the stored path empty.
        if (StringUtils.isEmpty((CharSequence) realmGet$localPath())) {
            return null;
        }
        // replace changes every occurrence of bimjpeg, directories included: /bimjpeg/a.bimjpeg
        // becomes /jpeg/a.jpeg, and the name returned is a.jpeg.
        String bimJpegName = getLocalPath().replace("bimjpeg", "jpeg");
        File file = new File(bimJpegName);
        return file.getName();
    }
    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void generatePrimaryKey() {
        // For userId u1 and path /p/a.bimjpeg the input is u1:/p/a.bimjpeg; a null part becomes
        // the text null through Java string concatenation.
        String uniqueStr = getUserId() + ":" + getLocalPath();
        // SHA-1 of the UTF-8 bytes as lowercase hex, always 40 characters, so the same user and
        // path always give the same key.
        String primaryKey = ByteString.encodeUtf8(uniqueStr).sha1().hex();
        realmSet$primaryKey(primaryKey);
    }

    @Override
    public String realmGet$localPath() {
        return localPath;
    }

    @Override
    public String realmGet$pResId() {
        return pResId;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public String realmGet$prjId() {
        return prjId;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$localPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public void realmSet$pResId(String pResId) {
        this.pResId = pResId;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$prjId(String prjId) {
        this.prjId = prjId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
