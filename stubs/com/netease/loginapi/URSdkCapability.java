// Stands in for the URS login SDK's URSdkCapability (not served): a module installed into the SDK.
package com.netease.loginapi;

public interface URSdkCapability {

    String getName();

    String requiredMinSdkVersion();

    void setup(URSdkEnv env);

    void release() throws URSCapabilityException;

    class URSCapabilityException extends Exception {
    }
}
