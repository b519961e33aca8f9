/*
 * Robolectric tests that open the settings screen, reach the location notice through the switch,
 * and follow what each choice starts or stores. The sales code system property, set before the
 * activity is built, picks the notice variant, and the bindings of the top fragment, found with
 * SettingsPagesTest's helpers, give the views. Links are ClickableSpans in the description text,
 * clicked by index. Permission answers are fed back by hand, and started activities are read off
 * the shadow activity in order. The popup cases build PopupActivity directly from intent extras.
 */
package com.samsung.android.watch.samsungcompass;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.samsung.android.watch.samsungcompass.SettingsPagesTest.prefs;
import static com.samsung.android.watch.samsungcompass.SettingsPagesTest.tap;
import static com.samsung.android.watch.samsungcompass.SettingsPagesTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.common.popup.AfterDenyPermissionPopup;
import com.samsung.android.watch.samsungcompass.common.popup.PopupActivity;
import com.samsung.android.watch.samsungcompass.common.popup.ProgressActivity;
import com.samsung.android.watch.samsungcompass.databinding.FullToastPopupBinding;
import com.samsung.android.watch.samsungcompass.databinding.PopupWith2buttonsBinding;
import com.samsung.android.watch.samsungcompass.databinding.PopupWithTextButtonBinding;
import com.samsung.android.watch.samsungcompass.databinding.UseCurrentLocationLegalExtendFragmentBinding;
import com.samsung.android.watch.samsungcompass.databinding.UseCurrentLocationLegalFragmentBinding;
import com.samsung.android.watch.samsungcompass.databinding.UseCurrentLocationLegalTextFragmentBinding;
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment;
import com.samsung.android.watch.samsungcompass.settings.SettingsActivity;
import com.samsung.android.watch.samsungcompass.settings.UseCurrentLocationFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The location notice by country, its links, the permission flow and the popups. */
@RunWith(RobolectricTestRunner.class)
public class LocationNoticeTest {
    /**
     * Kept so the lifecycle test can pause, restart and recreate the same activity; mActivity is
     * reassigned after recreation.
     */
    private ActivityController<SettingsActivity> mController;
    private SettingsActivity mActivity;

    @After
    public void clearCountry() {
        // The property is process-wide, so each test's sales code is removed afterwards.
        System.clearProperty("ro.csc.sales_code");
    }

    /** Opens the notice as the user does: settings, use current location, the switch. */
    private UseCurrentLocationLegalFragmentBinding notice(String salesCode) {
        // Set before the activity is built, so the notice it opens sees this sales code.
        System.setProperty("ro.csc.sales_code", salesCode);
        mController = Robolectric.buildActivity(SettingsActivity.class).setup();
        mActivity = mController.get();
        tap(mActivity, "pref_use_current_location");
        tap(mActivity, "pref_switch");
        // The view belongs to the fragment now on top, which after tapping the switch is the
        // notice.
        return DataBindingUtil.getBinding(top(mActivity).getView());
    }

    private <T extends ViewDataBinding> T topBinding() {
        // Idling first commits the fragment change from the last click, so top returns the new
        // page.
        ShadowLooper.idleMainLooper();
        return DataBindingUtil.getBinding(top(mActivity).getView());
    }

    private static List<String> links(TextView view) {
        Spanned text = (Spanned) view.getText();
        List<String> links = new ArrayList<>();
        // Spans come in getSpans order, the same array click indexes into, so links(...).get(i)
        // names the span that click(view, i) fires.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            links.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        return links;
    }

    private static void click(TextView view, int link) {
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[link].onClick(view);
        ShadowLooper.idleMainLooper();
    }

