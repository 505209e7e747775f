/*
 * Holds process-wide session state for the app in one eagerly created instance: the login-page
 * password toggles, the settings red-dot flag, the update-dialog flag, the product string, whether
 * the user has a password, and the logged-in user record. The user-derived getters read through
 * that record and return null until setLoginUserBO has stored one. isLogined ignores the record
 * and checks only the stored access token.
 */
package com.netease.bimdesk.ui.vo;

import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.UserDTO;

public class AppInfo {

    /**
     * Created when the class loads, so getInstance hands this same object to every caller.
     */
    private static AppInfo sAppInfo = new AppInfo();

    private AppInfo(){
    }
    public static AppInfo getInstance() {
        if (sAppInfo != null) {
            return sAppInfo;
        } else {
            return new AppInfo();
        }
    }

    //用于登陆页是否隐藏密码文字
    private boolean isHidePWText;
    //登陆页面，密码的切换框是否被按下
    private boolean isPWClicked;
    // 是否显示设置页的红点逻辑
    private boolean isShowSettingRedTip;
    // 登录的用户信息
    private UserDTO mLoginUserBO;
    // 是否显示更新的对话框
    private boolean isShowUpdateDialog;
    /**
     * 是否有密码
    * */
    private Boolean hasPassword;
    public boolean isHidePWText() {
        return isHidePWText;
    }

    public void setHidePWText(boolean hidePWText) {
        isHidePWText = hidePWText;
    }

    public boolean isPWClicked() {
        return isPWClicked;
    }

    public void setPWClicked(boolean PWClicked) {
        isPWClicked = PWClicked;
    }

    public boolean isShowSettingRedTip() {
        return isShowSettingRedTip;
    }

    public void setShowSettingRedTip(boolean showSettingRedTip) {
        isShowSettingRedTip = showSettingRedTip;
    }

    public UserDTO getLoginUserBO() {
        return mLoginUserBO;
    }

    public void setLoginUserBO(UserDTO loginUserBO) {
        this.mLoginUserBO = loginUserBO;
    }

    /**
     * This null guard repeats in each user getter below, so with no user stored the result is null
     * rather than an exception.
     */
    public String getUserId() {
        if(mLoginUserBO == null){
            return null;
        }
        return  mLoginUserBO.getUserId();
    }

    public String getUserName() {
        if(mLoginUserBO == null){
            return null;
        }
        return  mLoginUserBO.getDisplayName();
    }

    public String getUserTrueName() {
        if(mLoginUserBO == null){
            return null;
        }
        return  mLoginUserBO.getAltDisplayName();
    }
    public String getUserTel() {
        if(mLoginUserBO == null){
            return null;
        }
        return  mLoginUserBO.getUserTel();
    }
    public String getUserEmail() {
        if(mLoginUserBO == null){
            return null;
        }
        return  mLoginUserBO.getUserEmail();
    }

    public String getUserPhotoUrl() {
        if(mLoginUserBO == null){
            return null;
        }
        return  mLoginUserBO.getUserPhoto();
    }

    // app 类别
    private String product;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * An unset value (null) reads as true, so callers see "has a password" until setHasPassword
     * stores false.
     */
    public Boolean getHasPassword() {
        if (hasPassword != null){
            return hasPassword;
        }else{
            return  true;
        }
    }

    public void setHasPassword(Boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public boolean isShowUpdateDialog() {
        return isShowUpdateDialog;
    }

    public void setShowUpdateDialog(boolean showUpdateDialog) {
        isShowUpdateDialog = showUpdateDialog;
    }

    /**
     * Static and independent of mLoginUserBO: a session counts as logged in when the
     * "access-token" preference is non-empty, even before a user record is set.
     */
    public static boolean isLogined(){
        return !StringUtils.isEmpty(PrefsCache.getString("access-token"));
    }

    public void updateUrsInfo(){

    }



}
