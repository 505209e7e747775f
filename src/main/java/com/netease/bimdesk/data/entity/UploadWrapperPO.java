/*
 * Realm record tracking one photo in a batch upload: its stage, error code and message, progress
 * percentage, local path, timestamps and the PhotoFilePO it wraps. newItem builds a waiting record
 * for the current app user and takes its key from the photo's key. The status checks feed
 * sortIndex, which compareTo uses to put active uploads before waiting, failed and finished ones,
 * with the newest first in each group. validate and blindFor decide whether a record is still
 * usable.
 */
package com.netease.bimdesk.data.entity;

import android.support.annotation.NonNull;

import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.ui.vo.AppInfo;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * 批量上传 WrapperPO
 */
public class UploadWrapperPO extends RealmObject implements IPrimaryKeyObject, Comparable<UploadWrapperPO> {

    /**
     * Captured once when the class loads. Multiplying it by 300 to 600 makes the gap between
     * groups far larger than any updateTime difference.
     */
    private static final long COMPARE_BASE = System.currentTimeMillis();

    /**
     * 比较结果
     */
    @Ignore
    private static final int LT = -1;
    @Ignore
    private static final int EQ = 0;
    @Ignore
    private static final int GT = 1;
    /**
     * 操作成功
     */
    public static final int ST_OK = -1;
    /**
     * 初始状态
     */
    public static final int ST_INIT = 1;
    /**
     * 执行中
     */
    public static final int ST_DOING = 2;
    /**
     * 等待中
     */
    public static final int ST_WAITING = 3;
    /**
     * 操作错误
     */
    public static final int ST_ERROR = 4;

    /**
     * 无此文件
     */
    public static final int ER_FILE_ABSENT = -1;
    /**
     * 文件权限问题
     */
    public static final int ER_PERMISSION_ABSENT = -2;
    /**
     * 当前网络不可用或者不稳定
     */
    public static final int ER_NETWORK = -3;
    /**
     * 连接服务器异常或者存储游览器不可用
     */
    public static final int ER_SERVICE = -4;
    /**
     * 上传文件目的地不存在（文件被删除）
     */
    public static final int ER_DESTINATION_ABSENT = -5;
    /**
     * 达到上限
     */
    public static final int ER_UP2_LIMIT = -6;

    /**
     * 文件唯一标识
     */
    @PrimaryKey
    private String primaryKey;

    /**
     * 操作阶段
     */
    private int stage;

    /**
     * 错误码
     */
    private int error;

    /**
     * 错误信息详情
     */
    private String errorMsg;

    /**
     * 同步进度条 百分比
     */
    private int progress;

    /**
     * 本地路径
     */
    private String localPath;

    /**
     * 此记录更新时间
     */
    private long updateTime;
    /**
     * 此记录创建时间
     */
    private long createTime;

    /**
     * UploadWrapperPO > PhotoFilePO
     */
    private PhotoFilePO photoFile;

    @Index
    private String userId;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PhotoFilePO getPhotoFile() {
        return photoFile;
    }

    public void setPhotoFile(PhotoFilePO photoFile) {
        this.photoFile = photoFile;
    }

    @Override
    public String getPrimaryKey() {
        return primaryKey;
    }

    @Override
    public void generatePrimaryKey() {
        primaryKey = getPhotoFile().getPrimaryKey();
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isWaiting() {
        // Waiting means stage ST_WAITING with no progress yet. isDoing uses the same stage once
        // progress is between 1 and 100, and the ST_DOING stage value is not checked by either
        // method.
        return getStage() == ST_WAITING && getProgress() <= 0;
    }

    public boolean isSuccess() {
        return getStage() == ST_OK;
    }

    public boolean isDoing() {
        return getStage() == ST_WAITING && getProgress() > 0 && getProgress() <= 100;
    }

    public boolean isError() {
        return getStage() == ST_ERROR;
    }

    public boolean canRedo() {
        // Only a missing source file or a deleted destination prevent a retry. Every other error
        // code, including the initial 0, allows one.
        return getError() != ER_FILE_ABSENT && getError() != ER_DESTINATION_ABSENT;
    }

    /**
     * Both timestamps start at the current time, the stage is ST_WAITING and progress is 0, so
     * isWaiting is true. The photo's key is generated before the wrapper's because the wrapper
     * copies it.
     */
    public static UploadWrapperPO newItem(PhotoFilePO photoFilePO) {
        UploadWrapperPO instance = new UploadWrapperPO();
        instance.setProgress(0);
        instance.setUpdateTime(System.currentTimeMillis());
        instance.setError(0);
        instance.setCreateTime(System.currentTimeMillis());

        String userId = AppInfo.getInstance().getUserId();
        instance.setUserId(userId);
        photoFilePO.setUserId(userId);

        instance.setLocalPath(photoFilePO.getLocalPath());

        instance.setPhotoFile(photoFilePO);

        instance.setStage(ST_WAITING);

        photoFilePO.generatePrimaryKey();
        instance.generatePrimaryKey();

        return instance;
    }

    private long sortIndex() {
        // Group offsets are doing 600, waiting 500, error 400 and success 300 times COMPARE_BASE.
        // Stages ST_INIT and ST_DOING match none of these and score only updateTime. E.g. with
        // base B, a doing record updated at t scores 600B+t and a waiting one scores 500B+t.
        long sort = 0L;
        if (isDoing()) {
            sort += COMPARE_BASE * 600L;
        }
        if (isWaiting()) {
            sort += COMPARE_BASE * 500L;
        }
        if (isError()) {
            sort += COMPARE_BASE * 400L;
        }
        if (isSuccess()) {
            sort += COMPARE_BASE * 300L;
        }
        return sort + getUpdateTime();
    }

    @Override
    public int compareTo(@NonNull UploadWrapperPO o) {
        // Returns GT when the other record scores higher, so a sort puts higher scores first:
        // doing, waiting, error, success, then the rest. Within a group, the most recently updated
        // record comes first.
        if (o.sortIndex() == sortIndex()) {
            return EQ;
        } else if (o.sortIndex() > sortIndex()) {
            return GT;
        } else {
            return LT;
        }
    }

    /**
     * 数据验证
     *
     * @return true 数据有效，false 验证无效
     */
    public boolean validate() {
        return getPhotoFile() != null && FileUtil.isFile(getLocalPath());
    }

    /**
     * 判断当前数据是否过期
     *
     * @param expire 过期时长
     * @return true 已过期或数据无效，false 仍有效
     */
    public boolean blindFor(long expire) {
        // && binds before ||, so a record is stale when it has failed or succeeded and its last
        // update is older than expire, or whenever validate fails. E.g. with expire 1000 and
        // updateTime 5000, a finished record becomes stale once the clock passes 6000.
        return (isError() || isSuccess()) && expire + getUpdateTime() < System.currentTimeMillis() || !validate();
    }

}
