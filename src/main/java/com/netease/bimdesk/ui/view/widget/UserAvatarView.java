/*
 * A drawee view that shows a user's avatar as a circle. It loads the photo URL resized to 200x200
 * through Fresco. If there is no photo, or the load fails, it shows a drawable built from the
 * display name instead. setUserAvatar and setUserInfo store the photo and name, then call
 * refreshAvatar, which picks one of the two paths. If both values are empty, the call is logged
 * and ignored, and the previous avatar stays.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.ImageUrlUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.errors.BitmapUtils;

public final class UserAvatarView extends SimpleDraweeView {

    private String userPhoto;
    private String trueName;
    /**
     * Chooses between the initial-style and the full-name fallback drawable. It is read each time
     * the fallback is drawn, so changing it affects only later fallbacks.
     */
    private boolean defaultShowOneWord;
    private final String tag;

    public UserAvatarView(Context context) {
        super(context);
        tag = UserAvatarView.class.getSimpleName();
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tag = UserAvatarView.class.getSimpleName();
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tag = UserAvatarView.class.getSimpleName();
    }

    public final void setUserAvatar(UserDTO user) {
        if (user != null) {
            // With both values empty there is nothing to show, so the stored fields are left as
            // they were.
            if (TextUtils.isEmpty(user.getUserPhoto()) && TextUtils.isEmpty(user.getAltDisplayName())) {
                DebugLog.verboseWithTag(tag, "传入的UserDTO对象有误，UserPhoto和TrueName都为空");
            } else {
                userPhoto = user.getUserPhoto();
                trueName = user.getAltDisplayName();
                setIsCircle(true);
                refreshAvatar();
            }
        }
    }

    /**
     * Unlike setUserAvatar, this takes raw strings and does not set the rounding before
     * refreshing. A photo with a null or empty name is accepted.
     */
    public final void setUserInfo(String userPhoto, String trueName) {
        if (TextUtils.isEmpty(userPhoto) && TextUtils.isEmpty(trueName))
            DebugLog.verboseWithTag(tag, "传入的UserPhoto和TrueName为空 ");
        else {
            this.userPhoto = userPhoto;
            this.trueName = trueName;
            refreshAvatar();
        }
    }

    private void refreshAvatar() {
        if (!TextUtils.isEmpty(userPhoto)) {
            // Falls back to the name-based image when the photo fails to load
            BaseControllerListener<Object> listener = new BaseControllerListener<Object>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    // Reads the field at failure time, so a name stored after the request started
                    // is the one used.
                    UserAvatarView.this.setDefaultImage(UserAvatarView.this.trueName);
                }
            };

            // setOldController lets Fresco reuse this view's previous controller where it can.
            AbstractDraweeController myController = Fresco.newDraweeControllerBuilder()
                    .setUri(ImageUrlUtils.getResizedUrl(userPhoto, 200, 200))
                    .setControllerListener(listener)
                    .setOldController(this.getController())
                    .build();
            GenericDraweeHierarchy dh = this.getHierarchy();
            // The hierarchy is made circular before it is attached to the new controller.
            dh.setRoundingParams(new RoundingParams().setRoundAsCircle(true));
            myController.setHierarchy(dh);
            this.setController(myController);
        } else {
            setDefaultImage(trueName);
        }
    }

    public final void setDefaultShowOneWord(boolean show) {
        this.defaultShowOneWord = show;
    }

    private void setDefaultImage(String trueName) {
        // A null name leaves the current image in place. An empty name still goes to the drawable
        // builders.
        if (trueName != null) {
            this.setImageDrawable((this.defaultShowOneWord ? BitmapUtils.createInitialAvatarDrawable(this.getContext(), trueName, -1, -1) : BitmapUtils.createAvatarDrawable(this.getContext(), trueName, -1, -1)));
        }
    }

    private void setIsCircle(boolean isCircle) {
        GenericDraweeHierarchy hierarchy = this.getHierarchy();
        hierarchy.setRoundingParams((new RoundingParams().setRoundAsCircle(isCircle)));
    }

    /**
     * Lets code outside the instance read the stored name.
     */
    public static final String getTrueName(UserAvatarView v) {
        return v.trueName;
    }

    /**
     * Lets code outside the instance force the name-based fallback image.
     */
    public static final void applyDefaultImage(UserAvatarView v, String trueName) {
        v.setDefaultImage(trueName);
    }
}
