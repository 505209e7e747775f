/*
 * Entry point that turns public tracking calls into numbered messages posted to an EventHandler on
 * a shared background HandlerThread, so callers never wait for event processing. enableTracker
 * builds one instance from the application context; the constructor validates context and app key,
 * posts the initial message and, on API 14 or later, registers a foreground watcher and installs
 * ActivityLifecycleTracker. Public methods first check that the handler exists, because rejected
 * input leaves it null, and then send a message, with events wrapped in EventData.
 * ForegroundWatcher counts resumed activities to post foreground and background messages and
 * forwards each resume and pause to onResume and onPause.
 */
package com.netease.analytics;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.netease.analytics.lifecycle.ActivityLifecycleTracker;
import com.netease.analytics.log.Logger;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 日志引擎主类
 */
public final class DataTracker {
	
	/**
	 * 日志引擎单例
	 */
	private static volatile DataTracker instance = null;
	/**
	 * Event handler线程
	 */
    private static final HandlerThread handlerThread = createHandlerThread(EventHandler.class.getSimpleName());

	/**
	 * Stays null when the constructor rejects its input; the public sending methods check it and
	 * return quietly, which turns the whole tracker into a no-op.
	 */
	private Handler handler;
    private Context context = null;
	
    /**
     * getTrackedKeys hands out this same set instance, so any change a caller makes is seen by
     * every other caller.
     */
    private final HashSet<String> trackedKeys = new HashSet<String>();
    
    /**
     * Assigned only at the end of a successful constructor, after the handler exists, so a
     * non-null listener always has a usable handler behind it.
     */
    EventListener listener;
    
