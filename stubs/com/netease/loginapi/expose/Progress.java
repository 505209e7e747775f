// Stands in for the URS login SDK's Progress listener (not served).
package com.netease.loginapi.expose;

public interface Progress {

    void onProgress();

    void onDone(boolean success);
}
