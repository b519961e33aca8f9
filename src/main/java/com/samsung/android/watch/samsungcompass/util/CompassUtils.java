/*
 * Gathers compass math and haptics used across screens. lowPass smooths sensor arrays with state
 * kept between calls, radToHeadings and the direction lookups turn angles into degrees and compass
 * points, and the unit helpers convert pressure and altitude for display. handleHaptic truncates
 * two headings to whole degrees, asks getHapticBearing whether a quarter mark was crossed and
 * getCompassPatternIndex which pattern that mark gets, then vibrates on a background thread. All
 * state sits in static fields, so every caller in the process shares it.
 */
package com.samsung.android.watch.samsungcompass.util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;

import com.samsung.android.watch.samsungcompass.CompassApplication;

/**
 * Utility class for commonly use definition
 */
public class CompassUtils {
    public static final float RAD2DEG = 57.29578F;
    public static final float SMOOTHING_ALPHA = 0.1f;
    public static final String[] BEARINGS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW", "N"};
    public static final Integer[] HAPTIC_INDEX = {90, 180, 270};

    public static final int HAPTIC_INDEX_61 = 61;
    public static final int HAPTIC_INDEX_32 = 32;

    private static int mPrevBearing = 0;
    private static int mCurrentBearing = 0;
    private static boolean m2ndEnabled = false;

    public enum BEARINGS_TTS {
        NORTH,
        NORTHEAST,
        EAST,
        SOUTHEAST,
        SOUTH,
        SOUTHWEST,
        WEST,
        NORTHWEST
    }

    /**
     * The last output of lowPass, so that each call smooths on from the one before. The first
     * reading, or one of another length, starts it.
     */
    private static float[] mLowPassOutput;

    /**
     * Each element moves a tenth of the way toward the new reading: a stored 10 with input 20
     * becomes 11. The first call, or one with a different length, seeds the state with the input
     * and so returns it unchanged; the result is a copy, so callers cannot alter the stored state.
     */
    public static float[] lowPass(float[] input) {
        if (mLowPassOutput == null || mLowPassOutput.length != input.length) {
            mLowPassOutput = input.clone();
        }
        float[] output = mLowPassOutput;
        for (int index = 0; index < input.length && index < output.length; index++) {
            output[index] += SMOOTHING_ALPHA * (input[index] - output[index]);
        }
        return output.clone();
    }

    public static String headingsToDirections(float headings) {
        // Rounds to the nearest 45-degree sector, so each point covers 22.5 degrees on either
        // side: 100 gives 2.22, index 2, E; 350 gives 7.78, index 8, which the trailing N in
        // BEARINGS covers.
        int index = Math.round((headings % 360) / 45);
        return BEARINGS[index];
    }

    public static BEARINGS_TTS ttsHeadingsToDirections(float headings) {
        int index = Math.round((headings % 360) / 45);
        // Index 8 comes from headings from 337.5 up to 360 and wraps to NORTH, matching the
        // trailing N in BEARINGS.
        if (index > 7) {
            index = 0;
        }
        switch (index) {
            case 0:
                return BEARINGS_TTS.NORTH;
            case 1:
                return BEARINGS_TTS.NORTHEAST;
            case 2:
                return BEARINGS_TTS.EAST;
            case 3:
                return BEARINGS_TTS.SOUTHEAST;
            case 4:
                return BEARINGS_TTS.SOUTH;
            case 5:
                return BEARINGS_TTS.SOUTHWEST;
            case 6:
                return BEARINGS_TTS.WEST;
            case 7:
                return BEARINGS_TTS.NORTHWEST;
            default:
                return BEARINGS_TTS.NORTH;
        }
    }

