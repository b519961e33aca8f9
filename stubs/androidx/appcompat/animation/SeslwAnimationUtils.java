// Stands in for the vendor's androidx.appcompat.animation.SeslwAnimationUtils (not served): its sine-out ease.
package androidx.appcompat.animation;

import android.view.animation.Interpolator;

public class SeslwAnimationUtils {
    /** Sine ease-out: fast at first, slowing to a stop, sin(t * pi / 2). */
    public static final Interpolator SINE_OUT_60 = t -> (float) Math.sin(t * Math.PI / 2);
}
