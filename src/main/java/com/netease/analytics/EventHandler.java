/*
 * Runs the analytics engine on one Looper: handleMessage maps integer message codes to methods
 * that open, close and resume sessions, build event and profile payloads, store them through
 * DatabaseManager and start uploads. Each recorded event passes through saveEvent, which merges
 * caller properties, super properties for "e" events, a pending timer's duration and the last
 * known location, then inserts JSON and calls checkUpload. upload marks pending events with a
 * metrics row inside one transaction, then posts the JSON and collector address to a WorkerHandler
 * on a shared background thread. The uploading flag stays set until messages 6 or 7 arrive.
 * Message 0 loads the stored user id and super properties, so events saved before it use empty
 * ones.
 */
package com.netease.analytics;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.netease.analytics.log.Logger;

public class EventHandler extends Handler {
  public final static String LOG_TAG = "g";
  /**
   * One HandlerThread is shared by every EventHandler and is created when the class loads; its
   * looper runs each instance's WorkerHandler, which receives the upload (code 0) and activation
   * (code 1) messages.
   */
  private static final HandlerThread workerThread = DataTracker.createHandlerThread(WorkerHandler.class.getSimpleName());
  
  /**
   * When true, a resume that opens a new session and onAppBecomeActive both call upload(); message
   * 15 changes it at runtime.
   */
  boolean autoUpload;
  /**
   * When true, upload() returns early unless DeviceInfo reports the network type "wifi"; message
   * 16 changes it.
   */
  boolean sendOnWifiOnly;
  
  private String appKey;
  private String channel;
  private String appVersion;
  private Context context;
  /**
   * Set to an upper-case random UUID by each successful openSession; until then it is null, and
   * events saved earlier carry a null session id.
   */
  private String sessionId;
  
  /**
   * Gates saveEvent calls made with validSession true; it also lets open and resume return early
   * on a repeated call.
   */
  private boolean sessionOpened;
  private long sessionStartTime;
  /**
   * Seconds since the epoch. It starts at 0, so the first resumeSession always finds more than 60
   * seconds elapsed and opens a new session.
   */
  private long sessionEndTime;
  
  private Handler workerHandler;
  /**
   * Set while an upload is being prepared or is in flight. It is cleared only by a failed
   * preparation step or by messages 6 and 7, so overlapping uploads are refused.
   */
  private boolean uploading;
  /**
   * Milliseconds; used only by the debug-mode throttle in checkUpload.
   */
  private long lastUploadTime;
  
  private String userId;
  /**
   * Sent as the previous screen in each da_screen event (message 18), then replaced by the new
   * screen name.
   */
  private String lastScreenName;  


  /**
   * Filled by startLocationUpdates and the listener; saveEvent uses it when an event has no
   * coordinates.
   */
  private  Location lastLocation=null;
  private  LocationManager locationManager = null;
  
  /**
   * Timers keyed by event name; the next saveEvent with that name removes its entry and may take
   * its duration.
   */
  private final Map<String,DataTracker.EventTimer> timers;
  /**
   * In-memory copy of the super properties persisted as JSON through DatabaseManager; every change
   * is written back immediately.
   */
  private final Map<String,String> superProperties;
  
  /**
   * The looper decides which thread runs handleMessage and therefore every method it dispatches.
   * Nothing is read from the database here; that happens in initialize (message 0).
   */
  public EventHandler(Context context,  String appKey, String channel, String appVersion, Looper looper, boolean autoUpload, boolean sendOnWifiOnly) {
    
    super(looper);
    this.context = context;
    this.appKey = appKey;
    this.channel = channel;
    this.appVersion = appVersion;
    this.autoUpload = autoUpload;
    this.sendOnWifiOnly = sendOnWifiOnly;        
    this.userId = "";
    this.lastScreenName = "";
    this.sessionOpened = false;
    this.uploading = false;
    this.lastUploadTime = 0;
    this.workerHandler = new WorkerHandler(this, workerThread.getLooper());
    
 	// Create the empty timers map.
	timers = new HashMap<String,DataTracker.EventTimer>();
	// Create superProperties map
	superProperties=new HashMap<String,String>();    
  }

  /**
   * Stores the app key, records the activation event once, and then restores the user id and super
   * properties. trackAppActivation runs before the user id is loaded, so da_activate carries the
   * empty user id set by the constructor. A stored id of null or the literal "null" is ignored.
   */
  void initialize() {
    
    Logger.debug(LOG_TAG, "Initializing ...");
    DatabaseManager.getInstance(context).updateAppKey(appKey);        
        
    trackAppActivation();
    
    String dbUserId = DatabaseManager.getInstance(context).getUserId();
    if (dbUserId!=null && !"null".equals(dbUserId)) {
    	this.userId = dbUserId;
    	Logger.debug(LOG_TAG,"read userId from db: "+dbUserId);
    }
    
    String superPropertiesStr = DatabaseManager.getInstance(context).getSuperProperties();
    // jsonToMap fills the existing final map in place.
    ReportPayloads.jsonToMap(superPropertiesStr,superProperties);
    Logger.debug(LOG_TAG,"read SuperProperties from db: "+ReportPayloads.mapToJson(superProperties));
  }
    
