/*
 * Holds the location-consent flag for the legal screen and reports whether device location is on.
 * The flag is written both to preferences and to an observable, but reads come from preferences.
 * The nested factory builds the model from the application's preference helper and the location
 * manager instance.
 */
package com.samsung.android.watch.samsungcompass.main;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.common.preference.PreferenceHelper;
import com.samsung.android.watch.samsungcompass.managers.CompassLocationManager;
import com.samsung.android.watch.samsungcompass.managers.CompassLocationManagerImpl;
import com.samsung.android.watch.samsungcompass.util.Logger;

public class UseCurrentLocationLegalViewModel extends ViewModel {
    private final PreferenceHelper mPreferenceHelper;
    private final CompassLocationManager mLocationManager;
    /**
     * Only ever set; getLegalNoticeConfirmed reads the preference, not this field.
     */
    private final ObservableBoolean mLegalNoticeConfirmed = new ObservableBoolean();

    public UseCurrentLocationLegalViewModel(PreferenceHelper helper, CompassLocationManager locationManager) {
        mPreferenceHelper = helper;
        mLocationManager = locationManager;
    }

    public void setLegalNoticeConfirmed(boolean legalNoticeConfirmed) {//유저가 제공한 동의 세팅
        Logger.d("Confirmed: " + legalNoticeConfirmed);
        // Persisting here is what lets setViewForEtc restore the ticked checkbox on a later visit.
        mPreferenceHelper.putBoolean(CompassPreferenceConstants.KEY_LEGAL_NOTICE, legalNoticeConfirmed);
        mLegalNoticeConfirmed.set(legalNoticeConfirmed);
    }

    public boolean getLegalNoticeConfirmed() {
        return mPreferenceHelper.getBoolean(CompassPreferenceConstants.KEY_LEGAL_NOTICE);
    }

    public boolean isLocationEnabled() {
        return mLocationManager.isLocationEnabled();
    }

    /**
     * Ignores modelClass and casts unchecked, so it serves only requests for
     * UseCurrentLocationLegalViewModel.
     */
    public static class UseCurrentLocationViewModelFactory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new UseCurrentLocationLegalViewModel(
                    CompassPreferenceHelper.create(CompassApplication.getInstance()),
                    CompassLocationManagerImpl.getInstance());
        }
    }
}
