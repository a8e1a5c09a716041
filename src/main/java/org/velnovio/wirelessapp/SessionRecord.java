/*
 * Carries a label, timeout, timestamp and level between components through an Android Parcel.
 * writeToParcel writes the four fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always change together.
 */
package org.velnovio.wirelessapp;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionRecord implements Parcelable{
    public String label;

    /**
     * The defaults 10000 and -1 hold only for the no-argument constructor; the Parcel constructor
     * overwrites both.
     */
    public int timeoutMillis = 10000;

    public long timestampMillis = -1;

    public int level;


    public SessionRecord() {
    }

    public SessionRecord(Parcel in) {

        label = in.readString();
        timeoutMillis = in.readInt();
        timestampMillis = in.readLong();
        level = in.readInt();


    }

    @Override
    public int describeContents() {
        return 65261;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(label);
        dest.writeInt(timeoutMillis);
        dest.writeLong(timestampMillis);
        dest.writeInt(level);
    }

    public static final Parcelable.Creator<SessionRecord> CREATOR = new Parcelable.Creator<SessionRecord>() {

        @Override
        public SessionRecord createFromParcel(Parcel source) {
            return new SessionRecord(source);
        }

        @Override
        public SessionRecord[] newArray(int size) {
            return new SessionRecord[size];
        }
    };
}
