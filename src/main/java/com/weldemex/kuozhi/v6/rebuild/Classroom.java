/*
 * Carries a classroom's id, title, price, HTML introduction and small picture between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.weldemex.kuozhi.v6.rebuild;

import android.os.Parcel;
import android.os.Parcelable;

/** The classroom a passed rebuild application offers: what the order detail shows and buys. */
public class Classroom implements Parcelable {
    private String id;
    private String title;
    /**
     * The price stays a string as received, not a number.
     */
    private String price;
    /** The classroom's introduction, HTML. */
    private String about;
    private String smallPicture;

    /**
     * Reads the five strings in the order writeToParcel wrote them. Changing the order in only one
     * of the two mixes the fields up; for example, the title would land in id.
     */
    protected Classroom(Parcel in) {
        id = in.readString();
        title = in.readString();
        price = in.readString();
        about = in.readString();
        smallPicture = in.readString();
    }

    /**
     * The platform looks up this static CREATOR to rebuild a Classroom from a Parcel.
     */
    public static final Creator<Classroom> CREATOR = new Creator<Classroom>() {
        @Override
        public Classroom createFromParcel(Parcel in) {
            return new Classroom(in);
        }

        @Override
        public Classroom[] newArray(int size) {
            return new Classroom[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getAbout() {
        return about;
    }

    public String getSmallPicture() {
        return smallPicture;
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(about);
        dest.writeString(smallPicture);
    }
}
