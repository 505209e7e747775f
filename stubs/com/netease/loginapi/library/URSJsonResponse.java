// Stands in for the URS login SDK's URSJsonResponse (not served): an answer read from JSON.
package com.netease.loginapi.library;

public class URSJsonResponse extends URSBaseResponse {
}
