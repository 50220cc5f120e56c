package com.myclay.claysdk.api;

import com.myclay.claysdk.api.error.ClayException;
import com.oblevex.justinmobile.sdk.model.Result;

/** Stand-in for the closed lock SDK's callback for one openDoor (see ClaySDK). */
public interface ILockDiscoveryCallback {
  void onFailure(ClayException exception);

  void onNFCPeripheralFound(String serialNumber);

  void onPeripheralFound();

  void onSuccess(Result result);
}
