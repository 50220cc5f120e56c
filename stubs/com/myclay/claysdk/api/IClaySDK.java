package com.myclay.claysdk.api;

import com.myclay.claysdk.api.error.ClayException;

/** Stand-in for the closed lock SDK's interface (see ClaySDK). */
public interface IClaySDK {
  String getPublicKey() throws ClayException;

  void openDoor(String lockUUID, ILockDiscoveryCallback callback) throws ClayException;
}
