/*
 * Carries a Uri, a Uri array, three flags and two scale factors across an Android Parcel.
 * writeToParcel writes the array length, each entry as a string, the single Uri, the flags as ints
 * and the two floats. The Parcel constructor reads them back in that same order, so the two must
 * change together. CREATOR rebuilds instances through that constructor.
 */
package org.velnovio.wirelessapp;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class UriParcel implements Parcelable
{

    public Uri uri;
    public boolean visible;
    public boolean selected;
    public boolean locked;
    /**
     * Scale factors start at 1 only for the no-argument constructor; the Parcel constructor
     * replaces them.
     */
    public float   scaleX = 1;
    public float   scaleY = 1;

    public Uri[] uris;

    public UriParcel()
    {
    }

    public UriParcel(Parcel in)
    {
        Uri.Builder b = new Uri.Builder();
        int size = in.readInt();
        // A negative count gives an empty array: -1 yields length 0 and the loop below is skipped.
        uris = new Uri[Math.max(size, 0)];
        for(int i = 0; i < size; i++)
             uris [i] = b.path(in.readString()).build();
        uri = in.readParcelable(getClass().getClassLoader());
        visible = in.readInt() == 1; //for boolean, int 1 represents true and int 0 represents false
        selected = in.readInt() == 1;
        locked = in.readInt() == 1;
        scaleX = in.readFloat();
        scaleY = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 65261;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        try {
            // The array must be set before writing, as its length is read first.
            out.writeInt(uris.length);
            for (int i = 0; i < uris.length; i++)
                out.writeString(uris[i].toString());
            out.writeParcelable(uri, flags);
            out.writeInt(visible ? 1 : 0); //for boolean, int 1 represents true and int 0 represents false
            out.writeInt(selected ? 1 : 0);
            out.writeInt(locked ? 1 : 0);
            out.writeFloat(scaleX);
            out.writeFloat(scaleY);
        } catch (UriParcelException e) {
        }
    }

    public static final Parcelable.Creator<UriParcel> CREATOR = new Parcelable.Creator<UriParcel>()
    {
        @Override
        public UriParcel createFromParcel(Parcel in) {
            try {
                return createFromParcelSafe(in);
            } catch (UriParcelException e) {
                return null;
            }
        }

        public UriParcel createFromParcelSafe(Parcel in) {
            try {
                return new UriParcel(in);
            } catch (UriParcelException e) {
                return null;
            }
        }

        @Override
        public UriParcel[] newArray(int size) {
            try {
                return newArraySafe(size);
            } catch (UriParcelException e) {
                return null;
            }
        }

        public UriParcel[] newArraySafe(int size)
        {
            // Returns an array of nulls of the given size.
            return new UriParcel[size];
        }
    };
}
