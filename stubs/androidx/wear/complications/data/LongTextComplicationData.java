// Stands in for androidx.wear.complications.data.LongTextComplicationData (not served).
package androidx.wear.complications.data;

import android.app.PendingIntent;

public final class LongTextComplicationData extends TextComplicationData {
    LongTextComplicationData(Builder b) {
        super(ComplicationType.LONG_TEXT, b.mText, b.mContentDescription, b.mTitle, b.mImage, b.mTapAction);
    }

    public static final class Builder {
        private final PlainComplicationText mText;
        private final PlainComplicationText mContentDescription;
        private PlainComplicationText mTitle;
        private MonochromaticImage mImage;
        private PendingIntent mTapAction;

        public Builder(PlainComplicationText text, PlainComplicationText contentDescription) {
            mText = text;
            mContentDescription = contentDescription;
        }

        public Builder setTitle(PlainComplicationText title) {
            mTitle = title;
            return this;
        }

        public Builder setMonochromaticImage(MonochromaticImage image) {
            mImage = image;
            return this;
        }

        public Builder setTapAction(PendingIntent tapAction) {
            mTapAction = tapAction;
            return this;
        }

        public LongTextComplicationData build() {
            return new LongTextComplicationData(this);
        }
    }
}
