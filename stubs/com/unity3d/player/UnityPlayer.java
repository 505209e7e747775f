// Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer): a plain view with the player's lifecycle; no engine runs behind it.
package com.unity3d.player;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    private final Bundle settings = new Bundle();

    public UnityPlayer(Context context) {
        super(context);
    }

    /** A message for a method of a game object in the scene; without the engine nobody receives it. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("UnityPlayer", gameObject + "." + method + "(" + message + ")");
    }

    public Bundle getSettings() {
        return settings;
    }

    /** Starting, pausing and quitting the engine: there is none to drive. */
    public void init(int glesMode, boolean trueColor8888) {
    }

    public View getView() {
        return this;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void quit() {
    }

    /** Input for the engine; none runs, so nothing is consumed. */
    public boolean injectEvent(InputEvent event) {
        return false;
    }
}
