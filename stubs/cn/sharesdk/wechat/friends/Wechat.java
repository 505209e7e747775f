// Stand-in for ShareSDK (cn.sharesdk.wechat.friends.Wechat): the WeChat share platform.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * WeChat share target; its client package being installed makes it valid.
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getClientPackage() {
        return "com.tencent.mm";
    }
}
