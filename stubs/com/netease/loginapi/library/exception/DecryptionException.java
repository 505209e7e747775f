// Stands in for the URS login SDK's DecryptionException (not served).
package com.netease.loginapi.library.exception;

public class DecryptionException extends Exception {
}
