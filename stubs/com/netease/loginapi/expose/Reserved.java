// Stands in for the URS login SDK's Reserved mark (not served).
package com.netease.loginapi.expose;

public interface Reserved {
}
