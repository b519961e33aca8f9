// Stands in for the companion app's settings content providers on the watch (the authorities of the
// provider library's *Constants files): keeps name/value rows per URI, answers query with the name in
// column 0 and the value in column 1, and update by writing each given name's row. Booleans are kept
// as 1/0, as a database table keeps them. A run registers it: Robolectric.setupContentProvider(
// CompanionSettingsProvider.class, authority).
package companion;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompanionSettingsProvider extends ContentProvider {
    private final Map<Uri, Map<String, Object>> rows = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "value"});
        for (Map.Entry<String, Object> row : rows.getOrDefault(uri, Map.of()).entrySet()) {
            cursor.addRow(new Object[]{row.getKey(), row.getValue()});
        }
        return cursor;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Map<String, Object> uriRows = rows.computeIfAbsent(uri, u -> new LinkedHashMap<>());
        for (String name : values.keySet()) {
            Object value = values.get(name);
            uriRows.put(name, value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
        }
        return values.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
