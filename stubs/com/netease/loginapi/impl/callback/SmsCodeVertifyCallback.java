// Stands in for the URS login SDK's SmsCodeVertifyCallback (not served): a verified code is a mobile login.
package com.netease.loginapi.impl.callback;

public class SmsCodeVertifyCallback extends MobileLoginCallback {
}
