// Stands in for androidx.wear.complications.data.PlainComplicationText (not served): a fixed text.
package androidx.wear.complications.data;

public final class PlainComplicationText {
    private final CharSequence mText;

    PlainComplicationText(CharSequence text) {
        mText = text;
    }

    public CharSequence getText() {
        return mText;
    }

    public static final class Builder {
        private final CharSequence mText;

        public Builder(CharSequence text) {
            mText = text;
        }

        public PlainComplicationText build() {
            return new PlainComplicationText(mText);
        }
    }
}
