/*
 * Stores one download record in Realm: the projId, resId, versionId, jobId and prsId identifiers,
 * file name, path, extension and size, preview settings, image size and level count, a status code
 * with progress and start, end and downed counters, and a link to the user who last acted on it.
 * Every public getter and setter goes through the matching realmGet$ or realmSet$ method. On a
 * plain instance those methods read or write the field, and a Realm proxy subclass overrides them
 * to use the database row. The setters never set the primary key. generatePrimaryKey builds it
 * from five identifier fields, so it must be called after those are filled. isImage and
 * isDownloadFinished derive flags from the extension and the status code, and toString prints a
 * subset of the fields.
 */
package com.netease.bimdesk.data.entity;

import com.netease.bimdesk.common.PreviewExtensions;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.DownloadResInfoPORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Extending RealmObject lets Realm store the class. The Realm proxy interface supplies the
 * realmGet$/realmSet$ pairs that are the single path used by every public accessor. Serializable
 * lets an instance be written with Java object serialization.
 */
public class DownloadResInfoPO extends RealmObject implements IPrimaryKeyObject, DownloadResInfoPORealmProxyInterface, Serializable {

    /**
     * Status codes 0 to 5 for the status field, which isDownloadFinished compares against
     * DRI_ST_FINISHED. setStatus takes any int and does not check that it is one of these.
     */
    public static final int DRI_ST_NOT_START = 0;
    public static final int DRI_ST_DOING = 1;
    public static final int DRI_ST_PAUSE = 2;
    public static final int DRI_ST_ERROR = 3;
    public static final int DRI_ST_FINISHED = 4;
    public static final int DRI_ST_DELETE = 5;


    /**
     * Step codes numbered 0 to 8 in rising order. As plain int constants they carry no check, and
     * the class itself never branches on them.
     */
    public static final int DRI_FT_JUST_START = 0;//just start
    public static final int DRI_FT_GET_ROID = 1;//got roid
    public static final int DRI_FT_GET_JSON_SERILIZER = 2;
    public static final int DRI_FT_GET_FIRST_TOPIC = 3;//got first topic
    public static final int DRI_FT_GET_META = 4;//got meta
    public static final int DRI_FT_GET_GEO_SERILIZER = 5;
    public static final int DRI_FT_GET_SECOND_TOPIC = 6;//got second topic
    public static final int DRI_FT_GET_GEO = 7;
    public static final int DRI_FT_GET_GEO_FINISHED = 8;


    /**
     * Realm's primary key for the row. No public setter fills it; generatePrimaryKey builds it
     * from other fields. Later edits to those fields leave it unchanged until generatePrimaryKey
     * is called again.
     */
    @PrimaryKey
    private String primaryKey;
    private String projId;

    private String resId;
    /**
     * Boxed, so it can be null. setVersionId accepts null, and the value is part of the primary
     * key and of the toString output.
     */
    private Integer versionId;

    private String fileName;
    private String filePath;
    private String prjTitle;
    private String authorId;
    private long createTs;

    private int previewStatus;

    /**
     * Boxed, unlike previewStatus, so an unset previewType reads as null while an unset
     * previewStatus reads as 0.
     */
    private Integer previewType;

    private int levels;

    private double fileLength;

    private String _appUserId;

    private String jobId;
    /**
     * Deprecated, yet still stored, exposed by getPoid/setPoid and printed by toString, so
     * removing it changes the Realm schema.
     */
    @Deprecated
    private String poid;

    private String roid;
    private String localPath;

    /**
     * Defaults to 0, equal to DRI_ST_NOT_START, on an instance whose status was never set.
     * isDownloadFinished reads it.
     */
    private int status;

    private int fakeStep;

    /**
     * Deprecated, but still stored, readable through getStepProgress and printed by toString.
     */
    @Deprecated
    private int stepProgress;

    private int progress;

    private int geoBlock;

    private int originWidth;
    private int originHeight;

    /**
     * Realm names the column and the realmGet$/realmSet$ pair after the field, which is why
     * realmGet$LocalFileCount keeps the capital L. Renaming this field or TaskCreateTime also
     * renames their column.
     */
    private int LocalFileCount;
    private long TaskCreateTime;

    private String prsTitle;

    private String prsId;
    private String fileExtension;

    private String url;

    private long downed;

    private long end;

    private long start;
    private boolean isHidden;

    //上次操作的用户
    private UserPO lastOptUser;