  /**
   * Opens a new session, unless one is already open or the database has grown past its size limit.
   */
  void openSession() {
    
    Logger.debug(LOG_TAG, "Begin to open session");
    
    if (isSessionOpened()) {
      Logger.debug(LOG_TAG, "Session is already opened, abort");  
      return;
    }
    
    DatabaseManager dbManager = DatabaseManager.getInstance(context);
    long dbSize = dbManager.getDatabaseSize();
    // Above 500000 (in whatever unit getDatabaseSize reports), no session is opened and only a
    // da_db_full event is written. The flag is restored to false, so each later open or resume
    // repeats this check.
    if (dbSize > 500000L) {
      
      Logger.debug(LOG_TAG, "Database is over size, abort open");
      setSessionOpened(true);
      saveEvent("ie", "da_db_full", 0, 0d, 0d, "", "", null, false);
      setSessionOpened(false);
      return;
    }
    
    // A close event parked by the previous closeSession is first moved into the events table, so
    // it is stored ahead of the new open event. If the insert fails, it is put back in the queue.
    String closeEventJson = dbManager.getLastCloseEventJson();
    if (closeEventJson != null) {      
      boolean isSaved = dbManager.insertEvent(closeEventJson);
      if (!isSaved) {
        
        Logger.debug(LOG_TAG, "Failed to save the queued close session event to db, restore it to queue");
        dbManager.updateLastCloseEventJson(closeEventJson);
      }
      
      Logger.debug(LOG_TAG, "Queued close session event is saved to db");
    }
    
    // The new start time, the session number and the open event commit together. If anything
    // throws, endTransaction runs without setTransactionSuccessful, the work is rolled back, and
    // sessionOpened stays false.
    dbManager.beginTransaction();
    try {
      
      long lastSessionStart = dbManager.getLastSessionStart();
      sessionStartTime = System.currentTimeMillis() / 1000L;
      dbManager.updateLastSessionStart(sessionStartTime);
      long seq = dbManager.nextSessionNum();
      sessionId = UUID.randomUUID().toString().toUpperCase();
      // Seconds since the previous session start; for example, previous 1000 and now 1600 gives
      // 600. It is 0 when no earlier start is stored.
      long latency = (lastSessionStart > 0)? sessionStartTime - lastSessionStart : 0;
      
      String openSessionJson = ReportPayloads.buildSessionSummaryPayload(sessionId, userId, sessionStartTime, seq, latency, 0.0, 0.0);
      Logger.debug(LOG_TAG, "Open session event is generated as: \n" + openSessionJson);
      dbManager.insertEvent(openSessionJson);
      dbManager.setTransactionSuccessful();
      setSessionOpened(true);
      
      Logger.debug(LOG_TAG, "Finish openning session");
      
    } finally {
      dbManager.endTransaction();
    }
  }
  
  /**
   * The close event is not inserted but parked as the last close event. A resume within 60 seconds
   * can discard it, and the next openSession inserts it. The flag is cleared even when parking
   * fails.
   */
  void closeSession() {
    
    Logger.debug(LOG_TAG, "Begin to close session");
    
    if (!isSessionOpened()) {
      Logger.debug(LOG_TAG, "Session is not opened, abort");
      return;
    }
    
    // resumeSession compares against this value to decide between reopening and starting fresh.
    sessionEndTime = System.currentTimeMillis() / 1000L;
    String closeSessionJson = ReportPayloads.buildSessionPayload(sessionId, sessionStartTime, sessionEndTime, userId, 0.0, 0.0);
    Logger.debug(LOG_TAG, "Close session event is generated as:\n" + closeSessionJson);
    
    DatabaseManager dm = DatabaseManager.getInstance(context);
    boolean isQueued = dm.updateLastCloseEventJson(closeSessionJson);
    if (isQueued) {
      Logger.debug(LOG_TAG, "Close session is queued to db");
      Logger.debug(LOG_TAG, "Finish closing session");
    } else {
      Logger.debug(LOG_TAG, "Failed to close session");
    }
    
    setSessionOpened(false);
  }
  
  /**
   * Reuses the closed session when it ended at most 60 seconds ago. For example, closed at 1000
   * and resumed at 1050 reopens it and drops the parked close event; resumed at 1061 opens a new
   * session.
   */
  void resumeSession() {
    
    Logger.debug(LOG_TAG, "Begin to resume session");
    
    if (isSessionOpened()) {
      Logger.debug(LOG_TAG, "Session is already opened, abort");
      return;
    }
    
    long now = System.currentTimeMillis() / 1000L;
    if ((now - sessionEndTime) > 60L) {
      
      Logger.debug(LOG_TAG, "Resume decides to open a new session");
      openSession();
      
      if (autoUpload) {
    	 upload();
      }
    } else {
      
      setSessionOpened(true);
      DatabaseManager dbManager = DatabaseManager.getInstance(context);
      // Clearing the parked close event keeps the reopened session from being reported as closed.
      dbManager.updateLastCloseEventJson(null);
      Logger.debug(LOG_TAG, "Resume decides to reopen the session, queued closed session event is removed.");
    }
  }

