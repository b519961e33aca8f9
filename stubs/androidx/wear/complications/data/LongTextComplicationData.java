// Stands in for androidx.wear.complications.data.LongTextComplicationData (not served).
package androidx.wear.complications.data;

public final class LongTextComplicationData extends TextComplicationData {
    LongTextComplicationData(Builder b) {
        super(ComplicationType.LONG_TEXT, b);
    }

    public static final class Builder extends TextBuilder<Builder> {
        public Builder(PlainComplicationText text, PlainComplicationText contentDescription) {
            super(text, contentDescription);
        }

        public LongTextComplicationData build() {
            return new LongTextComplicationData(this);
        }
    }
}