    /** The user's answer to the permission request that the notice made. */
    private void permissionResult(boolean granted) {
        // Consumes the system request screen, so the next getNextStartedActivityForResult sees
        // what the app starts after the answer.
        shadowOf(mActivity).getNextStartedActivityForResult(); // the system's request screen
        // Granting before the callback keeps the permission check and the delivered result in
        // agreement.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
        mActivity.onRequestPermissionsResult(shadowOf(mActivity).getLastRequestedPermission().requestCode,
                new String[] {ACCESS_FINE_LOCATION}, new int[] {granted ? 0 : -1});
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void globalNoticeNeedsTheCheckboxThenContinueStoresItAndGetsTheLocation() {
        UseCurrentLocationLegalFragmentBinding b = notice("");
        // The global notice hides OK and keeps continue disabled until the checkbox is ticked;
        // unticking disables it again.
        assertEquals(View.GONE, b.okButton.getVisibility());
        assertFalse(b.button.isEnabled());
        assertEquals(List.of("Terms and conditions", "Privacy policy"), links(b.useCurrentLocationDescription));
        b.checkbox.performClick();
        assertTrue(b.button.isEnabled());
        b.checkbox.performClick();
        assertFalse(b.button.isEnabled());
        b.checkbox.performClick();
        b.button.performClick();
        // Continue stores the agreement before any permission answer arrives.
        assertTrue(prefs().getBoolean("legal_notice", false));
        permissionResult(true);
        // After the grant the app starts ProgressActivity for a result, and an OK result finishes
        // the settings activity.
        IntentForResult progress = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(ProgressActivity.class.getName(), progress.intent.getComponent().getClassName());
        shadowOf(mActivity).receiveResult(progress.intent, Activity.RESULT_OK, null);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void koreaShowsTheNoticeWithAgree() {
        UseCurrentLocationLegalFragmentBinding b = notice("KOR");
        // Korea shows no checkbox, so Agree is enabled from the start.
        assertEquals(View.GONE, b.checkboxContainer.getVisibility());
        assertEquals(mActivity.getString(R.string.use_current_location_notice_korea), b.useCurrentLocationDescription.getText().toString());
        assertEquals("Agree", b.button.getText().toString());
        assertTrue(b.button.isEnabled());
    }

    @Test
    public void chinaHasOkCancelAndANextLinkToFourLinks() {
        UseCurrentLocationLegalFragmentBinding b = notice("CHN");
        assertEquals(View.GONE, b.button.getVisibility());
        assertEquals("Important notice", b.useCurrentLocationTitle.getText().toString());
        // China's notice has one link, which opens an extended page listing four.
        assertEquals(List.of("the providers' terms"), links(b.useCurrentLocationDescription));
        click(b.useCurrentLocationDescription, 0);
        UseCurrentLocationLegalExtendFragmentBinding e = topBinding();
        assertEquals(List.of("Terms and conditions", "Privacy policy", "Terms and conditions", "Privacy policy"), links(e.description));
        // Link 3 opens a text page that shows its address.
        click(e.description, 3);
        UseCurrentLocationLegalTextFragmentBinding t = topBinding();
        assertEquals("https://map.baidu.com/zt/client/privacy/index.html", t.description.getText().toString());
        // Each page's button pops back one level, first to the extended page, then to the notice.
        t.button.performClick();
        assertEquals(e, topBinding());
        e.button.performClick();
        assertEquals(b, topBinding());
        // Cancel returns to the use-current-location page without storing the agreement.
        b.cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(top(mActivity) instanceof UseCurrentLocationFragment);
        assertFalse(prefs().getBoolean("legal_notice", false));

        // OK stores the agreement; a denied permission then starts nothing and leaves the notice
        // on top.
        tap(mActivity, "pref_switch");
        ((UseCurrentLocationLegalFragmentBinding) topBinding()).okButton.performClick();
        assertTrue(prefs().getBoolean("legal_notice", false));
        permissionResult(false);
        assertNull(shadowOf(mActivity).getNextStartedActivityForResult());
        assertTrue(top(mActivity) instanceof UseCurrentLocationLegalFragment);
    }

    @Test
    public void aLinkOpensABrowserElseShowsItsUrl() {
        UseCurrentLocationLegalFragmentBinding b = notice("");
        // The terms address embeds Locale.getDefault(), so a default of en_US puts en_US in the
        // path.
        String terms = "https://weather.com/" + Locale.getDefault() + "/terms";
        click(b.useCurrentLocationDescription, 0);
        UseCurrentLocationLegalTextFragmentBinding t = topBinding();
        assertEquals(terms, t.description.getText().toString());
        // Leaving the app and coming back keeps the page; so does a rebuild of the activity.
        mController.pause().stop().restart().start().resume();
        assertEquals(t, topBinding());
        mActivity = mController.recreate().get();
        t = topBinding();
        assertEquals(terms, t.description.getText().toString());
        // The page's button returns to the notice after recreation as well.
        t.button.performClick();
        b = topBinding();
        assertTrue(top(mActivity) instanceof UseCurrentLocationLegalFragment);

        // A browsable view handler from the framework stubs package counts as none, so the link
        // still shows the address in the app and starts nothing. Renaming the package to another
        // browser makes the same click start the view intent.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(terms)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.applicationInfo = new ApplicationInfo();
        handler.activityInfo.applicationInfo.packageName = "com.google.android.wearable.frameworkpackagestubs";
        shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(view, handler);
        click(b.useCurrentLocationDescription, 0);
        assertEquals(terms, ((UseCurrentLocationLegalTextFragmentBinding) topBinding()).description.getText().toString());
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        handler.activityInfo.applicationInfo.packageName = "org.example.browser";
        click(b.useCurrentLocationDescription, 0);
        assertEquals(terms, shadowOf(mActivity).getNextStartedActivity().getDataString());

        // Japan's notice maps its second link to a different privacy address.
        b = notice("JPN");
        click(b.useCurrentLocationDescription, 1);
        assertEquals("http://jp-weathernews.com/v/wl/privacypolicy.html",
                ((UseCurrentLocationLegalTextFragmentBinding) topBinding()).description.getText().toString());
    }

    @Test
    public void permissionFlowGoesToLocationSettingsOrTheDeniedPopup() {
        // Permission is already granted but location is off, so continue goes straight to the
        // location source settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        LocationManager location = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(false);
        UseCurrentLocationLegalFragmentBinding b = notice("KOR");
        b.button.performClick();
        IntentForResult settings = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        shadowOf(location).setLocationEnabled(true);
        // The result code is ignored: with location now on, even a cancelled return starts
        // ProgressActivity.
        shadowOf(mActivity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(ProgressActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The agreement is reset so the notice runs its flow again; with permission denied and a
        // rationale due, continue opens AfterDenyPermissionPopup.
        prefs().edit().putBoolean("legal_notice", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        b = notice("KOR");
        b.button.performClick();
        IntentForResult deny = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(AfterDenyPermissionPopup.class.getName(), deny.intent.getComponent().getClassName());
        AfterDenyPermissionPopup popup = Robolectric.buildActivity(AfterDenyPermissionPopup.class, deny.intent).setup().get();
        // Settings opens this app's details page through a package: URI.
        popup.findViewById(R.id.settings).performClick();
        Intent details = shadowOf(popup).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + popup.getPackageName(), details.getDataString());
        popup.findViewById(R.id.cancel).performClick();
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(popup).getResultCode());
        // Feeding the popup's cancel back returns the settings activity to the
        // use-current-location page.
        shadowOf(mActivity).receiveResult(deny.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertTrue(top(mActivity) instanceof UseCurrentLocationFragment);
    }

    /**
     * A null type leaves the type extra out, and the last popup check shows that this gives the
     * full toast, like type 3.
     */
    private Activity popup(Integer type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class)
                .putExtra(PopupActivity.POPUP_TITLE_KEY, title).putExtra(PopupActivity.POPUP_TEXT_KEY, "Text")
                .putExtra(PopupActivity.POPUP_BUTTON_TEXT_KEY, "Done");
        if (type != null) intent.putExtra(PopupActivity.POPUP_TYPE_KEY, type);
        return Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
    }

    private static <T extends ViewDataBinding> T binding(Activity a) {
        // The first child of the content frame is the root of the data-bound popup layout.
        return DataBindingUtil.getBinding(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void popupTypesShowTheirExtrasAndReturnTheirResults() {
        // Type 1 shows the title, text aligned top-centre and one button that finishes with
        // RESULT_OK.
        Activity a = popup(1, "Title");
        PopupWithTextButtonBinding one = binding(a);
        assertEquals("Title", one.title.getText().toString());
        assertEquals(View.VISIBLE, one.titleArea.getVisibility());
        assertEquals("Text", one.text.getText().toString());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, one.text.getGravity());
        assertEquals("Done", one.button.getText().toString());
        one.button.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // Type 2 with an empty title hides the title area and centres the text; cancel and OK
        // finish with their matching results.
        a = popup(2, "");
        PopupWith2buttonsBinding two = binding(a);
        assertEquals(View.GONE, two.titleArea.getVisibility());
        assertEquals(Gravity.CENTER, two.text.getGravity());
        two.cancelButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        a = popup(2, "");
        ((PopupWith2buttonsBinding) binding(a)).okButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        assertEquals("Text", ((FullToastPopupBinding) binding(popup(3, "Title"))).text.getText().toString());
        assertEquals("Text", ((FullToastPopupBinding) binding(popup(null, "Title"))).text.getText().toString());
    }
}
