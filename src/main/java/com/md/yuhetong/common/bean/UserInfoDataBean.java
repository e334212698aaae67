/*
 * Response holder whose data is one object made of a count string, a profile object and a list of
 * certificate entries. All three nested types implement Parcelable. The outer writeToParcel hands
 * the profile to writeParcelable and the list to writeTypedList, and its Parcel constructor reads
 * them back in that order with readParcelable and createTypedArrayList. Only the profile's avatar
 * has a setter; every other field stays as filled.
 */
package com.md.yuhetong.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response of user/getUserMessage. DataChild and its children are Parcelable because they travel
 * in Intent extras.
 */
public class UserInfoDataBean {

    private Integer code;
    private String msg;
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild implements Parcelable {
        private String mlsCount;
        private UserMessageChild userMessage;
        private List<UserCertChild> userCert;

        public String getMlsCount() {
            return mlsCount;
        }

        public UserMessageChild getUserMessage() {
            return userMessage;
        }

        public List<UserCertChild> getUserCert() {
            return userCert;
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the written values are file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is the read order in the Parcel constructor: the string first, then
            // the profile, then the typed list. A new field must go in at the same position in
            // both places, or reading consumes the wrong bytes.
            dest.writeString(this.mlsCount);
            // writeParcelable also writes the class name, which is why the reader passes a
            // ClassLoader. A null profile is written as null and read back as null.
            dest.writeParcelable(this.userMessage, flags);
            // writeTypedList writes the size and then each item's fields without class names. A
            // null list is recorded as -1, and createTypedArrayList reads it back as null.
            dest.writeTypedList(this.userCert);
        }

        protected DataChild(Parcel in) {
            this.mlsCount = in.readString();
            this.userMessage = in.readParcelable(UserMessageChild.class.getClassLoader());
            // This uses UserCertChild.CREATOR directly, matching writeTypedList, which stored no
            // class names.
            this.userCert = in.createTypedArrayList(UserCertChild.CREATOR);
        }

        /**
         * Parcel code looks up this public static field by the name CREATOR to rebuild a
         * DataChild, so the name must not change.
         */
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

        public static class UserMessageChild implements Parcelable {
            private String nick_name;
            private String phone;
            private String avatar;
            private String gender;
            private String birthday;
            private String home_address;
            private String worke_address;
            /**
             * is_inspector is boxed so it can be null; the parcel code therefore uses writeValue
             * and readValue, which keep a null, instead of writeInt.
             */
            private Integer is_inspector;
            /**
             * volunteer_state is primitive, so a missing value reads as 0, and it is written with
             * writeInt.
             */
            private int volunteer_state;
            private String volunteer_remark;

            public String getNick_name() {
                return nick_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAvatar() {
                return avatar;
            }

            /**
             * This is the only setter in the tree; it lets a caller replace the picture path on an
             * object it already holds.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getGender() {
                return gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getHome_address() {
                return home_address;
            }

            public String getWorke_address() {
                return worke_address;
            }

            public Integer getIs_inspector() {
                return is_inspector;
            }

            public int getVolunteer_state() {
                return volunteer_state;
            }

            public String getVolunteer_remark() {
                return volunteer_remark;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // These ten values are written in a fixed order that the Parcel constructor below
                // reads back one for one. Inserting a field in only one of the two places shifts
                // every later value.
                dest.writeString(this.nick_name);
                dest.writeString(this.phone);
                dest.writeString(this.avatar);
                dest.writeString(this.gender);
                dest.writeString(this.birthday);
                dest.writeString(this.home_address);
                dest.writeString(this.worke_address);
                // writeValue writes a type tag before the number, so a null Integer round-trips as
                // null instead of failing on unboxing.
                dest.writeValue(this.is_inspector);
                dest.writeInt(this.volunteer_state);
                dest.writeString(this.volunteer_remark);
            }

            protected UserMessageChild(Parcel in) {
                this.nick_name = in.readString();
                this.phone = in.readString();
                this.avatar = in.readString();
                this.gender = in.readString();
                this.birthday = in.readString();
                this.home_address = in.readString();
                this.worke_address = in.readString();
                // readValue returns Object, so the cast is needed; it yields null when a null was
                // written.
                this.is_inspector = (Integer) in.readValue(Integer.class.getClassLoader());
                this.volunteer_state = in.readInt();
                this.volunteer_remark = in.readString();
            }

            public static final Parcelable.Creator<UserMessageChild> CREATOR = new Parcelable.Creator<UserMessageChild>() {
                @Override
                public UserMessageChild createFromParcel(Parcel source) {
                    return new UserMessageChild(source);
                }

                @Override
                public UserMessageChild[] newArray(int size) {
                    return new UserMessageChild[size];
                }
            };
        }

        /**
         * A certificate: img holds "front,back" server paths. state 2 means it may be edited.
         */
        public static class UserCertChild implements Parcelable {
            private Integer id;
            private String type;
            private String img;
            private String cert_start_time;
            private String cert_end_time;
            /**
             * state is primitive, so a missing state reads as 0, which is not the editable value.
             */
            private int state;

            public Integer getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getImg() {
                return img;
            }

            public String getCert_start_time() {
                return cert_start_time;
            }

            public String getCert_end_time() {
                return cert_end_time;
            }

            public int getState() {
                return state;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This follows the same order as the Parcel constructor below: id, type, img, the
                // two times, then state.
                dest.writeValue(this.id);
                dest.writeString(this.type);
                dest.writeString(this.img);
                dest.writeString(this.cert_start_time);
                dest.writeString(this.cert_end_time);
                dest.writeInt(this.state);
            }

            protected UserCertChild(Parcel in) {
                // The cast back to Integer mirrors writeValue above and gives null if a null id
                // was written.
                this.id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.type = in.readString();
                this.img = in.readString();
                this.cert_start_time = in.readString();
                this.cert_end_time = in.readString();
                this.state = in.readInt();
            }

            /**
             * The outer createTypedArrayList uses this to build each list item.
             */
            public static final Parcelable.Creator<UserCertChild> CREATOR = new Parcelable.Creator<UserCertChild>() {
                @Override
                public UserCertChild createFromParcel(Parcel source) {
                    return new UserCertChild(source);
                }

                @Override
                public UserCertChild[] newArray(int size) {
                    return new UserCertChild[size];
                }
            };
        }
    }
}
