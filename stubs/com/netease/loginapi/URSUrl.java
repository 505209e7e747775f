// Stands in for the URS login SDK's URSUrl (not served): the mark of classes that name URS addresses.
package com.netease.loginapi;

public interface URSUrl {
}
