/*
 * Tests the integration module as the running app serves it: setup takes the module from the
 * application's own host, and each test calls one bridge method with a recording promise and
 * checks how it settled. The application Robolectric starts must be a ReactApplication, so setup
 * also proves the package is registered. Against the stubbed SDK, any UUID lock opens and other
 * ids are not found.
 */
package com.mirarix.saltoksintegration;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;
import com.myclay.claysdk.api.error.ClayException;
import com.oblevex.justinmobile.sdk.model.Result;

import java.lang.reflect.Proxy;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RndSaltoKsIntegrationModuleTest {
  /** The promise's calls, each as the method's name and its first argument. */
  private final List<List<Object>> settled = new ArrayList<>();
  /**
   * Each Promise call is appended to settled as its method name and first argument, so assertions
   * check the outcome, the value and the call order together.
   */
  private final Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
      new Class<?>[] {Promise.class}, (proxy, method, args) -> settled.add(Arrays.asList(method.getName(), args[0])));
  private RndSaltoKsIntegrationModule module;

  @BeforeClass
  public static void loadNativeLibrariesAsTheHost() {
    // Runs once for the class, before Robolectric creates the application whose onCreate calls
    // SoLoader.init for each test.
    SoLoader.setInTestMode();
  }

  @Before
  public void getModuleFromTheAppsPackages() {
    Application application = RuntimeEnvironment.getApplication();
    // The package is found by type, so get() fails if PackageList stops listing it; get(0) assumes
    // its first native module is this one, which the name check confirms.
    ReactPackage reactPackage = ((ReactApplication) application).getReactNativeHost().getReactInstanceManager().getPackages().stream()
        .filter(candidate -> candidate instanceof RndSaltoKsIntegrationPackage).findFirst().get();
    module = (RndSaltoKsIntegrationModule) reactPackage
        .createNativeModules(new ReactApplicationContext(application)).get(0);
    assertEquals("RndSaltoKsIntegration", module.getName());
  }

  @Test
  public void initializeResolvesThePublicKey() throws Exception {
    // Resolves only if the module still yields a public key with a null device id.
    module.initialize("production", null, promise);
    assertEquals("resolve", settled.get(0).get(0));
    byte[] key = Base64.getDecoder().decode((String) settled.get(0).get(1));
    // Rebuilding the key checks that the resolved string is Base64 of an X.509-encoded EC public
    // key; generatePublic throws otherwise, failing the test.
    KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(key));
  }

  @Test
  public void initializeRejectsWithTheErrorCodeWhenTheKeyCannotBeRead() {
    // The empty environment makes getPublicKey throw, and the module must reject with the error
    // code turned into a string, with no other promise call.
    module.initialize("", "device-1", promise);
    assertEquals(List.of(List.of("reject", String.valueOf(ClayException.NO_ENVIRONMENT))), settled);
  }

  @Test
  public void openLockResolvesTheResultCode() {
    module.openLock("production", "device-1", UUID.randomUUID().toString(), promise);
    // The module must resolve the int code as an Integer, not the Result object; a Double of the
    // same value would not equal it.
    assertEquals(List.of(List.of("resolve", Result.OPENED)), settled);
  }

  @Test
  public void openLockRejectsWithTheErrorCode() {
    // The empty id fails by a throw inside openDoor, the non-UUID id through onFailure; both paths
    // must reject with the code as a string, in call order.
    module.openLock("production", "device-1", "", promise);
    module.openLock("production", "device-1", "front-door", promise);
    assertEquals(List.of(List.of("reject", String.valueOf(ClayException.NO_LOCK_ID)),
        List.of("reject", String.valueOf(ClayException.LOCK_NOT_FOUND))), settled);
  }
}
