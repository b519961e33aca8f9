// Stands in for the vendor framework's android.os.SemSystemProperties: reads the Java system property.
package android.os;

public class SemSystemProperties {
    /** The system property of that name, or "" when it is unset. */
    public static String get(String key) {
        // Reads a JVM property, whereas the vendor's class reads the device's Android system
        // properties.
        return System.getProperty(key, "");
    }
}