  /**
   * Has two independent triggers. First, an immediate upload when the editor is enabled and the
   * event count exceeds the batch size. Second, in debug mode, a delayed message 3 scheduled at
   * most once per session-timeout window. Example: with a 30000 ms timeout and the last scheduling
   * at 0, a call at 20000 returns, while a call at 35000 schedules an upload for 65000 and records
   * 35000.
   */
  void checkUpload() {
    
    DatabaseManager dbm = DatabaseManager.getInstance(context);
    long eCount = dbm.getEventCount();
    if ((Config.getInstance().isEditorEnabled()) && (eCount > Config.getInstance().getBatchSize())) {
      upload();
    }
    
    if(Config.getInstance().isDebugMode()){
      long uiTimeout = Config.getInstance().getSessionTimeout();
      long now = System.currentTimeMillis();
      long msSinceUpload = now - lastUploadTime;
      if (msSinceUpload < uiTimeout) {
        return;
      }
      
      sendMessageDelayed(obtainMessage(3), uiTimeout);
      lastUploadTime = now;
      Logger.debug(LOG_TAG, String.format("call upload() after %d ms", uiTimeout));
    }
  }

  /**
   * Works in two phases. The first, a transaction, creates a metrics row and marks pending events
   * with its id. The second, after commit, reads the metrics JSON and posts it to the worker
   * thread.
   */
  void upload() {
    
    Logger.debug(LOG_TAG, "Begin to upload");
    
    if (isUploading()) {
      Logger.debug(LOG_TAG, "Uploading is already in progress, abort");
      return;
    }
    
    if (sendOnWifiOnly) {
      String type = DeviceInfo.getNetworkType(context);
      if (!type.equals("wifi")) {
        Logger.debug(LOG_TAG, "Cancel uploading because wifi is not on, abort");
        return;
      }
    }
    
    DatabaseManager dbManager = DatabaseManager.getInstance(context);
    // Only events not yet marked for upload are counted; with none, nothing is marked and
    // uploading stays false.
    long count = dbManager.getUnuploadedEventCount();
    if (count <= 0) {
      Logger.debug(LOG_TAG, "No marked for uploading events exists, abort");
      return;
    }
    
    // Prepare for uploading 
    dbManager.beginTransaction();
    try {
      
      boolean isStarted = true;
      // Set before any database step, so each failure path below must clear it again.
      setUploading(true);
      
      long seq = dbManager.nextUploadNum();
      Logger.debug(LOG_TAG, "Upload number is increased to " + Long.toString(seq));
      
      long persistTimestamp = dbManager.getPersistedTime();
      long uploadTimestamp = System.currentTimeMillis() / 1000L;
      String metrics = ReportPayloads.buildUploadPayload(seq, persistTimestamp, uploadTimestamp, appKey, channel, appVersion, context);
      long metricsId = dbManager.insertHeadMetrics(metrics, seq);
      // insertHeadMetrics signals failure with -1, which skips marking and rolls back.
      if (metricsId == -1) {
        isStarted = false;
        Logger.debug(LOG_TAG, "Failed to save metrics to db");
      }
      Logger.debug(LOG_TAG, "Save metrics to db with metrics id: " + Long.toString(metricsId));
      
      if (isStarted) {
        isStarted = dbManager.markEventsWithMetrics(metricsId);
        Logger.debug(LOG_TAG, "Mark events with metrics id " + Long.toString(metricsId));
      }
      
      if (isStarted) {
        
        dbManager.setTransactionSuccessful();
      } else {
        
        Logger.debug(LOG_TAG, "Failed to prepare uploading, rollback");
        setUploading(false);
        // Returning inside try still runs the finally block; endTransaction then rolls back,
        // because the transaction was not marked successful.
        return;
      }
      
    } finally {
      dbManager.endTransaction();
    }
    
    // Launch real uploading
    String jsonString = dbManager.getAllMetricsJson();
    Logger.debug(LOG_TAG, "Generate json string for uploading:\n" + jsonString);
    
    // Message code 0 on the worker carries a Pair2 of the JSON and collectorUrl(). On success,
    // uploading stays true until message 6 or 7 comes back to this handler.
    Message msg = workerHandler.obtainMessage(0, new DataTracker.Pair2(jsonString, collectorUrl()));
    boolean isSent = workerHandler.sendMessage(msg);
    if (!isSent) {
      Logger.debug(LOG_TAG, "Failed to launch real uploading, abort");
      setUploading(false);
      return; 
    }
    
    Logger.debug(LOG_TAG, "Finish preparing, launch real uploading ...");
  }
  
