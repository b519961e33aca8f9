// Stands in for androidx.wear.complications.data.ShortTextComplicationData (not served).
package androidx.wear.complications.data;

public final class ShortTextComplicationData extends TextComplicationData {
    ShortTextComplicationData(Builder b) {
        super(ComplicationType.SHORT_TEXT, b);
    }

    public static final class Builder extends TextBuilder<Builder> {
        public Builder(PlainComplicationText text, PlainComplicationText contentDescription) {
            super(text, contentDescription);
        }

        public ShortTextComplicationData build() {
            return new ShortTextComplicationData(this);
        }
    }
}