    public static int getHapticBearing(int prevBearing, int currentBearing) {
        // The north check does not depend on index, so it decides on the first pass: 10 to 300
        // returns 360.
        for (int index = 0; index < HAPTIC_INDEX.length; index++) {
            // Crossing north between the first and last haptic points
            if (prevBearing < HAPTIC_INDEX[0] && currentBearing > HAPTIC_INDEX[2]
                    || prevBearing > HAPTIC_INDEX[2] && currentBearing < HAPTIC_INDEX[0]) {
                return 360;
            }
            // A mark counts as crossed only when it lies strictly between the two bearings, in
            // either direction: 80 to 100 returns 90. Landing exactly on a mark is not a crossing,
            // but currentBearing is then returned, so 89 to 90 still yields 90.
            if (prevBearing < HAPTIC_INDEX[index] && currentBearing > HAPTIC_INDEX[index]
                    || prevBearing > HAPTIC_INDEX[index] && currentBearing < HAPTIC_INDEX[index]) {
                return HAPTIC_INDEX[index];
            }
        }

        return currentBearing;
    }

    public static int getCompassPatternIndex(int bearing) {
        // 0 and 360 both stand for north and get pattern 61, other multiples of 90 get 32, and
        // anything else returns 0, which handleHaptic treats as no vibration.
        if (bearing == 360 || bearing == 0) {
            return HAPTIC_INDEX_61;
        }
        if (bearing % 90 == 0) {
            return HAPTIC_INDEX_32;
        }
        return 0;
    }

    public static void handleHaptic(float prevBearingF, float currentBearingF) {
        int prevBearing = (int) prevBearingF;
        int currentBearing = (int) currentBearingF;

        // Nothing happens when both readings fall in the same whole degree or when the previous
        // reading is exactly 0.
        if (prevBearing == currentBearing || prevBearingF == 0) {
            return;
        }

        // The last pair is kept across calls, so the same pair arriving twice in a row vibrates
        // only once.
        if (!((mPrevBearing == prevBearing) && (mCurrentBearing == currentBearing))) {
            int hapticBearing = getHapticBearing(prevBearing, currentBearing);
            int patternIndex;
            mPrevBearing = prevBearing;
            mCurrentBearing = currentBearing;

            // The pair is stored before this check, so a 0 to 359 step is remembered and then
            // skipped.
            if (prevBearing == 0 && currentBearing == 359) {
                return;
            }

            patternIndex = getCompassPatternIndex(hapticBearing);
            if (patternIndex == 0) {
                return;
            }
            Logger.d("haptic pattern index: " + patternIndex);
            // Vibration runs on its own daemon thread, so the caller returns at once and the
            // thread does not hold the JVM open.
            Thread thread = new Thread(() -> {
                Vibrator vibrator = (Vibrator) CompassApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
                VibrationEffect vibrationEffect = VibrationEffect.semCreateWaveform(
                        HapticFeedbackConstants.semGetVibrationIndex(patternIndex), -1,
                        VibrationEffect.SemMagnitudeType.TYPE_NOTIFICATION);
                vibrator.vibrate(vibrationEffect);

            });
            thread.setDaemon(true);
            thread.start();
        }
    }

    public static boolean get2ndEnabled() {
        return m2ndEnabled;
    }

    public static void set2ndEnabled(boolean status) {
        m2ndEnabled = status;
    }

    public static float hpaToInHg(float pressureInHpa) {
        // 1013.25 hPa gives about 29.99 inHg.
        return pressureInHpa * 0.0296F;
    }

    public static float hpaToMmHg(float pressureInHpa) {
        // 1013.25 hPa gives about 760.0 mmHg.
        return pressureInHpa * 0.7501F;
    }

    public static float meterToFeet(float altitudeInMeter) {
        // 100 m gives 328.084 ft.
        return altitudeInMeter * 3.28084F;
    }

    public static float radToHeadings(float heading) {
        // Values above zero are only scaled; zero and below get 360 added, so -pi/2 becomes 270
        // and 0 becomes 360.
        float value = heading * RAD2DEG;
        if (heading > 0)
            return value;
        return value + 360;
    }
}
