/*
 * Routes analytics events to DataTracker. init fills a map from short "mark" strings to
 * EventConfig entries, and each track call looks up its mark there. A tracked event gets an
 * attribute map holding the mark, the configured name and any caller attributes; it is written to
 * the verbose log and then sent to DataTracker under the config's category and event id. Marks
 * that are empty or unregistered are silently dropped. release nulls the map and flushes the
 * tracker, so init has to run again before any later track call. Every DataTracker call is wrapped
 * so its exceptions are printed rather than thrown.
 */
package com.netease.bimdesk.util;

import android.content.Context;
import android.util.ArrayMap;

import com.netease.analytics.DataTracker;
import com.netease.bimdesk.data.entity.UserDTO;

import java.util.HashMap;
import java.util.Map;

public class StatisUtils {
    /**
     * This registry maps each mark to its EventConfig and is filled only by init.
     */
    private static Map<String, EventConfig> configs = new ArrayMap<>();

    public static void init(){
        TrackingEvents.registerEvents(configs);
    }

    public static void initAnalytics(Context application) {
        String applicationVersion = AppUtils.getShortVersion();
        // Only the prod build reports under the production key; dev, qa and pre builds use the dev key
        if (!"prod".equals("dev")
                && !"prod".equals("qa")
                && !"prod".equals("pre")){
            DataTracker.enableTracker(application, "YOUR_PROD_APP_KEY", applicationVersion, AppUtils.getChannelName(), true, false);
        }else{
            DataTracker.enableTracker(application, "YOUR_DEV_APP_KEY", applicationVersion + ".dev", AppUtils.getChannelName(), true, false);
        }
    }

    /**
     * Sends the user's id, display name and phone number to the tracker's listener as one map. A
     * null user is ignored.
     */
    public static void setUser(UserDTO user){
        if(user == null)
            return;
        try{
            if(DataTracker.getInstance() != null){
                DataTracker.EventListener listener = DataTracker.getInstance().getListener();
                Map<String, String> hashMap = new ArrayMap<>();
                hashMap.put("userId", user.getUserId());
                hashMap.put("userName", user.getDisplayName());
                hashMap.put("telePhone", user.getUserTel());
                listener.submit(hashMap);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private static void releaseConfigs(){
        configs = null;
    }

    public static void release(){
        releaseConfigs();
        try{
            if(DataTracker.getInstance() != null)
                DataTracker.getInstance().flush();
        }catch(Exception e){
            e.printStackTrace();
        }
    }



    /**
     * For example, track("x") with a config named "N" sends the attributes {mark=x, name=N} with a
     * null label.
     */
    public static void track(String mark){
        if(StringUtils.isEmpty(mark)){
            return;
        }

        EventConfig eventConfig = configs.get(mark);

        if(eventConfig == null){
            return;
        }

        trackEvent(mark, eventConfig.category, eventConfig.eventId, null, eventConfig.name, null);
    }

    public static void track(String mark, Map<String, String> attributes){
        if(StringUtils.isEmpty(mark)){
            return;
        }

        EventConfig eventConfig = configs.get(mark);

        if(eventConfig == null){
            return;
        }

        trackEvent(mark, eventConfig.category, eventConfig.eventId, null, eventConfig.name, attributes);
    }

    /**
     * Unlike the other overloads, this one passes eventName through as the event label instead of
     * null.
     */
    @Deprecated
    public static void track(String mark, String eventName, Map<String, String> attributes){
        if(StringUtils.isEmpty(mark)){
            return;
        }

        EventConfig eventConfig = configs.get(mark);

        if(eventConfig == null){
            return;
        }

        trackEvent(mark, eventConfig.category, eventConfig.eventId, eventName, eventConfig.name, attributes);
    }

    /**
     * The attribute map is assembled in a fixed order: mark, then name, then the caller's
     * attributes. Because of that order, a caller key "mark" or "name" overwrites the generated
     * value.
     */
    private static void trackEvent(String mark, String category, String eventId, String eventName, String name, Map<String, String> attributes){
        if(StringUtils.isEmpty(mark)){
            return;
        }
        Map<String, String> attrs = createMarkMap(mark);

        if(attrs!=null && !StringUtils.isEmpty(name)){
            attrs.put("name", name);
        }

        if(attrs != null && attributes != null){
            attrs.putAll(attributes);
        }

        logEvent(mark, category, eventId, eventName, attrs);
        reportEvent(mark, category, eventId, eventName, attrs);

        try {
            if (DataTracker.getInstance() != null)
                DataTracker.getInstance().trackEvent(eventId, category, eventName, attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The userId appears only in the log line. The actual effect is a forced upload of pending
     * tracker data.
     */
    public static void markUser(String where, String userId){
        DebugLog.verboseWithTag("StatisUtils", "mark:" + where + " userId:" + userId);

        try{
            if(DataTracker.getInstance() != null){
                DataTracker.getInstance().forceUpload();
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }


    private static Map<String, String> createMarkMap(String mark){
        Map<String, String> map = new HashMap<>();
        map.put("mark", mark+"");
        return map;
    }



    /**
     * The log line looks like "mark:x category:c eventId:e label:null attributes{ mark:x name:N
     * }".
     */
    private static void logEvent(String mark, String category, String eventId, String eventName, Map<String, String> attributes){
        StringBuilder sb = new StringBuilder(" ");
        if(attributes != null){
            int len = attributes.size();
            if(len > 0){
                for(String key : attributes.keySet()){
                    sb.append(key).append(":").append(attributes.get(key)).append(" ");
                }
            }
        }
        DebugLog.verboseWithTag("StatisUtils", "mark:" + mark + " category:" + category + " eventId:" + eventId + " label:" + eventName + " attributes{"+sb+"}");
    }

    private static void reportEvent(String mark, String category, String action, String label, Map<String, String> attributes){

    }





    /**
     * The fields are package-private and are read directly by track.
     */
    public static class EventConfig{
        String category;
        String eventId;
        String name;
        String label;

        public EventConfig(String category, String eventId, String name){
            this.category = category;
            this.eventId = eventId;
            this.name = name;
        }

        public EventConfig(String category, String eventId, String name, String label){
            this.category = category;
            this.eventId = eventId;
            this.name = name;
            this.label = label;
        }
    }
}