  /**
   * Records the local da_activate event once, guarded by the isActivated/setActivated flag.
   * sendActivationMessage uses a separate flag, isAppActivated/setAppActivated. The campaign JSON
   * becomes the event's properties.
   */
  void trackAppActivation(){
  	
  	  // if app has already been app_activated, then app activation will not be sent again.
	  if (DatabaseManager.getInstance(context).isActivated()) {
	    Logger.debug(LOG_TAG, "This App has already been app_activated, abort");  
	    return;
	  }
	  
	  String campaignInfo = ReportPayloads.buildInitPayload(context, appKey,channel,appVersion);
	  Logger.debug(LOG_TAG, "Generate app activation info as " + campaignInfo);
	  
	  if (campaignInfo==null || campaignInfo.length()== 0) {
	    Logger.debug(LOG_TAG, "app activation info is invalid, abort");
	    return;
	  }  
	  HashMap<String,String> map=new HashMap<String,String>();
	  ReportPayloads.jsonToMap(campaignInfo, map );
	  
	  saveEvent("ie", "da_activate", 0, 0, 0, "", "", map, false);
	  // Marked only after saveEvent returns, so an exception there leaves the app unmarked and the
	  // event is retried on the next initialize.
	  DatabaseManager.getInstance(context).setActivated();
	  Logger.debug(LOG_TAG, "Mark app as app_activated");
  }
  
  /**
   * Sends the campaign payload to the worker as message code 1. The app is marked activated only
   * when message 9 reaches this handler, so until then each message 8 sends again.
   */
  void sendActivationMessage(){
	  
	// if app has already been activated, the activation message will not be sent again.
	  if (DatabaseManager.getInstance(context).isAppActivated()) {
	    Logger.debug(LOG_TAG, "This App has already been activated, abort");  
	    return;
	  }
		  
	  String campaignInfo = ReportPayloads.buildInitPayload(context, appKey,channel,appVersion);
	  Logger.debug(LOG_TAG, "Generate campaign info as " + campaignInfo);
	  
	  if (campaignInfo==null || campaignInfo.length()== 0) {
	    Logger.debug(LOG_TAG, "Campaign info is invalid, abort");
	    return;
	  }  
	  
	  Message msg = workerHandler.obtainMessage(1, campaignInfo);
	  boolean isSent = workerHandler.sendMessage(msg);
	  if (!isSent) {
	    Logger.debug(LOG_TAG, "Failed to start sending activation message");
	    return; 
	  }
	  Logger.debug(LOG_TAG, "Sending activation message ...");
  }
  

  /**
   * Central path for every stored event. validSession true requires an open session; all callers
   * in this class pass false, so their events are saved regardless of session state.
   */
  void saveEvent(String eventType, String eventName, int eventDuration, double latitude , double longitude, 
		         String screenName,String ieType, Map<String, String> eventProps, boolean validSession) {

    if (validSession && !isSessionOpened()) {
      Logger.debug(LOG_TAG, "Session is not opened, abort");
      return;
    }

    // get event timer
    DataTracker.EventTimer eventTimer = null;
    // A pending timer for this name is removed even when an explicit duration is given, so a
    // non-zero eventDuration discards the timer.
    if (eventName != null) {
      synchronized (timers) {
          eventTimer = timers.get(eventName);
          timers.remove(eventName);
      }
    }
    
	long eventTime = System.currentTimeMillis();// ms
    // Example: a timer whose elapsedTime() is 3 gives duration 3, and the event time becomes the
    // timer's occur time rather than now.
    if (eventDuration == 0 && eventTimer!= null) {
      eventDuration = (int) eventTimer.elapsedTime();
      eventTime = eventTimer.getOccurTime();
    
    }
    
    HashMap<String, String> properties = new HashMap<String, String>();
    // Caller properties are copied first, with overwrite on. Super properties follow with
    // overwrite off, so a caller value wins on a shared key.
    ReportPayloads.mergeMaps(eventProps, properties, true);

    if(eventType.equals("e")){
    	// merge superProperties
	    synchronized (superProperties) 
	    {
	    	ReportPayloads.mergeMaps(superProperties, properties,false);
	    }
    }

    // fall back to the last known location when no coordinates are given
    if (latitude == 0.0 && longitude == 0.0 && lastLocation!= null)
    {
      latitude = lastLocation.getLatitude();
      longitude = lastLocation.getLongitude();
    }
    
    String event = ReportPayloads.buildEventPayload(eventType, eventName, sessionId, eventTime, eventDuration, userId, latitude, longitude, screenName,ieType,properties);
    DatabaseManager.getInstance(context).insertEvent(event);
    
    Logger.debug(LOG_TAG, "Event is saved to db:\n" + event);
    // Every saved event can trigger an immediate or delayed upload through checkUpload.
    checkUpload();
  }
   
  /**
   * The charge is recorded as a profile operation: caller properties plus $type, $amount and a
   * millisecond $time, sent inside a da_user_profile event.
   */
  public void trackCharges(double amount, Map<String, String> eventProps) throws JSONException {
      
      JSONObject properties = new JSONObject(eventProps);
      properties.put("$type", "profile_charges");
      properties.put("$amount", amount);
      properties.put("$time", System.currentTimeMillis());
      sendProfileObject( properties);
  }
  
