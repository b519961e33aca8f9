// Stands in, at compile time only, for the vendor's members of android.os.VibrationEffect (android-all's class is used at run time).
package android.os;

public class VibrationEffect {
    private final int mPatternIndex;
    private final int mRepeat;
    private final SemMagnitudeType mMagnitudeType;

    private VibrationEffect(int patternIndex, int repeat, SemMagnitudeType magnitudeType) {
        mPatternIndex = patternIndex;
        mRepeat = repeat;
        mMagnitudeType = magnitudeType;
    }

    /** The vendor's waveform number patternIndex, repeated from index repeat (-1: once), at that magnitude. */
    public static VibrationEffect semCreateWaveform(int patternIndex, int repeat, SemMagnitudeType magnitudeType) {
        return new VibrationEffect(patternIndex, repeat, magnitudeType);
    }

    public enum SemMagnitudeType {
        TYPE_NOTIFICATION
    }
}
