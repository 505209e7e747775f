// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.SDKOptions): the options NIMClient.init takes (none read here).
package com.netease.nimlib.sdk;

public class SDKOptions {
}
