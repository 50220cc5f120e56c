/*
 * Supplies the TurboModule manager delegate used by the host. The Builder creates it from the
 * context and package list, the native initHybrid binds it to its C++ counterpart, and
 * maybeLoadOtherSoLibraries loads the app's module library.
 */
package com.mirarix.schillerhuset.newarchitecture.modules;

import com.facebook.jni.HybridData;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import java.util.List;

/**
 * Class responsible to load custom TurboModules. This class has native methods and needs a
 * corresponding C++ implementation to work correctly.
 */
@SuppressWarnings("JniMissingFunction")
public class MainApplicationTurboModuleManagerDelegate
    extends ReactPackageTurboModuleManagerDelegate {

  /**
   * Static, so it is shared by every instance; once it is true, later calls from any delegate skip
   * the load.
   */
  private static volatile boolean sIsSoLibraryLoaded;

  protected MainApplicationTurboModuleManagerDelegate(
      ReactApplicationContext reactApplicationContext, List<ReactPackage> packages) {
    super(reactApplicationContext, packages);
  }

  @Override
  protected native HybridData initHybrid();

  native boolean canCreateTurboModule(String moduleName);

  @Override
  protected synchronized void maybeLoadOtherSoLibraries() {
    // The flag is set only after loadLibrary returns, so a load that throws is tried again on the
    // next call.
    if (!sIsSoLibraryLoaded) {
      SoLoader.loadLibrary("mirarix_rnd_connect_appmodules");
      sIsSoLibraryLoaded = true;
    }
  }

  public static class Builder extends ReactPackageTurboModuleManagerDelegate.Builder {
    @Override
    protected MainApplicationTurboModuleManagerDelegate build(
        ReactApplicationContext context, List<ReactPackage> packages) {
      return new MainApplicationTurboModuleManagerDelegate(context, packages);
    }
  }
}
