// Stands in for the wearable support library's android.support.wearable.complications.ComplicationData (not served).
package android.support.wearable.complications;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Complication data as it crosses processes: a type and its fields in a Bundle. */
public class ComplicationData implements Parcelable {
    private final int mType;
    private final Bundle mFields;

    public ComplicationData(int type, Bundle fields) {
        mType = type;
        mFields = fields;
    }

    public int getType() {
        return mType;
    }

    public Bundle getFields() {
        return mFields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mType);
        dest.writeBundle(mFields);
    }

    public static final Creator<ComplicationData> CREATOR = new Creator<ComplicationData>() {
        @Override
        public ComplicationData createFromParcel(Parcel source) {
            return new ComplicationData(source.readInt(), source.readBundle(ComplicationData.class.getClassLoader()));
        }

        @Override
        public ComplicationData[] newArray(int size) {
            return new ComplicationData[size];
        }
    };
}
