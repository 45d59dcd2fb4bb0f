package com.jaiselrahman.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the file picker's MediaFile: its name and path. */
public class MediaFile implements Parcelable {
    public String name;
    public String path;

    public MediaFile(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only name and path go into the parcel, in the order createFromParcel reads them back;
        // the library's MediaFile carries many more fields.
        dest.writeString(name);
        dest.writeString(path);
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in.readString(), in.readString());
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
