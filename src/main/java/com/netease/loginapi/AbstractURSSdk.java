/*
 * Keeps one static registry of Android Handlers, shared by every SDK instance in the process, and
 * fans SDK events out to them as Messages. Handlers are held through soft references, so a Handler
 * the app no longer holds strongly may be collected and is then skipped rather than kept alive.
 * Registration and removal match entries by the Handler they wrap. release drains pending messages
 * before emptying the registry.
 */
package com.netease.loginapi;

import android.os.Handler;

import com.netease.loginapi.expose.URSAPIs;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractURSSdk implements URSAPIs {

    static List<ReferencedHandler> sHandlers = new ArrayList<ReferencedHandler>();

    @Override
    public void registerHandler(Handler handler) {
        if (handler == null) {
            return;
        }

        ReferencedHandler rhandler = new ReferencedHandler(handler);
        // contains calls the new wrapper's equals on each entry, and that equals compares
        // referents, so registering the same Handler twice keeps a single entry.
        if (!sHandlers.contains(rhandler)) {
            sHandlers.add(rhandler);
        }
    }

    @Override
    public void removeHandler(Handler handler) {
        if (handler == null) {
            return;
        }
        sHandlers.remove(new ReferencedHandler(handler));
    }

    /**
     * 向所有已注册的Handler发送消息
     *
     * @param event  消息类型
     * @param what   消息的arg1
     * @param code   消息的arg2
     * @param detail 数据或错误信息
     */
    public static void compatCallback(int event, int what, int code, Object detail) {
        // Any exception while iterating, such as the list changing mid-loop, stops delivery to the
        // remaining Handlers and does not reach the caller.
        try {
            for (ReferencedHandler handler : sHandlers) {
                Handler h = handler.get();

                if (h != null) {
                    // The Message gets event as what, what as arg1, code as arg2 and detail as
                    // obj.
                    h.obtainMessage(event, what, code, detail).sendToTarget();
                }
            }
        } catch (Exception e) {
            // ignore this
        }
    }

    static void release() {
        for (ReferencedHandler handler : sHandlers) {
            Handler h = handler.get();

            if (h != null) {
                h.removeCallbacksAndMessages(null);
            }
        }
        sHandlers.clear();
    }

    static class ReferencedHandler extends SoftReference<Handler> {

        public ReferencedHandler(final Handler r) {
            super(r);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ReferencedHandler) {
                ReferencedHandler other = (ReferencedHandler) o;

                // A cleared reference equals only another cleared reference; a live one compares
                // its Handler with the other's referent or with a raw Handler.
                if (this.get() == null) {
                    return other.get() == null;
                }
                return this.get().equals(other.get());
            } else if (o instanceof Handler) {
                if (this.get() == null) {
                    return o == null;
                }
                return this.get().equals(o);
            } else {
                return super.equals(o);
            }
        }
    }
}
