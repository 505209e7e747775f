// Stand-in for ShareSDK's WeChat app payload (cn.sharesdk.wechat.utils.WXAppExtendObject): extra info an app sends through WeChat.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
