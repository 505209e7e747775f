// Stands in for the URS login SDK's EncryptionException (not served).
package com.netease.loginapi.library.exception;

public class EncryptionException extends Exception {
}
