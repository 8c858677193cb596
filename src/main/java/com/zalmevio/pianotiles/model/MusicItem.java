/*
 * Carries one song's resource id, title, rating, best score and stars across an Intent as a
 * Parcelable, through the write method and the Parcel constructor below.
 */
package com.zalmevio.pianotiles.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A song of the list; Parcelable to reach GameActivity, subclasses arriving as a MusicItem. */
public class MusicItem implements Parcelable {

    public int id;
    public String title;
    public int rating;
    public int bestScore;
    public int stars;

    public MusicItem() {
    }

    /**
     * Reads the five fields in exactly the order writeToParcel writes them: id, title, rating,
     * bestScore, stars. Reordering either side shifts every later value.
     */
    protected MusicItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        rating = in.readInt();
        bestScore = in.readInt();
        stars = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(rating);
        dest.writeInt(bestScore);
        dest.writeInt(stars);
    }

    @Override
    public int describeContents() {
        // Zero, because none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<MusicItem> CREATOR = new Creator<MusicItem>() {
        @Override
        public MusicItem createFromParcel(Parcel in) {
            return new MusicItem(in);
        }

        @Override
        public MusicItem[] newArray(int size) {
            return new MusicItem[size];
        }
    };
}