	/**
	 * Started once at class load at background priority; its looper runs every EventHandler
	 * created by the constructor.
	 */
	static HandlerThread createHandlerThread(final String handlerThreadName) {
        final HandlerThread handlerThread = new HandlerThread(handlerThreadName, Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        return handlerThread;
    }

	/**
	 * 构造函数，使用创建好的Event Handler线程初始化
	 */
	private DataTracker(Context context, String appKey, String channel, String appVersion, boolean useWifi, boolean durationOnLaunch) {

		// The early returns leave handler and listener null, so the instance still exists but
		// every tracking call does nothing.
		if (context == null) {
			// 不合法配置
			return;
		}
		this.context = context;
		// The key is checked after the context is stored, so getDeviceId still works when only the
		// app key is missing or empty.
		if(appKey == null || appKey.length() == 0){
			// 不合法配置
			return;
		}
		// The handler is bound to the background looper, so its messages are processed there;
		// message 0 is queued before any message a caller can send, so it is handled first.
		handler = new EventHandler(context, appKey, channel, appVersion, handlerThread.getLooper(), useWifi, durationOnLaunch);
		// 发送初始化消息
		handler.sendMessage(handler.obtainMessage(0));

		// Application.ActivityLifecycleCallbacks exists only from API 14, so older devices get no
		// automatic foreground and background tracking.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(new ForegroundWatcher());
		}
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			ActivityLifecycleTracker.install(context);
		}
		listener = new EventSubmitter();
	}
	
	/**
	 * 初始化日志引擎(建议在应用的onCreate函数中调用)
	 * @return DataTracker 日志引擎实例
	 */
	public static synchronized DataTracker enableTracker(Context context, String appKey, String channel, String appVersion, boolean useWifi, boolean durationOnLaunch) {
		// Only the first call with a non-null context creates the instance; later calls ignore all
		// their arguments and return the existing one, and a null context returns null without
		// creating anything.
		if (instance == null) {
			synchronized (DataTracker.class) {
				// 双重判断
				if (instance == null) {
					if(context != null){
						// The application context is stored instead of the passed one, so the
						// long-lived singleton keeps no reference to an Activity.
						instance = new DataTracker(context.getApplicationContext(), appKey, channel, appVersion, useWifi, durationOnLaunch);
					}
				}
			}
		}
		return instance;
	}
	
	/**
	 * 获取实例(请在调用后判断单例是否为null)
	 * @return DataTracker 日志引擎实例
	 */
	public static synchronized DataTracker getInstance() {
		// Returns null until enableTracker has succeeded once, so callers must null-check as the
		// javadoc says.
		if (instance == null) {
			Logger.info(DataTracker.class.getSimpleName(), "DATracker is not enabled, please call enableTracker first");
		}
		return instance;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private class ForegroundWatcher implements Application.ActivityLifecycleCallbacks {

		/**
		 * Number of activities currently resumed; it rises in onActivityResumed and falls in
		 * onActivityPaused.
		 */
		private Integer foregroundCount = 0;

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

		}

		@Override
		public void onActivityStarted(Activity activity) {

		}

		@Override
		public void onActivityResumed(Activity activity) {
			synchronized (foregroundCount) {
				++foregroundCount;
			}
			// Only the step from zero to one resumed activity posts the foreground message, e.g.
			// reopening the app after it went to the background.
			if(foregroundCount == 1) {
				handler.sendMessage(handler.obtainMessage(20));
                Logger.info(getClass().getSimpleName(), "The app comes to the foreground");
			}
			// Forwarded for every resumed activity, not only the first, so message 5 is posted
			// once per activity resume.
			onResume();
		}

		@Override
		public void onActivityPaused(Activity activity) {
			synchronized (foregroundCount) {
				--foregroundCount;
			}
			onPause();
		}

		@Override
		public void onActivityStopped(Activity activity) {
			// Checked when an activity stops: a count of 0 means none is resumed, e.g. pressing
			// Home pauses the only activity (1 to 0) and then stops it, which posts the background
			// message.
			if(foregroundCount == 0) {
				handler.sendMessage(handler.obtainMessage(21));
                Logger.info(getClass().getSimpleName(), "The app enters into the background");
			}
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {

		}
	}

	/**
	 * Compares thread ids with the main looper's thread, which is how onResume and onPause enforce
	 * being called on the main thread.
	 */
	private boolean isMainThread() {
		return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
	}

	public void enableMobileCampaign(){
		Logger.info(DataTracker.class.getSimpleName(), "Enable mobile campaign feature");
		if (this.handler == null) {
			return;
		}
		handler.sendMessage(handler.obtainMessage(8));
	}
	
	
	/**
	 * Measures an event's duration in a chosen unit: elapsedTime adds the time since startTime to
	 * accumulatedDuration, so a caller can pause by saving the elapsed value into
	 * accumulatedDuration and resume by resetting startTime.
	 */
	public static class EventTimer { 

		private long occurTime = System.currentTimeMillis();
		private long startTime = System.currentTimeMillis();
		private final TimeUnit timeUnit;
		/**
		 * 累计时长.
		 */
		private long accumulatedDuration;

		/**
		 * 构造函数.
		 * 
		 * @param timeUnit
		 *            时间单位
		 */
		EventTimer(TimeUnit timeUnit) {

			this.timeUnit = timeUnit;
			accumulatedDuration = 0;
		}

		/**
		 * 获得时间差. 当前时间与开始时间之差加上累计时长, 按时间单位换算, 不小于0.
		 * 
		 * @return 换算后的时间差
		 */
		long elapsedTime() {
			// Example: startTime 1000, now 4500, accumulatedDuration 500 and unit SECONDS gives
			// convert(4000 ms) = 4; a clock set back below startTime can make the sum negative,
			// which is clamped to 0.
			long nElapsedTime = timeUnit.convert(System.currentTimeMillis()
					- startTime + accumulatedDuration,
					TimeUnit.MILLISECONDS);
			return nElapsedTime < 0 ? 0 : nElapsedTime;
		}
		
		/**
		 * 恢复计时
		 * 
		 * @param resumeTime
		 *            恢复开始计时的时间
		 */
		public void setStartTime(long resumeTime) {

			// Takes a millisecond timestamp in the same clock as System.currentTimeMillis, since
			// elapsedTime subtracts it from that clock.
			startTime = resumeTime;
		}

		/**
		 * 获取的开始计时时间
		 * 
		 * @return 开始计时的时间
		 */
		public long getStartTime() {

			return startTime;
		}

		/**
		 * 设置累计时长
		 * 
		 * @param elapseTime
		 */
		public void setAccumulatedDuration(long elapseTime) {

			accumulatedDuration = elapseTime;
		}

		/**
		 * 获得计时器创建时的时间
		 */
		public long getOccurTime() {

			return occurTime;
		}

		/**
		 * 获得累计时长
		 */
		public long getAccumulatedDuration() {

			return accumulatedDuration;
		}

		@Override
		public String toString() {

			// Builds a quoted key followed by an object body, a fragment meant to be embedded in a
			// larger JSON object rather than a complete one.
			StringBuilder sb = new StringBuilder();
			sb.append("\"EventTimer\":{");
			sb.append("\"timeUnit\":");
			sb.append(this.timeUnit);
			sb.append(", \"occurTime\":");
			sb.append(occurTime);
			sb.append(", \"startTime\":");
			sb.append(startTime);
			sb.append(", \"eventAccumulatedDuration\":");
			sb.append(accumulatedDuration);
			sb.append("}");
			return sb.toString();
		}
	}

	/**
	 * Passes an empty category, which is the value sendEvent's javadoc asks for.
	 */
	private void trackEvent(String eventId, int eventCount, double eventDuration, double eventVolume, String labelId, String childLabelId, Map<String, String> attributes, boolean useCurrentTime) {
		sendEvent("", eventId, eventCount, eventDuration, eventVolume, labelId, childLabelId, attributes, useCurrentTime);
	}

	/**
	 * @param category Deprecated field, always set empty string
	 * @param eventId
	 * @param eventCount
	 * @param eventDuration
	 * @param eventVolume
	 * @param labelId
	 * @param childLabelId
	 * @param attributes
	 * @param useCurrentTime
	 */
	private void sendEvent(String category, String eventId, int eventCount, double eventDuration, double eventVolume, String labelId, String childLabelId, Map<String, String> attributes, boolean useCurrentTime) {
		// Events without an id are dropped before the handler check, so the log line appears even
		// when the tracker is disabled.
		if(eventId == null || eventId.length() == 0) {
            Logger.info(DataTracker.class.getName(), "Invalid event id");
			return;
		}
		if (this.handler == null) {
			return;
		}

		// Negative counts are clamped, e.g. -3 becomes 0; duration and volume are passed through
		// unchecked.
		if (eventCount < 0) {
			eventCount = 0;
		}

		EventData eventData = new EventData(category, eventId, eventCount, eventDuration, eventVolume, labelId, childLabelId, attributes, useCurrentTime);
		// The EventData object travels as the message payload and is processed on the background
		// thread.
		this.handler.sendMessage(this.handler.obtainMessage(4, eventData));
	}

	/**
	 * Returns false only for a null map; otherwise it deletes any null key in place, changing the
	 * caller's map, and returns true.
	 */
	private boolean removeNullKey(Map<String, String> properties) {
		if(properties == null)
			return false;
		if(properties.containsKey(null))
			properties.remove(null);
		return true;
	}

	@Deprecated
	public void trackEvent(String eventId, int eventCount, String labelId, String childLabelId, Map<String, String> attributes){
		// Duration and volume are sent as zero and the event is not stamped with the current time.
		trackEvent(eventId, eventCount, 0F, 0F, labelId, childLabelId, attributes, false);
	}
	/**
	 *
	 * @param eventCategory
	 * @param eventId
	 * @param eventCount
	 * @param eventDuration
	 * @param eventVolume
	 * @param attributes
	 */
	public void trackEvent(String eventCategory, String eventId, int eventCount, double eventDuration, double eventVolume, Map<String, String> attributes) {
		// The only public overload that takes a category; label and child label are sent as empty
		// strings.
		sendEvent(eventCategory, eventId, eventCount, eventDuration, eventVolume, "", "", attributes, false);
	}
	
	@Deprecated
	public void trackEvent(String eventId, String labelId, String childLabelId, Map<String, String> attributes){
		// Delegates to the deprecated overload with a count of 0, which the clamping in sendEvent
		// leaves unchanged.
		this.trackEvent(eventId, 0, labelId, childLabelId, attributes);
	}
	
	public void onResume() {
		// Calls from other threads are logged and dropped rather than posted, so a
		// background-thread call never reaches the handler.
		if(!isMainThread()) {
			Logger.warn("Thread Exception", "resume cannot be called outside main thread.");
			return;
		}
		if(this.handler == null){
			return;
		}
		this.handler.sendMessage(this.handler.obtainMessage(5));
	}
	
	public void onPause() {
		if(!isMainThread()) {
			Logger.warn("Thread Exception", "close cannot be called outside main thread.");
			return;
		}
		if (this.handler == null) {
			return;
		}
		this.handler.sendMessage(this.handler.obtainMessage(2));
	}
	
	public String getDeviceId(){
		// Recomputed on every call from the current device values, not cached.
		return DeviceInfo.getDeviceHash(context);
	}
	
	/**
	 * 持久化事件
	 */
	public void flush() {
		if (this.handler == null) {
			return;
		}
		// Only posts a request; the persisting itself happens later on the background thread.
		this.handler.sendMessage(this.handler.obtainMessage(3));
	}
	
	/**
	 * 立刻上传数据
	 */
	public void forceUpload() {
		if (this.handler == null) {
			return;
		}
		this.handler.sendMessage(this.handler.obtainMessage(11));
	}

	private class EventSubmitter implements EventListener {
		@Override
		public void submit(final Map<String, String> property) {
			if(!removeNullKey(property)) {
				return;
			}
			// No handler null check is needed because this submitter is created only after the
			// handler; the map with its null key removed is posted as message 28.
			DataTracker.this.handler.sendMessage(DataTracker.this.handler.obtainMessage(28, property));
		}
	}	

	public EventListener getListener() {
		return listener;
	}

	public interface EventListener {
		void submit(final Map<String, String> property);
	}

	/**
	 * Immutable holder for two values of any types.
	 */
	static final class Pair2<F,S> {
		public final F first;
		public final S second;

		public Pair2(F first, S second) {
			this.first = first;
			this.second = second;
		}
	}

	public HashSet<String> getTrackedKeys() {
		return trackedKeys;
	}
}
