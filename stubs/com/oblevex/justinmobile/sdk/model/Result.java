package com.oblevex.justinmobile.sdk.model;

/** Stand-in for the closed lock SDK's result of one lock operation (see ClaySDK). */
public class Result {
  public static final int OPENED = 1;

  private final int opResult;

  public Result(int opResult) {
    this.opResult = opResult;
  }

  public int getOpResult() {
    return opResult;
  }
}
