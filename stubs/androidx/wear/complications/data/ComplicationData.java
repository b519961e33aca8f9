// Stands in for androidx.wear.complications.data.ComplicationData (not served): what a provider gives a watch face.
package androidx.wear.complications.data;

import android.app.PendingIntent;

public abstract class ComplicationData {
    private final ComplicationType mType;
    private final PendingIntent mTapAction;

    ComplicationData(ComplicationType type, PendingIntent tapAction) {
        mType = type;
        mTapAction = tapAction;
    }

    public ComplicationType getType() {
        return mType;
    }

    /** What a tap on the complication starts; null for nothing. */
    public PendingIntent getTapAction() {
        return mTapAction;
    }
}
