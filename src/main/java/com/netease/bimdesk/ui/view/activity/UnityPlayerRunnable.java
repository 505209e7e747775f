package com.netease.bimdesk.ui.view.activity;

/**
 * Adapts a UiAction to Runnable by calling run(). A null callback fails only when run.
 */
final class UnityPlayerRunnable implements Runnable {
    private final UnityPlayerActivity.UiAction callback;

    private UnityPlayerRunnable(UnityPlayerActivity.UiAction callback) {
        this.callback = callback;
    }

    static Runnable create(UnityPlayerActivity.UiAction callback) {
        return new UnityPlayerRunnable(callback);
    }

    @Override
    public void run() {
        callback.run();
    }
}