  boolean isSessionOpened() {
    return sessionOpened;
  }  
  
  void setSessionOpened(boolean sessionOpened) {
    this.sessionOpened = sessionOpened;
  }  

  boolean isUploading() {
    return uploading;
  }  

  void setUploading(boolean uploading) {
    this.uploading = uploading;
  }
  
  void setSendOnWifiOnly(Boolean sendOnWifiOnly){
	  this.sendOnWifiOnly=sendOnWifiOnly;
  }
  
  /**
   * A null or empty id becomes "". da_u_login is always saved, and da_u_signup only when the id
   * changes. Example: "" to "u1" saves login, then signup with oldUserId "". The new id is set
   * first, so both events carry it.
   */
  void login(String userId)
  {
	  String oldUserId= this.userId;
	  if(TextUtils.isEmpty(userId))
		  userId = "";
	  this.userId = userId; 
	  DatabaseManager.getInstance(context).updateUserId(this.userId);
	  saveEvent("ie", "da_u_login", 0, 0, 0, "", "", null, false);
	  if (!oldUserId.equals(userId))
	  {
		  Map<String, String> eventProps = new HashMap<String, String>();
		  eventProps.put("oldUserId",oldUserId);
		  eventProps.put("newUserId",userId);
		  saveEvent("ie", "da_u_signup", 0, 0, 0, "", "", eventProps, false);
	  }      
  }
  
  void logout() {
    
	// Saved before the id is cleared, so the logout event still carries the departing user id.
	saveEvent("ie", "da_u_logout", 0, 0, 0, "", "", null, false);
	userId = "";
	DatabaseManager.getInstance(context).updateUserId(userId);
  }

  /**
   * The mission events below differ only in name and properties, and are saved regardless of
   * session state.
   */
  void trackMissionBegan(String missionName) {

	Map<String, String> eventProps=new HashMap<String, String>();
	eventProps.put("missionId",missionName);
	saveEvent("ie", "da_s_mission", 0, 0, 0, "", "", eventProps, false);
  }
 
  void trackMissionCompleted(String missionName) {

	Map<String, String> eventProps=new HashMap<String, String>();
	eventProps.put("missionId",missionName);
	saveEvent("ie", "da_c_mission", 0, 0, 0, "", "", eventProps, false);
  }

  void trackMissionFailed(String missionName,String reason) {

	Map<String, String> eventProps=new HashMap<String, String>();
	eventProps.put("missionId",missionName);
	eventProps.put("reason",reason);
	saveEvent("ie", "da_f_mission", 0, 0, 0, "", "", eventProps, false);
  }
  
// ====== Timer Message ========  
  public void trackTimer(String eventName, TimeUnit timeUnit) {
	
	  synchronized (timers) {
		  // A second call with the same name replaces the timer and restarts its measurement.
		  timers.put(eventName, new DataTracker.EventTimer(timeUnit));
		  Logger.debug(LOG_TAG, String.format("trackTimer is called fot event with id = %s.", eventName));
	  }
  }
  
  /**
   * Folds running time into each timer's accumulated duration and resets its start. Example:
   * accumulated 2000, started at 10000, now 13000 gives 5000. Location updates stop afterwards.
   */
  protected void onAppBackground(){

	  synchronized (timers) 
	  {
		  try {
			  // stop timer for current running event.
			  for (Map.Entry<String, DataTracker.EventTimer> entry : timers.entrySet()) 
			  {
				  if(entry!= null)
				  {
					  DataTracker.EventTimer timer= entry.getValue();
					  if (timer!= null) 
					  {
						  long accumulatedDuration= timer.getAccumulatedDuration() + System.currentTimeMillis() - timer.getStartTime();
						  timer.setAccumulatedDuration(accumulatedDuration);
						  timer.setStartTime(System.currentTimeMillis());
						  Logger.debug(LOG_TAG, String.format("EventTimer: eventId = %s, eventAccumulatedDuration = %d",entry.getKey(), accumulatedDuration));
					  }
				  }			  
			  }	  
		  } catch (Exception exception) {
			  Logger.debug(getClass().getSimpleName(), "appEnterBackground error:"+ exception.getMessage());
		  }
	 }

	 // pause location update
	 stopLocationUpdates();
  }
  
  /**
   * Resetting every start time means time spent in the background is not counted toward timer
   * durations; location updates restart afterwards.
   */
  protected void onAppBecomeActive(){
	  
	  synchronized (timers) 
	  {
		  try 
		  {
	          // start timer for current running events.
			  for (Map.Entry<String, DataTracker.EventTimer> entry : timers.entrySet()) 
			  {
				  if( entry!= null)
				  {
					  DataTracker.EventTimer timer = entry.getValue();
					  if (timer!= null) 
					  {
						  timer.setStartTime(System.currentTimeMillis());
					  }
				  }
			  }
		 } catch (Exception exception) {
			  Logger.debug(getClass().getSimpleName(), "appBecomeActive error:"+ exception.getMessage());
		 }
	 }
	  
	 // resume location update
	 startLocationUpdates();	 
	 
     if (autoUpload) {
    	upload();
     }	
  }  
  
