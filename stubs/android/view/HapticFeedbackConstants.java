// Stands in, at compile time only, for the vendor's member of android.view.HapticFeedbackConstants (android-all's class is used at run time).
package android.view;

public class HapticFeedbackConstants {
    /** The vendor's waveform number for a haptic index: here the index names the waveform itself. */
    public static int semGetVibrationIndex(int hapticIndex) {
        return hapticIndex;
    }
}
