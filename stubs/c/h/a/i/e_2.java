package c.h.a.i;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the file picker's MediaFile: h is the name, k the path. */
public class e_2 implements Parcelable {
    public String h;
    public String k;

    public e_2(String name, String path) {
        this.h = name;
        this.k = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(h);
        dest.writeString(k);
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            return new e_2(in.readString(), in.readString());
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };
}