  public void clearTimers(){	 
	 synchronized (timers) {
		timers.clear();
		Logger.debug(LOG_TAG,"all TrackTimers are cleared.");  
	 }
  }  
  
// ====== SuperProperties ========
  
  public void registerSuperProperties(Map<String,String> superProperties) {
	    synchronized (this.superProperties) {
	      if (superProperties != null) {
	        for (String key : superProperties.keySet()) {
	          String _key = (key != null)? key : "null";
	          String value = superProperties.get(_key);
	          String _value = (value != null)? value : "null";
	          this.superProperties.put(_key,_value);
	        }
	        String superPropertiesStr=ReportPayloads.mapToJson(this.superProperties);
	        DatabaseManager.getInstance(context).updateSuperProperties(superPropertiesStr);
	        Logger.debug(LOG_TAG,"SuperProperties are registered: "+superPropertiesStr);
	      }
	    }
  }

  /**
   * Like registerSuperProperties, but existing keys keep their values. Example: existing {a:1}
   * plus {a:2,b:3} gives {a:1,b:3}.
   */
  public void registerSuperPropertiesOnce(Map<String,String> superProperties) {
	    synchronized (this.superProperties) {
	      if (superProperties != null) {
	        for (String key : superProperties.keySet()) {
	          String _key = (key != null)? key : "null";
	          if(this.superProperties.containsKey(_key))
	        	  continue;
	          String value = superProperties.get(_key);
	          String _value = (value != null)? value : "null";
	          this.superProperties.put(_key,_value);
	        }
	        String superPropertiesStr=ReportPayloads.mapToJson(this.superProperties);
	        DatabaseManager.getInstance(context).updateSuperProperties(superPropertiesStr);
	        Logger.debug(LOG_TAG,"SuperProperties are registered Once: "+superPropertiesStr);
	      }
	    }
  }

  public void unregisterSuperProperty(String superPropertyName) {
	    synchronized (superProperties) {
	      // The map is persisted only when the key was present.
	      if(superProperties.containsKey(superPropertyName))
	      {
	    	  superProperties.remove(superPropertyName);
	    	  String superPropertiesStr=ReportPayloads.mapToJson(this.superProperties);
	    	  DatabaseManager.getInstance(context).updateSuperProperties(superPropertiesStr);
		      Logger.debug(LOG_TAG,String.format("%s in SuperProperties is unregistered: %s ",superPropertyName,superPropertiesStr));
	       }
	    }
  }
  
  public void clearSuperProperties(){
	  
	  synchronized (superProperties) {
	  	  superProperties.clear();
	  	  // The persisted copy is reset to an empty JSON object, matching the cleared map.
	  	  DatabaseManager.getInstance(context).updateSuperProperties("{}");
	  	  Logger.debug(LOG_TAG,"SuperProperties are cleared: {}");
	    }	  
  }

// ====== Profile Message ========
  
  private void sendProfileObject(JSONObject properties) throws JSONException {
	 
	 Map<String, String> eventProps = new HashMap<String, String>();
	 eventProps.put("$userProfile", properties.toString());
	 saveEvent("ie", "da_user_profile", 0, 0, 0, "", "", eventProps, false);
  }

  void sendProfileProperty(String key, String value, String profileType) throws JSONException {

      JSONObject properties = new JSONObject();
      properties.put("$type", profileType);
      properties.put(key, value);
      sendProfileObject(properties);
  }

  void sendProfileMap(Map<String, String> properties, String profileType) throws JSONException {
	  
	  JSONObject properties_json = new JSONObject(properties);
	  // $type is put after the caller's map, so it replaces any $type the caller supplied.
	  properties_json.put("$type", profileType);
	  sendProfileObject(properties_json);
  }
  
  void unsetProfile(String profileName) throws JSONException  {
	 
	JSONObject properties=new JSONObject();
	properties.put("$type", "profile_unset");
	properties.put(profileName,"");
	sendProfileObject(properties);
  }
  
  void deleteProfile() throws JSONException  {
	 
	JSONObject properties=new JSONObject();
	properties.put("$type", "profile_delete");
	sendProfileObject(properties);
  }
  
  
  public void clearProfileCharges() throws JSONException {
	  
	  JSONObject properties=new JSONObject();
	  properties.put("$type", "profile_charges_clear");
	  sendProfileObject(properties);
  }
  
  void updateProfileSuperProperties(JSONObject superProperties) throws JSONException {
      // Adds $type to the caller's own JSONObject, so the caller sees the change.
      superProperties.put("$type", "profile_common");
      Logger.debug(LOG_TAG,"ProfileSuperProperties are updated: "+superProperties.toString());
	  sendProfileObject(superProperties);
  }
  
// ====== Location Message =======     

