// Stands in for androidx.wear.complications.ComplicationRequest (not served): which complication asks, for which type.
package androidx.wear.complications;

import androidx.wear.complications.data.ComplicationType;

public class ComplicationRequest {
    private final int mComplicationId;
    private final ComplicationType mComplicationType;

    public ComplicationRequest(int complicationId, ComplicationType complicationType) {
        mComplicationId = complicationId;
        mComplicationType = complicationType;
    }

    public int getComplicationId() {
        return mComplicationId;
    }

    public ComplicationType getComplicationType() {
        return mComplicationType;
    }
}
