package com.myclay.claysdk.api.error;

/** Stand-in for the closed lock SDK's error, with its error codes (see ClaySDK). */
public class ClayException extends Exception {
  public static final int NO_ENVIRONMENT = 1;
  public static final int NO_LOCK_ID = 2;
  public static final int LOCK_NOT_FOUND = 3;

  private final int errorCode;

  public ClayException(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
