// Stands in for androidx.wear.complications.data.ComplicationType (not served): the types this app provides,
// and one it does not (RANGED_VALUE) that a watch face may still ask for.
package androidx.wear.complications.data;

/**
 * The library's enum also has other types, such as NO_DATA and SMALL_IMAGE.
 */
public enum ComplicationType {
    SHORT_TEXT,
    LONG_TEXT,
    RANGED_VALUE
}
