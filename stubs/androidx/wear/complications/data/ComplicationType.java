// Stands in for androidx.wear.complications.data.ComplicationType (not served): the types this app provides.
package androidx.wear.complications.data;

public enum ComplicationType {
    SHORT_TEXT,
    LONG_TEXT
}
