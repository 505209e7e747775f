/*
 * Two-level holder for weather text, which sits inside a nested Data object.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

/**
 * Weather answer of api/m/weather: {"data": {"weather": "..."}}.
 */
public class WeatherDTO implements Serializable {
    /**
     * No setter or constructor fills this field, so getData returns null until it is set; check it
     * before calling getWeather.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String weather;

        public String getWeather() {
            return weather;
        }
    }
}