  private  LocationListener locationListener = new LocationListener() {
      @Override
      public void onStatusChanged(String provider, int status, Bundle extras) {
      	Logger.debug(LocationListener.class.getSimpleName(),"onStatusChanged is called. provider: "+provider +", status: "+status);
      }

      @Override
      public void onProviderEnabled(String provider) {
        Logger.debug(LocationListener.class.getSimpleName(),"onProviderEnabled is called: "+provider);
      }

      @Override
      public void onProviderDisabled(String provider) {    	
    	Logger.debug(LocationListener.class.getSimpleName(),"onProviderDisabled is called: "+provider);
      }

      @Override
      public void onLocationChanged(final Location location) {
        
    	lastLocation=location;
      	Logger.debug(LocationListener.class.getSimpleName(),"onLocationChanged is called");
      	Logger.info(LocationListener.class.getSimpleName(),"time: "+location.getTime());
      	Logger.info(LocationListener.class.getSimpleName(),"Longitude: "+location.getLongitude());
      	Logger.info(LocationListener.class.getSimpleName(),"Latitude: "+location.getLatitude());
      	Logger.info(LocationListener.class.getSimpleName(),"Altitude: "+location.getAltitude());
      }
  };
  
  
  /**
   * checkPermission returns 0 for granted, so this returns only when both location permissions are
   * denied. GPS is preferred (15000 ms, 10 m); otherwise the network provider is used (1000 ms, 10
   * m). Only one provider is registered. getLastKnownLocation may return null, which clears
   * lastLocation.
   */
  public  void startLocationUpdates(){
	  
	  if(context.getPackageManager().checkPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName()) != 0 && 
			  context.getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName()) != 0)
	  {
        return;
	  }
	  
	  locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	  if(locationManager== null) return;
      List<String> providers = locationManager.getProviders(true);

      // try GPS Provider first
      if (providers.contains(LocationManager.GPS_PROVIDER)) {
			  lastLocation=locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	          // location updates: at least 10 meter and 15s change
	          locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 15000, 10, locationListener);
	          Logger.debug(LOG_TAG, "Location service is provided by gps");
	          return;
      }
      
      // if GPS Provider was unavailable then try NETWORK_PROVIDER
      if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
			  lastLocation=locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	          // location updates: at least 10 meter and 1s change
	          locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 10, locationListener);
	          Logger.debug(LOG_TAG, "Location service is provided by network");
	          return;
	  }
  }
  
  public  void stopLocationUpdates(){
	  
	  if(context.getPackageManager().checkPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName()) != 0 && 
			  context.getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName()) != 0)
	  {
        return;
	  }
	  
      // The manager is set only by startLocationUpdates, so before any start this returns without
      // removing anything.
      if(locationManager==null) return;      
      locationManager.removeUpdates(locationListener);      
      Logger.debug(LOG_TAG, "Location service is stoped.");
  } 
  
