// Stands in for androidx.wear.complications.ComplicationProviderService (not served): a service a watch face asks for data.
package androidx.wear.complications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationType;

/**
 * The host calls onComplicationActivated when it shows a complication, onComplicationRequest for
 * its data (given to the listener, now or later) and onComplicationDeactivated when it stops.
 */
public abstract class ComplicationProviderService extends Service {
    public void onComplicationActivated(int complicationId, ComplicationType type) {
    }

    public void onComplicationDeactivated(int complicationId) {
    }

    public abstract void onComplicationRequest(ComplicationRequest request, ComplicationRequestListener listener);

    /** Data for the host to show while it lets the user choose; null for none. */
    public abstract ComplicationData getPreviewData(ComplicationType type);

    /** The binder protocol of a watch face is not stood in for: a host calls the methods above. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public interface ComplicationRequestListener {
        void onComplicationData(ComplicationData complicationData) throws RemoteException;
    }
}
