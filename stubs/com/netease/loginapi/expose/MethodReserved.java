// Stands in for the URS login SDK's MethodReserved mark (not served).
package com.netease.loginapi.expose;

public interface MethodReserved {
}
