/*
 * Java-side facade that drives the Unity scene. Each public method forwards to a private
 * messenger, which sends one named message to the Unity game object "BIMObjects" through
 * UnityPlayer.UnitySendMessage. Annotation modes travel as a ViewMode label, booleans as "true" or
 * "false", and commands without data as an empty string.
 */
package com.netease.bimdesk.ui.view.unitybridge;

import com.unity3d.player.UnityPlayer;

public class UnityBridge {

    public UnityBridge(Callback2 listener) {
        messenger = new UnityMessenger();
    }

    public interface Callback2 {
    }

    /**
     * Each label is the exact string Unity receives as the annotation mode, so changing a label
     * changes what is sent.
     */
    public enum ViewMode {
        NORMAL("normal") ,
        FOCUS("focus"),
        EDITING("editing");

        private final String label;

        private ViewMode(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }



    public void setMarksVisible(boolean visible) {
        messenger.sendShowMarks(visible);
    }

    public void resetCamera() {
        messenger.sendResetCamera();
    }

    public void setNormalMode() {
        messenger.sendNormalMode();
    }

    public void cancelEditingMark() {
        messenger.sendCancelEditing();
    }

    public void selectMark(String uuid) {
        messenger.sendSelectMark(uuid);
    }

    public void setEditingMode(boolean adding) {
        messenger.sendEditingMode(adding);
    }

    public void setFocusMode() {
        messenger.sendFocusMode();
    }

    public void fetchObjectProperties() {
        messenger .sendFetchProperties();
    }

    public void reloadMarks(String marksStr) {
        // marksStr is passed through unchanged as the message payload.
        messenger.sendReloadMarks(marksStr);
    }

    public void loadModel(String url) {
        messenger.sendLoadModel(url);
    }

    /**
     * Sends messages to the "BIMObjects" game object in Unity.
     */
    private static class UnityMessenger {
        private UnityMessenger() {
        }

        private void sendNormalMode() {
            sendAnnotationMode(ViewMode.NORMAL);
        }

        private void sendEditingMode(boolean adding) {
            sendAnnotationMode(ViewMode.EDITING);
        }

        private void sendFocusMode() {
            sendAnnotationMode(ViewMode.FOCUS);
        }

        private void sendLoadModel(String url) {
            UnityPlayer.UnitySendMessage("BIMObjects", "unityLoadModel", url);//"BIMObjects"代表unity中游戏物体名称是BIMObjects，"unityLoadModel"代表BIMObjects接收到unityLoadModel这条消息，然后就会执行这个函数
        }

        private void sendReloadMarks(String str) {
            UnityPlayer.UnitySendMessage("BIMObjects", "unityReloadMarks", str);
        }

        private void sendAnnotationMode(ViewMode mode) {
            // The method name string must match the receiving Unity method character for
            // character, as written here.
            UnityPlayer.UnitySendMessage("BIMObjects", "unityChangeAnnotaionMode", mode.getLabel());
        }

        private void sendShowMarks(boolean visible) {
            // String.valueOf turns the flag into "true" or "false".
            UnityPlayer.UnitySendMessage("BIMObjects", "unityShowMarks", String.valueOf(visible));
        }

        private void sendSelectMark(String uuid) {
            UnityPlayer.UnitySendMessage("BIMObjects", "unitySelectMark", uuid);
        }

        private void sendCancelEditing() {
            // UnitySendMessage always takes a payload, so commands with no data send an empty one.
            UnityPlayer.UnitySendMessage("BIMObjects", "unityCancelEditingMark", "");
        }

        private void sendFetchProperties() {
            UnityPlayer.UnitySendMessage("BIMObjects", "unityFetchObjectProperties", "");
        }

        private void sendResetCamera() {
            UnityPlayer.UnitySendMessage("BIMObjects", "unityResetCamera", "");
        }
    }

    /**
     * Set once in the constructor and never replaced; every public method sends through it.
     */
    private final UnityMessenger messenger;
}
