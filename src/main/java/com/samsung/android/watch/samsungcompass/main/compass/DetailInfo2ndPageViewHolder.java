/*
 * Drives the second detail page, which shows altitude, address and update state and offers
 * refresh, location, calibration and settings buttons. The constructor binds the fragment's
 * CompassViewModel, registers observers on its foundLocation, updatedServerEnabled,
 * locationEnabled, networkEnabled and calibrationEnabled data, and may start a 30-second timer.
 * Those observers and the timer switch between the before-update and after-update views, and they
 * put the refresh icon back in place of the progress bar. Button taps pass through updateView,
 * which checks the legal notice, then the permission, then the location setting, before any
 * location work starts. The binding is kept in a static field so the static altitude adapter can
 * hide views.
 */
package com.samsung.android.watch.samsungcompass.main.compass;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_CALIBRATE_MANUALLY;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_GET_LOCATION_MANUALLY;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_OPEN_SETTINGS;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_REFRESH_MANUALLY;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_DETAIL_INFO_PAGE;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_DETAIL_LOCATION_UNAVAILABLE_PAGE;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.activity.ConfirmationActivity;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.popup.AfterDenyPermissionPopup;
import com.samsung.android.watch.samsungcompass.common.popup.ProgressActivity;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfo2ItemBinding;
import com.samsung.android.watch.samsungcompass.main.CalibrationActivity;
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment;
import com.samsung.android.watch.samsungcompass.settings.SettingsActivity;
import com.samsung.android.watch.samsungcompass.util.FragmentUtils;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.watch.samsungcompass.util.PermissionUtil;
import com.samsung.android.watch.samsungcompass.util.ResourceProvider;
import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

import java.util.Objects;

public class DetailInfo2ndPageViewHolder extends RecyclerView.ViewHolder {

    private static final String ACCESSIBILITY_TEXT_COMMA = ", ";

    /**
     * Thirty seconds after it starts, the page is switched to its after-update view unless a
     * callback has already stopped the timer.
     */
    private static final long LIFE_TIMER = 30000;
    /**
     * Minimum gap in ms between accepted taps. mLastClickTime is shared by the location,
     * calibration and settings buttons, so a tap on one of them within 600 ms of a tap on another
     * is also ignored.
     */
    private static final long MIN_CLICK_INTERVAL = 600;

    /**
     * Request codes passed with requestPermissions and startActivityForResult so the fragment can
     * tell the results apart.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1001;
    private static final int TURN_ON_LOCATION_POPUP_REQUEST = 1002;
    private static final int TURN_ON_LOCATION_REQUEST = 1003;
    private static final int CALIBRATION_ACTIVITY = 1006;

    private final DetailInfoFragment mDetailInfoFragment;
    /**
     * This field is static and reassigned by each constructor, so it holds the binding of the most
     * recently built holder. setAltitudeNotShown relies on it.
     */
    private static DetailInfo2ItemBinding mBinding;

    private long mLastClickTime;
    /**
     * Null when no countdown is running; stopLifecycleTimer cancels the countdown and clears the
     * field.
     */
    private CountDownTimer mLifeTimer = null;

