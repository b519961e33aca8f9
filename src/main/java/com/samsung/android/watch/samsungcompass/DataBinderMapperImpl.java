/*
 * Maps layout resource ids and root-view tags to data binding classes. A view is bound by
 * narrowing its layout id through INTERNAL_LAYOUT_ID_LOOKUP to a small local id, switching on that
 * id, and checking the root view's tag before constructing the matching binding class. getLayoutId
 * runs the other way, from a tag string to a layout resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a numeric binding variable id into its name through InnerBrLookup. The
 * static tables are filled in static initializers, no method here changes them afterwards, and
 * both tables and the switch must name the same 22 layouts.
 */
package com.samsung.android.watch.samsungcompass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.databinding.ActivityMainBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.AfterDenyActivityBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.CalibrationActivityBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.CompassBottomNeedleBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.CompassDetailInfoBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.CompassFragmentBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.CompassMainBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.CompassTextBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.CompassTopNeedleBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfo1ItemBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfo2ItemBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfoFragmentBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.FullToastPopupBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.PopupWith2buttonsBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.PopupWithTextButtonBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.ProgressActivityBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.SettingsMenuListBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.SlantIndicatorBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.SmallCompassBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.UseCurrentLocationLegalExtendFragmentBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.UseCurrentLocationLegalFragmentBindingImpl;
import com.samsung.android.watch.samsungcompass.databinding.UseCurrentLocationLegalTextFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers binding lookups for this module's 22 layouts, and through collectDependencies returns
 * one further mapper for lookups outside them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 22 with no gaps and must stay above 0, because SparseIntArray.get
   * returns 0 for a missing key, so 0 marks a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_AFTERDENYACTIVITY = 2;

  private static final int LAYOUT_CALIBRATIONACTIVITY = 3;

  private static final int LAYOUT_COMPASSBOTTOMNEEDLE = 4;

  private static final int LAYOUT_COMPASSDETAILINFO = 5;

  private static final int LAYOUT_COMPASSFRAGMENT = 6;

  private static final int LAYOUT_COMPASSMAIN = 7;

  private static final int LAYOUT_COMPASSTEXT = 8;

  private static final int LAYOUT_COMPASSTOPNEEDLE = 9;

  private static final int LAYOUT_DETAILINFO1ITEM = 10;

  private static final int LAYOUT_DETAILINFO2ITEM = 11;

  private static final int LAYOUT_DETAILINFOFRAGMENT = 12;

  private static final int LAYOUT_FULLTOASTPOPUP = 13;

  private static final int LAYOUT_POPUPWITH2BUTTONS = 14;

  private static final int LAYOUT_POPUPWITHTEXTBUTTON = 15;

  private static final int LAYOUT_PROGRESSACTIVITY = 16;

  private static final int LAYOUT_SETTINGSMENULIST = 17;

  private static final int LAYOUT_SLANTINDICATOR = 18;

  private static final int LAYOUT_SMALLCOMPASS = 19;

  private static final int LAYOUT_USECURRENTLOCATIONLEGALEXTENDFRAGMENT = 20;

  private static final int LAYOUT_USECURRENTLOCATIONLEGALFRAGMENT = 21;

  private static final int LAYOUT_USECURRENTLOCATIONLEGALTEXTFRAGMENT = 22;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; the initial capacity of 22
   * matches the number of entries put in the static block, so the array need not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs one layout resource with its local id; adding a layout needs a new constant,
    // a put here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_deny_activity, LAYOUT_AFTERDENYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calibration_activity, LAYOUT_CALIBRATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compass_bottom_needle, LAYOUT_COMPASSBOTTOMNEEDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compass_detail_info, LAYOUT_COMPASSDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compass_fragment, LAYOUT_COMPASSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compass_main, LAYOUT_COMPASSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compass_text, LAYOUT_COMPASSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compass_top_needle, LAYOUT_COMPASSTOPNEEDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_info1_item, LAYOUT_DETAILINFO1ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_info2_item, LAYOUT_DETAILINFO2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_info_fragment, LAYOUT_DETAILINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_toast_popup, LAYOUT_FULLTOASTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_with_2buttons, LAYOUT_POPUPWITH2BUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_with_text_button, LAYOUT_POPUPWITHTEXTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_activity, LAYOUT_PROGRESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_menu_list, LAYOUT_SETTINGSMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slant_indicator, LAYOUT_SLANTINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_compass, LAYOUT_SMALLCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.use_current_location_legal_extend_fragment, LAYOUT_USECURRENTLOCATIONLEGALEXTENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.use_current_location_legal_fragment, LAYOUT_USECURRENTLOCATIONLEGALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.use_current_location_legal_text_fragment, LAYOUT_USECURRENTLOCATIONLEGALTEXTFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. An unknown layout id yields null. A known layout
   * whose view has no tag throws RuntimeException. A known layout whose tag differs from the
   * expected string throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.compass_main gives 7 and leads to the LAYOUT_COMPASSMAIN case; a resource
    // id not put in the static block gives 0, skips the whole block and reaches the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check that the view came from the expected layout, so a
      // null tag is rejected before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: each local id from 1 to 22 has a case, and each case either
      // returns or throws, so no known layout falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Calling equals on the literal compares it against any Object tag, so a non-String tag,
          // or a string with another name or suffix such as "layout/activity_main_1", fails and
          // reaches the throw that reports the received tag.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERDENYACTIVITY: {
          if ("layout/after_deny_activity_0".equals(tag)) {
            return new AfterDenyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for after_deny_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CALIBRATIONACTIVITY: {
          if ("layout/calibration_activity_0".equals(tag)) {
            return new CalibrationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calibration_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPASSBOTTOMNEEDLE: {
          if ("layout/compass_bottom_needle_0".equals(tag)) {
            return new CompassBottomNeedleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compass_bottom_needle is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPASSDETAILINFO: {
          if ("layout/compass_detail_info_0".equals(tag)) {
            return new CompassDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compass_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPASSFRAGMENT: {
          if ("layout/compass_fragment_0".equals(tag)) {
            return new CompassFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compass_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPASSMAIN: {
          if ("layout/compass_main_0".equals(tag)) {
            return new CompassMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compass_main is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPASSTEXT: {
          if ("layout/compass_text_0".equals(tag)) {
            return new CompassTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compass_text is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPASSTOPNEEDLE: {
          if ("layout/compass_top_needle_0".equals(tag)) {
            return new CompassTopNeedleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compass_top_needle is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILINFO1ITEM: {
          if ("layout/detail_info1_item_0".equals(tag)) {
            return new DetailInfo1ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_info1_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILINFO2ITEM: {
          if ("layout/detail_info2_item_0".equals(tag)) {
            return new DetailInfo2ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_info2_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILINFOFRAGMENT: {
          if ("layout/detail_info_fragment_0".equals(tag)) {
            return new DetailInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLTOASTPOPUP: {
          if ("layout/full_toast_popup_0".equals(tag)) {
            return new FullToastPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for full_toast_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWITH2BUTTONS: {
          if ("layout/popup_with_2buttons_0".equals(tag)) {
            return new PopupWith2buttonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_with_2buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWITHTEXTBUTTON: {
          if ("layout/popup_with_text_button_0".equals(tag)) {
            return new PopupWithTextButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_with_text_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSACTIVITY: {
          if ("layout/progress_activity_0".equals(tag)) {
            return new ProgressActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMENULIST: {
          if ("layout/settings_menu_list_0".equals(tag)) {
            return new SettingsMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_menu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SLANTINDICATOR: {
          if ("layout/slant_indicator_0".equals(tag)) {
            return new SlantIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slant_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_SMALLCOMPASS: {
          if ("layout/small_compass_0".equals(tag)) {
            return new SmallCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for small_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_USECURRENTLOCATIONLEGALEXTENDFRAGMENT: {
          if ("layout/use_current_location_legal_extend_fragment_0".equals(tag)) {
            return new UseCurrentLocationLegalExtendFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for use_current_location_legal_extend_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USECURRENTLOCATIONLEGALFRAGMENT: {
          if ("layout/use_current_location_legal_fragment_0".equals(tag)) {
            return new UseCurrentLocationLegalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for use_current_location_legal_fragment is invalid. Received: " + tag);
        }
        // Last case; its tag string must equal the key for the same layout in InnerLayoutIdLookup
        // so that getLayoutId and this check agree.
        case  LAYOUT_USECURRENTLOCATIONLEGALTEXTFRAGMENT: {
          if ("layout/use_current_location_legal_text_fragment_0".equals(tag)) {
            return new UseCurrentLocationLegalTextFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for use_current_location_legal_text_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null here tells the
    // caller this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout bound from several root views. A null or empty array returns null at
   * once. For a known layout only the first view's tag is checked, and a missing tag throws
   * RuntimeException. Every other path returns null, since no case here constructs a binding from
   * several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Indexing views[0] cannot go out of bounds, because the length check above has already
      // returned for an empty array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, so this null check stops the unboxing of a missing entry from
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id: 0 gives "_all", 1 gives "view" and 2 gives
   * "viewModel". Any other id returns null, the SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a new instance of the data binding library's base adapters
   * mapper; the ArrayList capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table sits in a nested class, its static block runs the first time sKeys is read,
   * on the first call to convertBrIdToString, rather than when the outer class is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Uses the same deferred initialization as InnerBrLookup: the 22 entries are built on the first
   * getLayoutId call that passes a non-null tag. Each key must equal the tag literal checked for
   * that layout in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/after_deny_activity_0", R.layout.after_deny_activity);
      sKeys.put("layout/calibration_activity_0", R.layout.calibration_activity);
      sKeys.put("layout/compass_bottom_needle_0", R.layout.compass_bottom_needle);
      sKeys.put("layout/compass_detail_info_0", R.layout.compass_detail_info);
      sKeys.put("layout/compass_fragment_0", R.layout.compass_fragment);
      sKeys.put("layout/compass_main_0", R.layout.compass_main);
      sKeys.put("layout/compass_text_0", R.layout.compass_text);
      sKeys.put("layout/compass_top_needle_0", R.layout.compass_top_needle);
      sKeys.put("layout/detail_info1_item_0", R.layout.detail_info1_item);
      sKeys.put("layout/detail_info2_item_0", R.layout.detail_info2_item);
      sKeys.put("layout/detail_info_fragment_0", R.layout.detail_info_fragment);
      sKeys.put("layout/full_toast_popup_0", R.layout.full_toast_popup);
      sKeys.put("layout/popup_with_2buttons_0", R.layout.popup_with_2buttons);
      sKeys.put("layout/popup_with_text_button_0", R.layout.popup_with_text_button);
      sKeys.put("layout/progress_activity_0", R.layout.progress_activity);
      sKeys.put("layout/settings_menu_list_0", R.layout.settings_menu_list);
      sKeys.put("layout/slant_indicator_0", R.layout.slant_indicator);
      sKeys.put("layout/small_compass_0", R.layout.small_compass);
      sKeys.put("layout/use_current_location_legal_extend_fragment_0", R.layout.use_current_location_legal_extend_fragment);
      sKeys.put("layout/use_current_location_legal_fragment_0", R.layout.use_current_location_legal_fragment);
      sKeys.put("layout/use_current_location_legal_text_fragment_0", R.layout.use_current_location_legal_text_fragment);
    }
  }
}
