// Stands in for the URS login SDK's Exposed (not served): a result that hands data to the app.
package com.netease.loginapi.library;

public interface Exposed {

    Object getExposedData(boolean compat);
}
