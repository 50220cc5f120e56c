/*
 * Configures the React Native host for the new architecture. It loads packages from the generated
 * PackageList and runs the "index" JS bundle with developer support turned off. It also supplies a
 * TurboModule delegate builder and a JSI package that installs Fabric as the UIManager. The Fabric
 * provider puts core and app component registrations into one ComponentFactory and wraps the
 * instance manager's view managers in a registry, so components of either kind can be rendered.
 */
package com.mirarix.schillerhuset.newarchitecture;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.JSIModuleProvider;
import com.facebook.react.bridge.JSIModuleSpec;
import com.facebook.react.bridge.JSIModuleType;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.fabric.CoreComponentsRegistry;
import com.facebook.react.fabric.EmptyReactNativeConfig;
import com.facebook.react.fabric.FabricJSIModuleProvider;
import com.facebook.react.uimanager.ViewManagerRegistry;
import com.mirarix.schillerhuset.newarchitecture.components.MainComponentsRegistry;
import com.mirarix.schillerhuset.newarchitecture.modules.MainApplicationTurboModuleManagerDelegate;

import java.util.ArrayList;
import java.util.List;

public class MainApplicationReactNativeHost extends ReactNativeHost {
  public MainApplicationReactNativeHost(Application application) {
    super(application);
  }

  @Override
  public boolean getUseDeveloperSupport() {
    return false;
  }

  @Override
  protected List<ReactPackage> getPackages() {
    // Each call builds a new PackageList and returns its packages.
    return new PackageList(this).getPackages();
  }

  @Override
  protected String getJSMainModuleName() {
    return "index";
  }

  @Override
  protected ReactPackageTurboModuleManagerDelegate.Builder getReactPackageTurboModuleManagerDelegateBuilder() {
    // The builder creates the app's delegate, which loads the app's own native module library.
    return new MainApplicationTurboModuleManagerDelegate.Builder();
  }

  @Override
  protected JSIModulePackage getJSIModulePackage() {
    return new JSIModulePackage() {
      @Override
      public List<JSIModuleSpec> getJSIModules(
        final ReactApplicationContext reactApplicationContext,
        final JavaScriptContextHolder jsContext) {
        // Only one spec, for the UIManager, is added, so Fabric is the only JSI module this
        // package supplies.
        final List<JSIModuleSpec> specs = new ArrayList<>();

       
        specs.add(
          new JSIModuleSpec() {
            @Override
            public JSIModuleType getJSIModuleType() {
              return JSIModuleType.UIManager;
            }

            @Override
            public JSIModuleProvider<UIManager> getJSIModuleProvider() {
              // This one factory collects both core and app registrations, and the provider built
              // below receives this same instance.
              final ComponentFactory componentFactory = new ComponentFactory();
              CoreComponentsRegistry.register(componentFactory);
              
              // Register the app's own Fabric components alongside the core ones.
              MainComponentsRegistry.register(componentFactory);
              

              // The instance manager is fetched when the provider is requested, not when the
              // package is created.
              final ReactInstanceManager reactInstanceManager = getReactInstanceManager();

              // View managers are made for this context, or reused if they already exist, so
              // Fabric can also render components that have no Fabric registration.
              ViewManagerRegistry viewManagerRegistry =
                  new ViewManagerRegistry(
                      reactInstanceManager.getOrCreateViewManagers(reactApplicationContext));

              // EmptyReactNativeConfig means no custom Fabric configuration values are supplied.
              return new FabricJSIModuleProvider(
                  reactApplicationContext,
                  componentFactory,
                  new EmptyReactNativeConfig(),
                  viewManagerRegistry);
            }
          });
          return specs;
      }
    };
  }
}
