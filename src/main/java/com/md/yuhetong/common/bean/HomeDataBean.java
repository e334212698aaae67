/*
 * Response holder that exposes a list of entries, each with a title, image, countdown text, jump
 * type and jump value, all strings. The entry type implements Parcelable: it writes its five
 * strings in a fixed order, and the protected constructor, which CREATOR calls, reads them back in
 * that same order.
 */
package com.md.yuhetong.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response of index/indexList. DataChild is Parcelable because it travels in Bundles and Intents.
 */
public class HomeDataBean {

    private Integer code;
    private String msg;
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public static class DataChild implements Parcelable {
        private String title;
        private String img;
        private String countdown;
        private String jump_type;
        private String jump_value;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getCountdown() {
            return countdown;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor below. A new
            // field has to go in at the same position in both places, or every later value lands
            // in the wrong field.
            dest.writeString(this.title);
            dest.writeString(this.img);
            dest.writeString(this.countdown);
            dest.writeString(this.jump_type);
            dest.writeString(this.jump_value);
        }

        protected DataChild(Parcel in) {
            this.title = in.readString();
            this.img = in.readString();
            this.countdown = in.readString();
            this.jump_type = in.readString();
            this.jump_value = in.readString();
        }

        public static final Parcelable.Creator<DataChild> CREATOR = new Parcelable.Creator<DataChild>() {
            @Override
            public DataChild createFromParcel(Parcel source) {
                return new DataChild(source);
            }

            @Override
            public DataChild[] newArray(int size) {
                return new DataChild[size];
            }
        };
    }
}
