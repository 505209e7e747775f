/*
 * Turns pushed messages into system notifications and tallies unread notice counts.
 * sendPushNotification builds a broadcast PendingIntent aimed at NotificationClickReceiver that
 * carries the link and event fields. It shows that intent through the private showNotification
 * helper, then posts the message on the event bus for other subscribers. countUnread stands apart:
 * it sums the unread counts of one notice and records a per-type value into a four-slot array
 * supplied by the caller.
 */
package com.netease.bimdesk.domain.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.data.entity.MessageDTO;
import com.netease.bimdesk.data.entity.NoticeDTO;
import com.netease.bimdesk.data.entity.PushMessageDTO;
import com.netease.bimdesk.ui.view.receiver.NotificationClickReceiver;

import java.util.List;

public class PushNotifier {

    public static void sendPushNotification(Context ctx, PushMessageDTO message) {
        // A message with no text produces neither a notification nor an event-bus post.
        if (TextUtils.isEmpty(message.getMessage())) {
            return;
        }
        String body = message.getMessage();

        Intent it = new Intent(ctx, NotificationClickReceiver.class);
        // event type 100401 opens the related link instead of the regular one
        if (Integer.valueOf(message.getEventType()) == 100401) {
            it.putExtra("link", message.getRelLink());
        } else {
            it.putExtra("link", message.getLink());
        }
        it.putExtra("eventId", message.getEventId());
        it.putExtra("eventType", message.getEventType());
        // Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse one PendingIntent and
        // overwrite its extras, so only the newest link and event survive. With notification id 0
        // as well, each push replaces the previous notification.
        PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(ctx, "", ctx.getString(R.string.app_name), body, pi, 0);
        EventBusUtil.post(message);
    }

    /**
     * Only messages whose receiveYn is 0 count. The notice's type picks the slot: type 10 writes
     * index 3, type 11 index 0, type 12 index 1 and type 13 index 2, and other types add nothing.
     * cnt accumulates while the slot is overwritten: two unread messages with counts 2 and 5 on a
     * type-11 notice return 7 and leave noticesCounts[0] at 5. An empty event type or an empty or
     * null message list returns 0 and leaves the array untouched. The array needs at least four
     * elements.
     */
    public static int countUnread(NoticeDTO notice, int[] noticesCounts) {
        int cnt = 0;
        if (!TextUtils.isEmpty(notice.getEventType())) {
            final List<MessageDTO> messages = notice.getMessage();
            if (messages != null && messages.size() > 0) {
                for (MessageDTO msgDto : messages) {
                    if (0 != msgDto.getReceiveYn()) {
                        continue;
                    }
                    if (notice.isEventType10()) {
                        cnt += msgDto.getCnt();
                        noticesCounts[3] = msgDto.getCnt();
                    } else if (notice.isEventType11()) {
                        cnt += msgDto.getCnt();
                        noticesCounts[0] = msgDto.getCnt();
                    } else if (notice.isEventType12()) {
                        cnt += msgDto.getCnt();
                        noticesCounts[1] = msgDto.getCnt();
                    } else if (notice.isEventType13()) {
                        cnt += msgDto.getCnt();
                        noticesCounts[2] = msgDto.getCnt();
                    }
                }
            }
        }
        return cnt;
    }

    /**
     * Auto-cancel removes the notification once it is tapped, and DEFAULT_ALL applies the device's
     * default sound, vibration and lights.
     */
    private static void showNotification(Context context, String ticker, String title, String text, PendingIntent pi, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle(title).setContentText(text)
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker(ticker)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pi).build();
        notificationManager.notify(notificationId, notification);
    }
}
