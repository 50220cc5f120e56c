/*
 * Exposes a door-lock SDK to JavaScript as the native module "RndSaltoKsIntegration". initialize
 * creates the SDK client and resolves with its public key. openLock asks the client to open a lock
 * and resolves with the operation result code. Both methods share the claySDK field: openLock
 * reuses a client made by an earlier call and creates one only when none exists yet. SDK failures
 * reach JavaScript as rejections whose code is the SDK error code as a decimal string.
 */
package com.mirarix.saltoksintegration;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.myclay.claysdk.api.ClaySDK;
import com.myclay.claysdk.api.IClaySDK;
import com.myclay.claysdk.api.ILockDiscoveryCallback;
import com.myclay.claysdk.api.error.ClayException;
import com.oblevex.justinmobile.sdk.model.Result;

import java.util.UUID;

public class RndSaltoKsIntegrationModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext reactContext;
  /**
   * Replaced on every initialize call but set by openLock only while still null, so openLock keeps
   * using the earlier client's environment and id and ignores its own arguments.
   */
  private IClaySDK claySDK;

  public RndSaltoKsIntegrationModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    // JavaScript looks this module up under this name.
    return "RndSaltoKsIntegration";
  }

  @ReactMethod
  public void initialize(String environment, String providedUniqueId, final Promise promise) {
    String uniqueId = providedUniqueId;
    // A null or empty id becomes a fresh random UUID, so two calls without an id give clients with
    // different ids.
    if (uniqueId == null || uniqueId.isEmpty()) uniqueId = String.valueOf(UUID.randomUUID());

    this.claySDK = ClaySDK.init(this.getReactApplicationContext(), environment, uniqueId);
    String publicKey;
    try {
      publicKey = claySDK.getPublicKey();
    } catch (ClayException e) {
      e.printStackTrace();
      // An error code of 12, for example, is sent as the string "12", with the SDK message wrapped
      // in a new Throwable; the return keeps the promise from also being resolved.
      promise.reject(Integer.toString(e.getErrorCode()), new Throwable(e.getMessage()));
      return;
    }
    promise.resolve(publicKey);
  }

  @ReactMethod
  public void openLock(String environment, String providedUniqueId, String lockUUID, final Promise promise) {
    try {
      if (this.claySDK == null) {
        String uniqueId = providedUniqueId;
        if (uniqueId == null || uniqueId.isEmpty()) uniqueId = String.valueOf(UUID.randomUUID());
        this.claySDK = ClaySDK.init(this.getReactApplicationContext(), environment, uniqueId);
      }

      // The promise is not settled here but later by the callback, through onFailure or onSuccess.
      this.claySDK.openDoor(lockUUID, new CallBack(promise));
    } catch (ClayException e) {
      e.printStackTrace();
      promise.reject(Integer.toString(e.getErrorCode()), new Throwable(e.getMessage()));
    }
  }

  private class OpenDoorResult {
    public int codeGroup;
    public String message;

    public OpenDoorResult(int codeGroup, String message) {
      this.codeGroup = codeGroup;
      this.message = message;
    }
  }

  private class CallBack implements ILockDiscoveryCallback {

    private Promise promise;

    public CallBack(Promise promise) {
      this.promise = promise;
    }

    @Override
    public void onFailure(ClayException exception) {
      exception.printStackTrace();
      promise.reject(Integer.toString(exception.getErrorCode()), new Throwable(exception.getMessage()));
    }

    @Override
    public void onNFCPeripheralFound(String serialNumber) {
    }


    @Override
    public void onPeripheralFound() {
    }

    @Override
    public void onSuccess(Result result) {
      int code = result.getOpResult();
      // JavaScript receives the raw integer result code, not the OpenDoorResult type.
      promise.resolve(code);
    }

  }
}
