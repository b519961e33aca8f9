// Part of the stand-ins for androidx.wear.complications.data (not served): what short and long text data share.
package androidx.wear.complications.data;

import android.app.PendingIntent;

public abstract class TextComplicationData extends ComplicationData {
    private final PlainComplicationText mText;
    private final PlainComplicationText mContentDescription;
    private final PlainComplicationText mTitle;
    private final MonochromaticImage mMonochromaticImage;

    TextComplicationData(ComplicationType type, PlainComplicationText text, PlainComplicationText contentDescription,
            PlainComplicationText title, MonochromaticImage monochromaticImage, PendingIntent tapAction) {
        super(type, tapAction);
        mText = text;
        mContentDescription = contentDescription;
        mTitle = title;
        mMonochromaticImage = monochromaticImage;
    }

    public PlainComplicationText getText() {
        return mText;
    }

    public PlainComplicationText getContentDescription() {
        return mContentDescription;
    }

    public PlainComplicationText getTitle() {
        return mTitle;
    }

    public MonochromaticImage getMonochromaticImage() {
        return mMonochromaticImage;
    }
}