    public DetailInfo2ndPageViewHolder(DetailInfoFragment detailInfoFragment, DetailInfo2ItemBinding binding) {
        super(binding.getRoot());
        mDetailInfoFragment = detailInfoFragment;
        mBinding = binding;
        mBinding.setView(this);
        mBinding.setViewModel(new ViewModelProvider(mDetailInfoFragment).get(CompassViewModel.class));
        // The lifecycle owner is set here, before the observe calls below read it back through
        // getLifecycleOwner, so requireNonNull there does not fail.
        mBinding.setLifecycleOwner(detailInfoFragment);

        // A false foundLocation asks the view model to refresh the altitude.
        Observer<Boolean> foundLocationObserver = foundLocation -> {
            if (!foundLocation) {
                mBinding.getViewModel().refreshAltitude();
            }
        };

        // Any server update result ends the spinner. Setting networkEnabled to true also notifies
        // networkEnabledObserver, which then only resets the icon and the progress bar. The page
        // returns to the top of the pager unless the update failed while checkPermission is false
        // and the legal flag is set. In that case a could-not-update popup is shown, the update
        // date is stamped and the after-update view is frozen.
        Observer<Boolean> updatedServerObserver = updatedServerEnabled -> {
            mBinding.refreshIcon.setVisibility(View.VISIBLE);
            mBinding.progressBar.setVisibility(View.INVISIBLE);
            mBinding.getViewModel().getNetworkEnabled().setValue(true);
            if (updatedServerEnabled || mBinding.getViewModel().checkPermission() || !mBinding.getViewModel().getUseCurrentLocationLegal()) {
                mDetailInfoFragment.goTopAfterManualRefreshSuccess();
            } else {
                showCouldNotUpdatePopup();
                mBinding.getViewModel().setLastUpdateDate();
                mBinding.viewAfterUpdate.setVisibility(View.VISIBLE);
                mBinding.viewBeforeUpdate.setVisibility(View.GONE);
                stopLifecycleTimer();
            }
        };
        // Beyond resetting the icon, only a false value has an effect: it shows the no-network
        // popup, stamps the update date, switches views and stops the timer.
        Observer<Boolean> networkEnabledObserver = networkEnabled -> {
            mBinding.refreshIcon.setVisibility(View.VISIBLE);
            mBinding.progressBar.setVisibility(View.INVISIBLE);
            if (!networkEnabled) {
                showNoNetworkPopup();
                mBinding.getViewModel().setLastUpdateDate();
                mBinding.viewAfterUpdate.setVisibility(View.VISIBLE);
                mBinding.viewBeforeUpdate.setVisibility(View.GONE);
                stopLifecycleTimer();
            }
        };
        // False puts the retry message into the location-unavailable text. True switches to the
        // after-update view and cancels the timer.
        Observer<Boolean> locationObserver = locationEnabled -> {
            if (!locationEnabled) {
                mBinding.locationUnavailable.setText(ResourceProvider.getString(R.string.could_not_get_location_try_again));
            } else {
                mBinding.viewAfterUpdate.setVisibility(View.VISIBLE);
                mBinding.viewBeforeUpdate.setVisibility(View.GONE);
                stopLifecycleTimer();
            }
        };

        // The spoken description is built each time accessibility queries the node: the current
        // updated-date text, the update-location label and the button label, joined by commas.
        mBinding.ttsUpdatedHighlight.setAccessibilityDelegate(
                new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        CharSequence sb = new StringBuilder(mBinding.updatedDate.getText())
                                .append(ACCESSIBILITY_TEXT_COMMA)
                                .append(ResourceProvider.getString(R.string.update_location))
                                .append(ACCESSIBILITY_TEXT_COMMA)
                                .append(ResourceProvider.getString(R.string.button));
                        info.setClassName("");
                        info.setContentDescription(sb.toString());
                    }
                });

        setClickListener();

        // The timer only runs when the location setting and the use-current-location legal flag
        // are both on. If checkPermission is false, the before-update view is shown first.
        if (mBinding.getViewModel().getSettingLocationEnabled().getValue() && mBinding.getViewModel().getUseCurrentLocationLegal()) {
            if (!mBinding.getViewModel().checkPermission()) {
                mBinding.viewAfterUpdate.setVisibility(View.GONE);
                mBinding.viewBeforeUpdate.setVisibility(View.VISIBLE);
            }
            startLifecycleTimer();
        }

        // Calibration opens automatically only when the view model enables it and the stored
        // calibration flag is false, as getCalibrationState reports.
        mBinding.getViewModel().getCalibrationEnabled().observe(mDetailInfoFragment.getViewLifecycleOwner(), isCalibrationEnabled -> {
            if (isCalibrationEnabled && getCalibrationState()) {
                Logger.i("showCalibrationView");
                Intent intent = new Intent(mDetailInfoFragment.getContext(), CalibrationActivity.class);
                mDetailInfoFragment.startActivityForResult(intent, CALIBRATION_ACTIVITY);
            }
        });
        mBinding.getViewModel().getFoundLocation().observe(Objects.requireNonNull(mBinding.getLifecycleOwner()), foundLocationObserver);
        mBinding.getViewModel().getUpdatedServerEnabled().observe(mBinding.getLifecycleOwner(), updatedServerObserver);
        mBinding.getViewModel().getLocationEnabled().observe(mBinding.getLifecycleOwner(), locationObserver);
        mBinding.getViewModel().getNetworkEnabled().observe(mBinding.getLifecycleOwner(), networkEnabledObserver);
    }

    private void setClickListener() {
        // Both the highlighted update text and the refresh icon run refreshInformation.
        mBinding.ttsUpdatedHighlight.setOnClickListener(view -> {
            refreshInformation();
        });

        mBinding.refreshIcon.setOnClickListener(view -> {
            refreshInformation();
        });

        mBinding.locationButton.setOnClickListener(view -> {
            clickLocationButton();
        });
        mBinding.calibrationButton.setOnClickListener(view -> {
            clickCalibrationButton();
        });
        mBinding.settingsButton.setOnClickListener(view -> {
            clickSettingsButton();
        });
    }

    private void refreshInformation() {
        // The refresh proceeds only when updateView finds every condition met. The spinner then
        // replaces the icon until an updatedServerEnabled or networkEnabled callback restores it.
        // The refresh event is logged even when the tap was redirected to a permission or settings
        // step.
        if (mBinding.getView().updateView(mBinding.getViewModel().getLegalNoticeConfirmed().get(),
                mBinding.getViewModel().isLocationEnabled(), mBinding.getViewModel().checkPermission())) {
            mBinding.refreshIcon.setVisibility(View.INVISIBLE);
            mBinding.progressBar.setVisibility(View.VISIBLE);
            mBinding.getViewModel().listenLocation(false);
        }
        SamsungAnalyticsLogUtil.insertEvent(SCREEN_ID_DETAIL_INFO_PAGE, EVENT_ID_REFRESH_MANUALLY);
    }

    private void clickLocationButton() {
        // Taps are debounced. For example, taps at 1000 and 1400 ms give a gap of 400, which is
        // not above 600, so the second tap is dropped. mLastClickTime still becomes 1400, so the
        // next tap must come after 2000. The analytics event below is logged for every tap,
        // dropped or not.
        long uptime = SystemClock.uptimeMillis();
        long elapsedTime = uptime - mLastClickTime;
        mLastClickTime = uptime;
        if (elapsedTime > MIN_CLICK_INTERVAL) {
            // ProgressActivity opens only when updateView reports that all conditions are met.
            if (mBinding.getView().updateView(mBinding.getViewModel().getLegalNoticeConfirmed().get(),
                    mBinding.getViewModel().isLocationEnabled(), mBinding.getViewModel().checkPermission())) {
                Intent intent = new Intent(mDetailInfoFragment.getContext(), ProgressActivity.class);
                mDetailInfoFragment.startActivity(intent);
            }
        }
        SamsungAnalyticsLogUtil.insertEvent(SCREEN_ID_DETAIL_LOCATION_UNAVAILABLE_PAGE, EVENT_ID_GET_LOCATION_MANUALLY);
    }

    private void clickCalibrationButton() {
        long currentTime = SystemClock.uptimeMillis();
        long timeInterval = currentTime - mLastClickTime;
        mLastClickTime = currentTime;

        // Uses the same debounce as clickLocationButton; the analytics screen id follows
        // isLocationEnabled.
        if (timeInterval > MIN_CLICK_INTERVAL) {
            if (this.isLocationEnabled()) {
                SamsungAnalyticsLogUtil.insertEvent(SCREEN_ID_DETAIL_INFO_PAGE, EVENT_ID_CALIBRATE_MANUALLY);
            } else {
                SamsungAnalyticsLogUtil.insertEvent(SCREEN_ID_DETAIL_LOCATION_UNAVAILABLE_PAGE, EVENT_ID_CALIBRATE_MANUALLY);
            }
            mBinding.getView().showCalibrationView();
        }
    }

    private void clickSettingsButton() {
        long currentTime = SystemClock.uptimeMillis();
        long timeInterval = currentTime - mLastClickTime;
        mLastClickTime = currentTime;

        // Uses the same debounce and analytics choice as clickCalibrationButton before opening
        // settings.
        if (timeInterval > MIN_CLICK_INTERVAL) {
            if (this.isLocationEnabled()) {
                SamsungAnalyticsLogUtil.insertEvent(SCREEN_ID_DETAIL_INFO_PAGE, EVENT_ID_OPEN_SETTINGS);
            } else {
                SamsungAnalyticsLogUtil.insertEvent(SCREEN_ID_DETAIL_LOCATION_UNAVAILABLE_PAGE, EVENT_ID_OPEN_SETTINGS);
            }
            mBinding.getView().showSettings();
        }
    }

    private void startLifecycleTimer() {
        Logger.d("startLifeTimer");
        // Ticks every second, but only onFinish acts, switching to the after-update view once the
        // 30 s have passed.
        mLifeTimer = new CountDownTimer(LIFE_TIMER, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                mBinding.viewAfterUpdate.setVisibility(View.VISIBLE);
                mBinding.viewBeforeUpdate.setVisibility(View.GONE);
            }
        };
        mLifeTimer.start();
    }

    /**
     * Calling this when no timer is running does nothing.
     */
    private void stopLifecycleTimer() {
        if (mLifeTimer != null) {
            mLifeTimer.cancel();
            mLifeTimer = null;
        }
    }

    /**
     * Inverts the stored KEY_CALIBRATION_STATE flag, so the result is true exactly when the flag
     * is false.
     */
    private boolean getCalibrationState() {
        CompassPreferenceHelper compassPreferenceHelper = CompassPreferenceHelper.create(mDetailInfoFragment.getContext());
        Logger.i("state : "
                + compassPreferenceHelper.getBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE));
        return !compassPreferenceHelper.getBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE);
    }

    public void showCouldNotUpdatePopup() {
        Logger.d("show couldn't update popup view");
        String couldNotUpdatePopup = ResourceProvider.getString(R.string.could_not_update_try_again);
        // The message is shown through the Wear ConfirmationActivity, passed in its EXTRA_MESSAGE
        // extra.
        Intent intent = new Intent(mDetailInfoFragment.getActivity(), ConfirmationActivity.class);
        intent.putExtra(ConfirmationActivity.EXTRA_MESSAGE, couldNotUpdatePopup);
        mDetailInfoFragment.startActivity(intent);
    }

    public void showNoNetworkPopup() {
        Logger.d("show no network popup view");
        String noNetworkPopup = ResourceProvider.getString(R.string.no_network);
        Intent intent = new Intent(mDetailInfoFragment.getActivity(), ConfirmationActivity.class);
        intent.putExtra(ConfirmationActivity.EXTRA_MESSAGE, noNetworkPopup);
        mDetailInfoFragment.startActivity(intent);
    }

    public void showSettings() {
        Intent intent = new Intent(mDetailInfoFragment.getContext(), SettingsActivity.class);
        mDetailInfoFragment.startActivity(intent);
    }

    public void showCalibrationView() {
        Logger.d("showCalibrationView by button");
        Intent intent = new Intent(mDetailInfoFragment.getContext(), CalibrationActivity.class);
        // Started for a result with CALIBRATION_ACTIVITY, the same code the automatic path in the
        // constructor uses, so the fragment receives the outcome either way.
        mDetailInfoFragment.startActivityForResult(intent, CALIBRATION_ACTIVITY);
    }

    public void showLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mDetailInfoFragment.startActivity(intent);
    }

    @BindingAdapter("no_visible_by_enabled_cn")
    public static void visibleViewsByConditionDisabled(View view, Boolean visibility) {
        // The inverse of visible_by_enabled: true hides the view with GONE and false shows it. The
        // Boolean is unboxed, so the binding must supply a non-null value.
        if (visibility) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("visible_by_enabled")
    public static void visibleViewsByConditionEnabled(View view, Boolean visibility) {
        if (visibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("altitude")
    public static void setAltitudeText(TextView textView, String altitude) {
        // A null or "-" altitude hides the altitude label and the value container through the
        // static binding, not through the passed TextView, whose text is left unchanged.
        if (altitude == null || altitude.equals("-")) {
            Logger.i("altitude is null or empty");
            setAltitudeNotShown();
        } else {
            textView.setText(altitude);
        }
    }

    @BindingAdapter("address")
    public static void setAddress(TextView textView, String address) {
        // A null or empty address removes the view from the layout; any other value shows it with
        // that text.
        if (address == null || address.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(address);
        }
    }

    private static void setAltitudeNotShown() {
        mBinding.altitude.setVisibility(View.GONE);
        mBinding.altitudeValueContainer.setVisibility(View.GONE);
    }

    public boolean isLocationEnabled() {
        CompassViewModel compassViewModel = mBinding.getViewModel();

        if (compassViewModel == null) {
            return false;
        }

        // Applies the same checks as DetailInfo1stPageViewHolder.isLocationEnabled: false for a
        // missing view model, a null legal holder or location value, or an unconfirmed notice, and
        // otherwise the locationEnabled value.
        if ((compassViewModel.getLegalNoticeConfirmed() != null) && (compassViewModel.getLocationEnabled().getValue() != null)) {
            if (!compassViewModel.getLegalNoticeConfirmed().get()) {
                return false;
            }
            return compassViewModel.getLocationEnabled().getValue();
        }
        return false;
    }

    /**
     * Returns true only when the notice is confirmed, the third argument is false and location is
     * enabled. Otherwise it starts the first unmet step, in this order: the legal notice fragment,
     * the permission flow, then the system location settings for a TURN_ON_LOCATION_REQUEST
     * result. In those cases it returns false. Callers pass the view model's checkPermission() as
     * the third argument.
     */
    public boolean updateView(boolean isLegalConfirmed, boolean locationEnabled, boolean isPermissionMissing) {
        Logger.i("notice : " + isLegalConfirmed + " location : " + locationEnabled + " permission : " + isPermissionMissing);
        FragmentManager fragmentManager = mDetailInfoFragment.requireActivity().getSupportFragmentManager();
        if (!isLegalConfirmed) {
            FragmentUtils.addFragment(fragmentManager, new UseCurrentLocationLegalFragment());
        } else if (isPermissionMissing) {
            startCheckPermission();
        } else if (!locationEnabled) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            mDetailInfoFragment.startActivityForResult(intent, TURN_ON_LOCATION_REQUEST);
        } else {
            return true;
        }
        return false;
    }

    private void startCheckPermission() {
        // If permission is already held, the progress screen opens directly. If it is not, the
        // custom popup opens when the system says a rationale should be shown. Otherwise the
        // system dialog is requested with MY_PERMISSIONS_REQUEST_LOCATION and the fragment
        // receives the answer.
        if (PermissionUtil.hasLocationPermission(mDetailInfoFragment.requireActivity().getApplicationContext())) {
            Logger.d("permission acquired");
            Intent intent = new Intent(mDetailInfoFragment.getContext(), ProgressActivity.class);
            mDetailInfoFragment.startActivity(intent);
        } else {
            Logger.d("doesn't have permission");
            if (mDetailInfoFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                Logger.d("show custom permission popup");
                Intent intent = new Intent(mDetailInfoFragment.getContext(), AfterDenyPermissionPopup.class);
                mDetailInfoFragment.startActivity(intent);
            } else {
                mDetailInfoFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }

    /**
     * Visible only when legalNoticeConfirmed and settingLocationEnabled are both true. The result
     * then follows locationEnabled.
     */
    public boolean getVisibleByEnabledLocation(boolean legalNoticeConfirmed, boolean locationEnabled, boolean settingLocationEnabled) {
        if (legalNoticeConfirmed && settingLocationEnabled) {
            return locationEnabled;
        }
        return false;
    }

    public boolean getVisibleByEnabledNetwork(boolean legalNoticeConfirmed, boolean locationEnabled, boolean updatedServerEnabled, boolean settingLocationEnabled, boolean networkEnabled) {
        // True only when all five flags are true; any single false flag gives false.
        if (legalNoticeConfirmed && locationEnabled && updatedServerEnabled && settingLocationEnabled && networkEnabled) {
            return true;
        }
        return false;
    }
}
