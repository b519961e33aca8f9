// Stands in for androidx.wear.complications.data.ShortTextComplicationData (not served).
package androidx.wear.complications.data;

import android.app.PendingIntent;

public final class ShortTextComplicationData extends TextComplicationData {
    ShortTextComplicationData(Builder b) {
        super(ComplicationType.SHORT_TEXT, b.mText, b.mContentDescription, b.mTitle, b.mImage, b.mTapAction);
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

        public ShortTextComplicationData build() {
            return new ShortTextComplicationData(this);
        }
    }
}
