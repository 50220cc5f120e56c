package com.mirarix.schillerhuset.newarchitecture.components;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.soloader.SoLoader;

/**
* Class responsible to load the custom Fabric Components. This class has native methods and needs a
* corresponding C++ implementation to work correctly.
*/
@SuppressWarnings("JniMissingFunction")
public class MainComponentsRegistry {

  static {
    // Loaded when the class initialises, so the library is present before any initHybrid call.
    SoLoader.loadLibrary("fabricjni");
  }

  /**
   * Owns the C++ peer created by initHybrid.
   */
  private final HybridData mHybridData;

  private MainComponentsRegistry(ComponentFactory componentFactory) {
    mHybridData = initHybrid(componentFactory);
  }

  /**
   * Registration happens in the constructor, which passes the factory to the native initHybrid.
   */
  public static MainComponentsRegistry register(ComponentFactory componentFactory) {
    return new MainComponentsRegistry(componentFactory);
  }

  private native HybridData initHybrid(ComponentFactory componentFactory);
}
