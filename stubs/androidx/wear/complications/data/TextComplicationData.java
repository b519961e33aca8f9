// Part of the stand-ins for androidx.wear.complications.data (not served): what short and long text data share.
package androidx.wear.complications.data;

import android.app.PendingIntent;

public abstract class TextComplicationData extends ComplicationData {
    private final PlainComplicationText mText;
    private final PlainComplicationText mContentDescription;
    private final PlainComplicationText mTitle;
    private final MonochromaticImage mMonochromaticImage;

    TextComplicationData(ComplicationType type, TextBuilder<?> b) {
        super(type, b.mTapAction);
        mText = b.mText;
        mContentDescription = b.mContentDescription;
        mTitle = b.mTitle;
        mMonochromaticImage = b.mImage;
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

    /** The builder both kinds share; B is the kind's own builder. */
    @SuppressWarnings("unchecked")
    abstract static class TextBuilder<B extends TextBuilder<B>> {
        private final PlainComplicationText mText;
        private final PlainComplicationText mContentDescription;
        private PlainComplicationText mTitle;
        private MonochromaticImage mImage;
        private PendingIntent mTapAction;

        TextBuilder(PlainComplicationText text, PlainComplicationText contentDescription) {
            mText = text;
            mContentDescription = contentDescription;
        }

        public B setTitle(PlainComplicationText title) {
            mTitle = title;
            return (B) this;
        }

        public B setMonochromaticImage(MonochromaticImage image) {
            mImage = image;
            return (B) this;
        }

        public B setTapAction(PendingIntent tapAction) {
            mTapAction = tapAction;
            return (B) this;
        }
    }
}