    /**
     * For a plain new DownloadResInfoPO the instanceof check is false and nothing else runs. Every
     * field then starts at its Java default: null, 0, 0.0 or false.
     */
    public DownloadResInfoPO() {
        // Realm proxies bind their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Like every public accessor below, this reads through realmGet$ rather than the field. On a
     * Realm-managed proxy it therefore returns the stored value instead of the proxy object's own
     * field.
     */
    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    /**
     * Joins projId, resId, jobId, versionId and prsId in that order with no separator, and a null
     * part becomes the text null. For projId p1, resId r2, jobId null, versionId 3 and prsId s4,
     * the key is p1r2null3s4. Call it after all five are set and before the object is managed,
     * since Realm does not allow changing a managed object's primary key.
     */
    public void generatePrimaryKey() {
        realmSet$primaryKey(realmGet$projId() + realmGet$resId() + realmGet$jobId() + realmGet$versionId() + realmGet$prsId());
    }

    public UserPO getLastOptUser() {
        return realmGet$lastOptUser();
    }

    public void setLastOptUser(UserPO lastOptUser) {
        realmSet$lastOptUser(lastOptUser);
    }

    public void setIsHidden(boolean isHidden) {
        this.realmSet$isHidden(isHidden);
    }

    public boolean isHidden() {
        return realmGet$isHidden();
    }


    public String getPrsTitle() {
        return realmGet$prsTitle();
    }

    public String getFileExtension() {
        return realmGet$fileExtension();
    }

    public void setFileExtension(String fileExtension) {
        realmSet$fileExtension(fileExtension);
    }

    public void setPrsTitle(String prsTitle) {
        realmSet$prsTitle(prsTitle);
    }

    public String getPrsId() {
        return realmGet$prsId();
    }

    public void setPrsId(String prsId) {
        realmSet$prsId(prsId);
    }

    public int getLevels() {
        return realmGet$levels();
    }

    public void setLevels(int levels) {
        realmSet$levels(levels);
    }

    public int getOriginWidth() {
        return realmGet$originWidth();
    }

    public void setOriginWidth(int originWidth) {
        realmSet$originWidth(originWidth);
    }

    public int getOriginHeight() {
        return realmGet$originHeight();
    }

    public void setOriginHeight(int originHeight) {
        realmSet$originHeight(originHeight);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public long getDowned() {
        return realmGet$downed();
    }

    public void setDowned(long downed) {
        realmSet$downed(downed);
    }

    public long getEnd() {
        return realmGet$end();
    }

    public void setEnd(long end) {
        realmSet$end(end);
    }

    public long getStart() {
        return realmGet$start();
    }

    public void setStart(long start) {
        realmSet$start(start);
    }

    public int getLocalFileCount() {
        return realmGet$LocalFileCount();
    }

    public void setLocalFileCount(int localFileCount) {
        realmSet$LocalFileCount(localFileCount);
    }

    public long getTaskCreateTime() {
        return realmGet$TaskCreateTime();
    }

    public void setTaskCreateTime(long taskCreateTime) {
        realmSet$TaskCreateTime(taskCreateTime);
    }


    public String getProjId() {
        return realmGet$projId();
    }

    public void setProjId(String projId) {
        realmSet$projId(projId);
    }

    public String getResId() {
        return realmGet$resId();
    }

    public void setResId(String resId) {
        realmSet$resId(resId);
    }

    public int getVersionId() {
        return realmGet$versionId();
    }

    public void setVersionId(Integer versionId) {
        realmSet$versionId(versionId);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public String getFilePath() {
        return realmGet$filePath();
    }

    public void setFilePath(String filePath) {
        realmSet$filePath(filePath);
    }

    public double getFileLength() {
        return realmGet$fileLength();
    }

    public void setFileLength(double fileLength) {
        realmSet$fileLength(fileLength);
    }

    public String getPoid() {
        return realmGet$poid();
    }

    public void setPoid(String poid) {
        realmSet$poid(poid);
    }

    public String getRoid() {
        return realmGet$roid();
    }

    public void setRoid(String roid) {
        realmSet$roid(roid);
    }

    public String getLocalPath() {
        return realmGet$localPath();
    }

    public void setLocalPath(String localPath) {
        realmSet$localPath(localPath);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public int getFakeStep() {
        return realmGet$fakeStep();
    }

    public void setFakeStep(int fakeStep) {
        realmSet$fakeStep(fakeStep);
    }

    public int getStepProgress() {
        return realmGet$stepProgress();
    }

    public void setStepProgress(int stepProgress) {
        realmSet$stepProgress(stepProgress);
    }

    public int getProgress() {
        return realmGet$progress();
    }

    public void setProgress(int progress) {
        realmSet$progress(progress);
    }


    public String get_appUserId() {
        return realmGet$_appUserId();
    }

    public void set_appUserId(String _appUserId) {
        realmSet$_appUserId(_appUserId);
    }

    public int getGeoBlock() {
        return realmGet$geoBlock();
    }

    public void setGeoBlock(int geoBlock) {
        realmSet$geoBlock(geoBlock);
    }

    public String getPrjTitle() {
        return realmGet$prjTitle();
    }

    public void setPrjTitle(String prjTitle) {
        realmSet$prjTitle(prjTitle);
    }

    public String getJobId() {
        return realmGet$jobId();
    }

    public void setJobId(String jobId) {
        realmSet$jobId(jobId);
    }

    public String getAuthorId() {
        return realmGet$authorId();
    }

    public void setAuthorId(String authorId) {
        realmSet$authorId(authorId);
    }

    public long getCreateTs() {
        return realmGet$createTs();
    }

    public void setCreateTs(long createTs) {
        realmSet$createTs(createTs);
    }

    public int getPreviewStatus() {
        return realmGet$previewStatus();
    }

    public void setPreviewStatus(int previewStatus) {
        realmSet$previewStatus(previewStatus);
    }

    /**
     * Returns null when no preview type was ever set, because the field is boxed.
     */
    public Integer getPreviewType() {
        return realmGet$previewType();
    }

    public void setPreviewType(Integer previewType) {
        realmSet$previewType(previewType);
    }

    /**
     * Checks for null first, so a missing extension yields false without calling contains.
     * Otherwise the result is what IMAGE_EXTENSIONS.contains reports for the extension exactly as
     * stored, with no case change or trimming here.
     */
    public boolean isImage() {
        return realmGet$fileExtension() != null && PreviewExtensions.IMAGE_EXTENSIONS.contains(realmGet$fileExtension());
    }

    /**
     * True only for status 4 (DRI_ST_FINISHED). Not started, in progress, paused, failed and
     * deleted records all give false.
     */
    public boolean isDownloadFinished() {
        return realmGet$status() == DRI_ST_FINISHED;
    }


    /**
     * Reads through realmGet$, so a managed object prints its stored values, and null strings
     * appear as 'null'. Left out are primaryKey, levels, originWidth, originHeight, prsTitle,
     * prsId, fileExtension, url, downed, start, end, isHidden and lastOptUser.
     */
    @Override
    public String toString() {
        return "DownloadResInfoPO{" +
                "projId='" + realmGet$projId() + '\'' +
                ", resId='" + realmGet$resId() + '\'' +
                ", versionId=" + realmGet$versionId() +
                ", fileName='" + realmGet$fileName() + '\'' +
                ", filePath='" + realmGet$filePath() + '\'' +
                ", prjTitle='" + realmGet$prjTitle() + '\'' +
                ", authorId='" + realmGet$authorId() + '\'' +
                ", createTs=" + realmGet$createTs() +
                ", previewStatus=" + realmGet$previewStatus() +
                ", previewType=" + realmGet$previewType() +
                ", fileLength=" + realmGet$fileLength() +
                ", _appUserId='" + realmGet$_appUserId() + '\'' +
                ", jobId='" + realmGet$jobId() + '\'' +
                ", poid='" + realmGet$poid() + '\'' +
                ", roid='" + realmGet$roid() + '\'' +
                ", localPath='" + realmGet$localPath() + '\'' +
                ", status=" + realmGet$status() +
                ", fakeStep=" + realmGet$fakeStep() +
                ", stepProgress=" + realmGet$stepProgress() +
                ", progress=" + realmGet$progress() +
                ", geoBlock=" + realmGet$geoBlock() +
                ", LocalFileCount=" + realmGet$LocalFileCount() +
                ", TaskCreateTime=" + realmGet$TaskCreateTime() +
                '}';
    }

    /**
     * From here on, the realmGet$ methods touch only this object's fields, and a Realm proxy
     * subclass overrides each one to read the database row. That is why the public accessors must
     * call these methods instead of the fields.
     */
    @Override
    public int realmGet$LocalFileCount() {
        return LocalFileCount;
    }

    @Override
    public long realmGet$TaskCreateTime() {
        return TaskCreateTime;
    }

    @Override
    public String realmGet$_appUserId() {
        return _appUserId;
    }

    @Override
    public String realmGet$authorId() {
        return authorId;
    }

    @Override
    public long realmGet$createTs() {
        return createTs;
    }

    @Override
    public long realmGet$downed() {
        return downed;
    }

    @Override
    public long realmGet$end() {
        return end;
    }

    @Override
    public int realmGet$fakeStep() {
        return fakeStep;
    }

    @Override
    public String realmGet$fileExtension() {
        return fileExtension;
    }

    @Override
    public double realmGet$fileLength() {
        return fileLength;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public int realmGet$geoBlock() {
        return geoBlock;
    }

    @Override
    public boolean realmGet$isHidden() {
        return isHidden;
    }

    @Override
    public String realmGet$jobId() {
        return jobId;
    }

    @Override
    public UserPO realmGet$lastOptUser() {
        return lastOptUser;
    }

    @Override
    public int realmGet$levels() {
        return levels;
    }

    @Override
    public String realmGet$localPath() {
        return localPath;
    }

    @Override
    public int realmGet$originHeight() {
        return originHeight;
    }

    @Override
    public int realmGet$originWidth() {
        return originWidth;
    }

    @Override
    public String realmGet$poid() {
        return poid;
    }

    @Override
    public int realmGet$previewStatus() {
        return previewStatus;
    }

    @Override
    public Integer realmGet$previewType() {
        return previewType;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public String realmGet$prjTitle() {
        return prjTitle;
    }

    @Override
    public int realmGet$progress() {
        return progress;
    }

    @Override
    public String realmGet$projId() {
        return projId;
    }

    @Override
    public String realmGet$prsId() {
        return prsId;
    }

    @Override
    public String realmGet$prsTitle() {
        return prsTitle;
    }

    @Override
    public String realmGet$resId() {
        return resId;
    }

    @Override
    public String realmGet$roid() {
        return roid;
    }

    @Override
    public long realmGet$start() {
        return start;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$stepProgress() {
        return stepProgress;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public Integer realmGet$versionId() {
        return versionId;
    }

    /**
     * The setters mirror the getters above: plain assignment here, database writes in a managed
     * proxy, where Realm requires an open write transaction.
     */
    @Override
    public void realmSet$LocalFileCount(int i) {
        this.LocalFileCount = i;
    }

    @Override
    public void realmSet$TaskCreateTime(long l) {
        this.TaskCreateTime = l;
    }

    @Override
    public void realmSet$_appUserId(String s) {
        this._appUserId = s;
    }

    @Override
    public void realmSet$authorId(String s) {
        this.authorId = s;
    }

    @Override
    public void realmSet$createTs(long l) {
        this.createTs = l;
    }

    @Override
    public void realmSet$downed(long l) {
        this.downed = l;
    }

    @Override
    public void realmSet$end(long l) {
        this.end = l;
    }

    @Override
    public void realmSet$fakeStep(int i) {
        this.fakeStep = i;
    }

    @Override
    public void realmSet$fileExtension(String s) {
        this.fileExtension = s;
    }

    @Override
    public void realmSet$fileLength(double d) {
        this.fileLength = d;
    }

    @Override
    public void realmSet$fileName(String s) {
        this.fileName = s;
    }

    @Override
    public void realmSet$filePath(String s) {
        this.filePath = s;
    }

    @Override
    public void realmSet$geoBlock(int i) {
        this.geoBlock = i;
    }

    @Override
    public void realmSet$isHidden(boolean b) {
        this.isHidden = b;
    }

    @Override
    public void realmSet$jobId(String s) {
        this.jobId = s;
    }

    @Override
    public void realmSet$lastOptUser(UserPO userPO) {
        this.lastOptUser = userPO;
    }

    @Override
    public void realmSet$levels(int i) {
        this.levels = i;
    }

    @Override
    public void realmSet$localPath(String s) {
        this.localPath = s;
    }

    @Override
    public void realmSet$originHeight(int i) {
        this.originHeight = i;
    }

    @Override
    public void realmSet$originWidth(int i) {
        this.originWidth = i;
    }

    @Override
    public void realmSet$poid(String s) {
        this.poid = s;
    }

    @Override
    public void realmSet$previewStatus(int i) {
        this.previewStatus = i;
    }

    @Override
    public void realmSet$previewType(Integer integer) {
        this.previewType = integer;
    }

    /**
     * generatePrimaryKey calls this, and it is the only place in the class that writes the key
     * field.
     */
    @Override
    public void realmSet$primaryKey(String s) {
        this.primaryKey = s;
    }

    @Override
    public void realmSet$prjTitle(String s) {
        this.prjTitle = s;
    }

    @Override
    public void realmSet$progress(int i) {
        this.progress = i;
    }

    @Override
    public void realmSet$projId(String s) {
        this.projId = s;
    }

    @Override
    public void realmSet$prsId(String s) {
        this.prsId = s;
    }

    @Override
    public void realmSet$prsTitle(String s) {
        this.prsTitle = s;
    }

    @Override
    public void realmSet$resId(String s) {
        this.resId = s;
    }

    @Override
    public void realmSet$roid(String s) {
        this.roid = s;
    }

    @Override
    public void realmSet$start(long l) {
        this.start = l;
    }

    @Override
    public void realmSet$status(int i) {
        this.status = i;
    }

    @Override
    public void realmSet$stepProgress(int i) {
        this.stepProgress = i;
    }

    @Override
    public void realmSet$url(String s) {
        this.url = s;
    }

    @Override
    public void realmSet$versionId(Integer integer) {
        this.versionId = integer;
    }
}
