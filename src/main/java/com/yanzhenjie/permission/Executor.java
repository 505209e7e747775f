/*
 * Callback pair given to a Rationale: execute continues the permission request, cancel abandons
 * it.
 */
package com.yanzhenjie.permission;

public interface Executor {

    void execute();

    void cancel();
}
