/*
 * Starts MainActivity under Robolectric and checks the screen it builds: React's root view in the
 * content frame, the splash layout over it, and the application's host carrying the integration
 * package.
 */
package com.mirarix.schillerhuset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;
import com.facebook.react.uimanager.common.UIManagerType;
import com.facebook.soloader.SoLoader;
import com.mirarix.saltoksintegration.RndSaltoKsIntegrationPackage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @BeforeClass
  public static void loadNativeLibrariesAsTheHost() {
    SoLoader.setInTestMode();
  }

  @Test
  public void startsReactNativeBehindTheSplash() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    // Exactly two children: the root view and the layout inflated into the same content frame
    // after it, so the splash is the later child and draws on top.
    assertEquals(2, content.getChildCount());

    ReactRootView root = (ReactRootView) content.getChildAt(0);
    // DEFAULT rather than FABRIC means the root view uses the old renderer.
    assertEquals(UIManagerType.DEFAULT, root.getUIManagerType());
    assertEquals("mirarix", root.getJSModuleName());
    // The splash's top view must have a plain ColorDrawable background; the cast fails otherwise.
    assertEquals(0xFF1F4E79, ((ColorDrawable) content.getChildAt(1).getBackground()).getColor());

    ReactApplication application = (ReactApplication) activity.getApplication();
    assertTrue(application.getReactNativeHost().getReactInstanceManager().getPackages().stream()
        .anyMatch(reactPackage -> reactPackage instanceof RndSaltoKsIntegrationPackage));
  }
}
