/*
 * Gives the host a fixed list: React Native's core package first, then
 * RndSaltoKsIntegrationPackage.
 */
package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;
import com.mirarix.saltoksintegration.RndSaltoKsIntegrationPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's React Native packages, as React Native's autolinking lists them for the host.
 */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  /**
   * Builds a new list on each call, so a caller may change it without affecting later calls.
   */
  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(),
      new RndSaltoKsIntegrationPackage()
    ));
  }
}
