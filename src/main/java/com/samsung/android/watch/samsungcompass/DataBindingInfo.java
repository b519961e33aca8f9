/*
 * Declares an empty public class with no fields or methods.
 */
package com.samsung.android.watch.samsungcompass;

public class DataBindingInfo {
}
