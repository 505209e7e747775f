/*
 * Immutable holder for one tracked event's values. The constructor sets every field once, and the
 * getters only read them back; the class has no logic of its own.
 */
package com.netease.analytics;

import java.util.Map;

/**
 * One event handed from DataTracker to EventHandler (message 4); fields in the order saveEvent takes them.
 */
class EventData {

    private final String eventType;
    private final String eventName;
    /**
     * duration, latitude and longitude are boxed from the constructor's primitive parameters, so
     * their getters never return null despite the wrapper types.
     */
    private final Integer duration;
    private final Double latitude;
    private final Double longitude;
    private final String screenName;
    private final String ieType;
    /**
     * The caller's map is stored as given, not copied, so later changes to that map show through
     * getProperties.
     */
    private final Map<String, String> properties;
    private final boolean validSession;

    EventData(String eventType, String eventName, int duration, double latitude, double longitude,
              String screenName, String ieType, Map<String, String> properties, boolean validSession) {
        this.eventType = eventType;
        this.eventName = eventName;
        this.duration = duration;
        this.latitude = latitude;
        this.longitude = longitude;
        this.screenName = screenName;
        this.ieType = ieType;
        this.properties = properties;
        this.validSession = validSession;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public Integer getDuration() {
        return duration;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getIeType() {
        return ieType;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public boolean isValidSession() {
        return validSession;
    }
}
