/*
 * Each init generates a fresh 256-bit EC key pair. getPublicKey returns it Base64-encoded once an
 * environment is set. openDoor throws on a missing id, reports a non-UUID id through onFailure,
 * and otherwise reports found and opened without contacting any device.
 */
package com.myclay.claysdk.api;

import android.content.Context;

import com.myclay.claysdk.api.error.ClayException;
import com.oblevex.justinmobile.sdk.model.Result;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.UUID;

/**
 * Stand-in for the closed door-lock SDK and its lock, which no registry serves: it makes the device's
 * key pair, and any lock whose id is a UUID is found and opens.
 */
public class ClaySDK implements IClaySDK {
  private final String environment;
  private final KeyPair keyPair;

  private ClaySDK(String environment, KeyPair keyPair) {
    this.environment = environment;
    this.keyPair = keyPair;
  }

  public static IClaySDK init(Context context, String environment, String uniqueId) {
    try {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
      generator.initialize(256);
      return new ClaySDK(environment, generator.generateKeyPair());
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public String getPublicKey() throws ClayException {
    if (environment == null || environment.isEmpty()) {
      throw new ClayException(ClayException.NO_ENVIRONMENT, "No environment given");
    }
    return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
  }

  @Override
  public void openDoor(String lockUUID, ILockDiscoveryCallback callback) throws ClayException {
    if (lockUUID == null || lockUUID.isEmpty()) {
      throw new ClayException(ClayException.NO_LOCK_ID, "No lock id given");
    }
    try {
      UUID.fromString(lockUUID);
    } catch (IllegalArgumentException e) {
      callback.onFailure(new ClayException(ClayException.LOCK_NOT_FOUND, "Lock not found: " + lockUUID));
      return;
    }
    callback.onPeripheralFound();
    callback.onSuccess(new Result(Result.OPENED));
  }
}
