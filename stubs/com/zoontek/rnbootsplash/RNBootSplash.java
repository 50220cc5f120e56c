package com.zoontek.rnbootsplash;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for react-native-bootsplash's RNBootSplash, whose published versions have no initLayout.
 * It shows the given layout over the activity's content.
 */
public class RNBootSplash {
  public static void initLayout(int layoutResId, Activity activity) {
    ViewGroup content = activity.findViewById(android.R.id.content);
    LayoutInflater.from(activity).inflate(layoutResId, content, true);
  }
}
