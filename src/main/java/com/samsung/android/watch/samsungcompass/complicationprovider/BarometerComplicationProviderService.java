/*
 * Supplies a pressure complication as short or long text. A request stores its type and reply
 * listener in static fields, resets the last value and starts the sensor. The first reading builds
 * the data in the unit chosen in preferences, sends it through the stored listener and stops the
 * sensor. Deactivation removes the listener and stops the sensor.
 */
package com.samsung.android.watch.samsungcompass.complicationprovider;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.ComplicationRequest;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.LongTextComplicationData;
import androidx.wear.complications.data.MonochromaticImage;
import androidx.wear.complications.data.PlainComplicationText;
import androidx.wear.complications.data.ShortTextComplicationData;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.main.MainActivity;
import com.samsung.android.watch.samsungcompass.managers.CompassSensorManager;
import com.samsung.android.watch.samsungcompass.managers.CompassSensorManagerImpl;
import com.samsung.android.watch.samsungcompass.util.CompassUtils;
import com.samsung.android.watch.samsungcompass.util.Logger;

/**
 * Complication showing current pressure in the unit chosen in preferences. Each request starts the
 * sensor, and the first reading after it stops it again.
 */
public class BarometerComplicationProviderService extends ComplicationProviderService {

    private CompassSensorManager mSensorManager = CompassSensorManagerImpl.getInstance();
    /**
     * Reacts only to a value that differs from the last one. Each request clears the last one, so
     * its first reading is always sent and stops the sensor.
     */
    private final CompassSensorManager.PressureListener mPressureListener = pressure -> {
        // lastPressure is reset to NaN, and NaN compares unequal to every float, so this check
        // passes for the first reading even when it equals the previous request's value.
        if (lastPressure != pressure) {
            Logger.d("PressureListener update / pressure " + pressure);
            lastPressure = pressure;
            updateComplication(pressure);
            mSensorManager.stopSensor();
        }
    };

    /**
     * Static, like the two fields below, so every instance of the service shares the values from
     * the latest request and keeps them between calls.
     */
    private static float lastPressure;
    private static ComplicationType mComplicationType;
    private static ComplicationRequestListener mComplicationRequestListener;

    @Override
    public void onComplicationActivated(int complicationId, ComplicationType type) {
        super.onComplicationActivated(complicationId, type);
        Logger.d("onComplicationActivated");
    }

    @Override
    public void onComplicationDeactivated(int complicationId) {
        // Removing the listener as well as stopping the sensor keeps any later reading from
        // reaching updateComplication.
        Logger.d("onComplicationDeactivated");
        super.onComplicationDeactivated(complicationId);
        mSensorManager.removePressureListener(mPressureListener);
        mSensorManager.stopSensor();
    }

    public void updateComplication(float pressure) {
        // No request has arrived yet, so there is no type to build and no listener to reply to.
        if (mComplicationType == null) {
            return;
        }

        ComplicationData complicationData = null;

        final Intent intent = new Intent(this, MainActivity.class);
        // Tapping the complication opens MainActivity with this extra set to true.
        intent.putExtra("complication", true);

        final PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PlainComplicationText text = new PlainComplicationText.Builder(getPressureString(pressure)).build();
        PlainComplicationText unit = new PlainComplicationText.Builder(getPressureUnit()).build();

        MonochromaticImage image = new MonochromaticImage.Builder(
                Icon.createWithResource(this,
                        R.drawable.informative_digital_typo_altibarometer))
                .setAmbientImage(Icon.createWithResource(this,
                        R.drawable.informative_digital_typo_altibarometer))
                .build();

        if (mComplicationType == ComplicationType.SHORT_TEXT) {
            // The unit string is used twice: as the content description passed to the builder and
            // as the visible title.
            complicationData = new ShortTextComplicationData.Builder(text, unit)
                    .setTitle(unit)
                    .setMonochromaticImage(image)
                    .setTapAction(pendingIntent)
                    .build();
        } else if (mComplicationType == ComplicationType.LONG_TEXT) {
            complicationData = new LongTextComplicationData.Builder(text, unit)
                    .setTitle(unit)
                    .setMonochromaticImage(image)
                    .setTapAction(pendingIntent)
                    .build();
        } else {
            // Any type other than short or long text gets no data and no reply.
            Logger.e("Wrong type");
        }

        if (complicationData == null) {
            return;
        }

        try {
            // Replies through the listener stored by the latest request; a RemoteException is only
            // printed.
            mComplicationRequestListener.onComplicationData(complicationData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private String getPressureString(float pressure) {
        StringBuilder builder = new StringBuilder();
        // Zero or negative values show a dash instead of a number.
        if (pressure > 0.0f) {
            // The unit is chosen by comparing display strings from getPressureUnit, and anything
            // that is neither hPa nor inHg falls through to mm Hg. Example: with hPa selected and
            // a locale that uses a dot, 1013.25 becomes "1013.3".
            if (getPressureUnit().equals(getString(R.string.hpa))) {
                builder.append(toOneDigitAfterDot(pressure));
            } else if (getPressureUnit().equals(getString(R.string.inch_hg))) {
                builder.append(toOneDigitAfterDot(CompassUtils.hpaToInHg(pressure)));
            } else {
                builder.append(toOneDigitAfterDot(CompassUtils.hpaToMmHg(pressure)));
            }
        } else {
            builder.append("-");
        }
        return builder.toString();
    }

    private String toOneDigitAfterDot(float input) {
        // Rounds to one digit after the dot, e.g. 1013.64 gives "1013.6".
        return String.format("%.1f", input);
    }

    private String getPressureUnit() {
        // Reads the preference up to twice; any value other than the hPa or inHg constants falls
        // through to mm Hg.
        CompassPreferenceHelper pref = CompassPreferenceHelper.create(getApplicationContext());

        if (pref.getInt(CompassPreferenceConstants.KEY_PRESSURE_UNIT)
                == CompassPreferenceConstants.PRESSURE_UNIT_HPA) {
            return getString(R.string.hpa);
        } else if (pref.getInt(CompassPreferenceConstants.KEY_PRESSURE_UNIT)
                == CompassPreferenceConstants.PRESSURE_UNIT_IN_HG) {
            return getString(R.string.inch_hg);
        }

        return getString(R.string.mm_hg);
    }

    @Override
    public ComplicationData getPreviewData(ComplicationType complicationType) {
        // No preview data is offered, so every type gets null here.
        return null;
    }

    @Override
    public void onComplicationRequest(ComplicationRequest request, ComplicationRequestListener listener) {
        Logger.d("onComplicationUpdate type: " + request.getComplicationType());
        // Stored now and used later by updateComplication, when the sensor reports.
        mComplicationType = request.getComplicationType();
        mComplicationRequestListener = listener;
        lastPressure = Float.NaN;
        // Runs on every request. The pressure listener stops the sensor again after the first
        // reading.
        mSensorManager.startSensor();
        // Removing before adding registers the same listener instance again on each request
        // instead of stacking a second copy, if the manager keeps a list.
        mSensorManager.removePressureListener(mPressureListener);
        mSensorManager.addPressureListener(mPressureListener);
    }
}
