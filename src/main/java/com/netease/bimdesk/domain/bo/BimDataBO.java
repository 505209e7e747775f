package com.netease.bimdesk.domain.bo;

/**
 * A label's location as stored in its bimData JSON, e.g. {"latlng":{"lat":-300,"lng":120},...}.
 */
public class BimDataBO {

  private LatLng latlng;

  public LatLng getLatlng() {
    return latlng;
  }

  public static class LatLng {
    private double lat;
    private double lng;

    public double getLat() {
      return lat;
    }

    public double getLng() {
      return lng;
    }
  }
}
