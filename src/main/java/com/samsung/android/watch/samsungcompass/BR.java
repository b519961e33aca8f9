/*
 * Assigns fixed integer ids to the names view and viewModel.
 */
package com.samsung.android.watch.samsungcompass;

public class BR {
  public static final int _all = 0;
  
  public static final int view = 1;
  
  public static final int viewModel = 2;
}
