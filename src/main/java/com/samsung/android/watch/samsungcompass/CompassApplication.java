/*
 * Keeps a static handle to the running Application, stored in onCreate before analytics logging is
 * initialised.
 */
package com.samsung.android.watch.samsungcompass;

import android.app.Application;

import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

public class CompassApplication extends Application {
  private static CompassApplication mInstance;
  
  private static void setCompassApplicationInstance(CompassApplication instance) {
    mInstance = instance;
  }
  
  /**
   * Throws rather than returning null when called before onCreate has stored the instance.
   */
  public static CompassApplication getInstance() {
    if (mInstance != null)
      return mInstance; 
    throw new IllegalStateException("No valid Compass Application");
  }
  
  public void onCreate() {
    super.onCreate();
    setCompassApplicationInstance(this);
    SamsungAnalyticsLogUtil.init(this);
  }
}