// ======== Handler ==========  
  @Override
  public void handleMessage(Message message) {
    
    super.handleMessage(message);
    try {
      
      switch (message.what) {
      case 0:
        initialize();
        break;
        
      case 1:
        openSession();
        break;
  
      case 2:
        closeSession();
        break;
        
      case 3:
        upload();
        break;
        
      case 4: 
        {
        	// The boxed fields are unboxed for saveEvent; a null duration or coordinate throws and
        	// is caught below.
        	EventData evt = (EventData) message.obj;
        	String type = evt.getEventType();
        	String name = evt.getEventName();
        	Integer duration = evt.getDuration();
        	Double latitude = evt.getLatitude();
        	Double longitude = evt.getLongitude();
        	String screenName = evt.getScreenName();
 	        String ieType = evt.getIeType();
        	Map<String,String> params = evt.getProperties();
        	boolean valid = evt.isValidSession();
            saveEvent(type, name, duration.intValue(), latitude.doubleValue(), longitude.doubleValue(), screenName, ieType, params, valid);
        }
        break;
        
      case 5:
    	resumeSession();
  	    break;						
        
      case 6: 
        // Message 6 deletes the metrics data and ends the upload; message 7 only ends it, leaving
        // the marked data in place.
        DatabaseManager.getInstance(context).clearMetrics();
        Logger.debug(LOG_TAG, "Uploaded data is deleted from db");
	    setUploading(false);
        break;
        
      case 7: 
        setUploading(false);
        break;
        
			case 8:
				sendActivationMessage();
				break;
				
			case 9:
				// Sets the flag that sendActivationMessage checks, which stops further activation
				// sends.
				DatabaseManager.getInstance(context).setAppActivated();
				Logger.debug(LOG_TAG, "Mark app as activated");
				break;	
				
			case 10: // login
				String _userId = (String) message.obj;
				login(_userId);
				Logger.debug(LOG_TAG, "Login as " +_userId);
				break;
					
			case 11: // logout
				logout();
				Logger.debug(LOG_TAG, "Login out");
				break;
				
			case 12: // trackBeganMission
				String _missionId = (String) message.obj;
				trackMissionBegan(_missionId);
				Logger.info(LOG_TAG, "Mission " +_missionId+ " began");
				break;
				
			case 13: // trackAccomplishedMission
				String _missionId2 = (String) message.obj;
				trackMissionCompleted(_missionId2);
				Logger.info(LOG_TAG, "Mission " +_missionId2+ " accomplished");
				break;
				
			case 14: // trackFailedMission
				DataTracker.Pair2 missionData = (DataTracker.Pair2) message.obj;
				String _missionId3=(String)missionData.first;
				String _failReason=(String)missionData.second;
				trackMissionFailed(_missionId3,_failReason);
				Logger.info(LOG_TAG,"Mission " +_missionId3+ " failed");
				break;
				
			case 15: // setAutoUpload
				Boolean _autoUpload = (Boolean) message.obj;
				setAutoUpload( _autoUpload );				
				Logger.debug(LOG_TAG, "Set auto upload on as "+_autoUpload);
				break;
				
			case 16: // setSendOnWifiOnly
				Boolean _sendOnWifiOnly = (Boolean) message.obj;
				setSendOnWifiOnly( _sendOnWifiOnly );
				Logger.debug(LOG_TAG, "Set send on wifi on as "+_sendOnWifiOnly);
				break;								
			
			case 17: // trackLocation
				DataTracker.Pair2 locationData = (DataTracker.Pair2) message.obj;	
				saveEvent("ie", "da_location", 0, ((Double)locationData.first).doubleValue(), ((Double)locationData.second).doubleValue(), "", "", null, false);
				break;	
							
			case 18: // trackPage
				String screenName =(String) message.obj;
				Map<String, String> eventProps=new HashMap<String, String>();
				eventProps.put("screenName",screenName);
				eventProps.put("lastScreenName",lastScreenName);
				// lastScreenName is updated before saving, but eventProps already holds the
				// previous value.
				lastScreenName=screenName;
				saveEvent("ie", "da_screen", 0, 0, 0, "", "", eventProps, false);
				break;				
				
			case 19: // start to time event
				DataTracker.Pair2 eventData = (DataTracker.Pair2) message.obj;	
				trackTimer((String)eventData.first, (TimeUnit) eventData.second);
				break;	
				
			case 20: // onAppBecomeActive
				onAppBecomeActive();
				break;
				
			case 21: // onAppBackground
				onAppBackground();
				break;	
				
			case 22: // clearTrackTimers
				clearTimers();
				break;
				
			case 23: // registerSuperProperties
				registerSuperProperties((Map<String, String>) message.obj);
				break;
				
			case 24: // registerSuperPropertiesOnce
				registerSuperPropertiesOnce((Map<String, String>) message.obj);
				break;					
				
			case 25: // unregisterSuperProperty
				unregisterSuperProperty((String) message.obj);
				break;
				
			case 26: // clearSuperProperties
				clearSuperProperties();
				break;
				
			// Codes 28 to 31 set profile values, as a map or as one key/value pair; the "_once"
			// variants pass type profile_set_once.
			case 28:
				 sendProfileMap((Map<String,String>) message.obj,"profile_set");
				 break;
				 
			case 29:
				DataTracker.Pair2 userPropData = (DataTracker.Pair2) message.obj;
				String profileName =(String)userPropData.first;
				String profileValue =(String)userPropData.second;
				sendProfileProperty(profileName, profileValue,"profile_set");
				break;
				 
			case 30:
				 sendProfileMap((Map<String,String>) message.obj,"profile_set_once");
				 break;
			
			case 31:
				DataTracker.Pair2 userPropData2 = (DataTracker.Pair2) message.obj;
				String profileName2 =(String)userPropData2.first;
				String profileValue2 =(String)userPropData2.second;
				sendProfileProperty(profileName2, profileValue2,"profile_set_once");
				break;
				 
			case 32:
				 unsetProfile((String) message.obj);
				 break;
				 
			case 33:
				 deleteProfile();
				 break;
				 
			case 34: // Set User Charges
				 DataTracker.Pair2 chargeData = (DataTracker.Pair2) message.obj;
				 // The Pair2 holds a Double amount and a property map; a null map or amount throws
				 // and is caught below.
				 trackCharges(((Double)chargeData.first).doubleValue(), (Map<String, String>) chargeData.second );
				 break;
			
			case 35:
				clearProfileCharges();
				break;
				
			case 36:
				updateProfileSuperProperties((JSONObject)message.obj);
				break;
				 
        default:        
          Logger.debug(EventHandler.class.getName(), String.format("Can't handle this message\uff1a%d", Integer.valueOf(message.what)));
          
      }
      
    } catch (Throwable t) {
      String msg = "Exception occurs, name: " + t.toString() + " reason: " + t.getLocalizedMessage();
      Logger.debug(LOG_TAG, msg);
    }
  }  
          
  void setAutoUpload(Boolean _autoUpload) {
	  // Unboxes the message's Boolean; read by resumeSession and onAppBecomeActive.
	  autoUpload = _autoUpload;  		  
  }
  
  /** The collector's address; the system property analytics.collector points it elsewhere (e.g. the local server). */
  static String collectorUrl() {
	  return System.getProperty("analytics.collector", "http://collector.example/receiver");
  }

  public String getAppKey() {
	  return appKey;
  }
        
}
