/*
 * Holds a response with an Integer code, a message and one detail record for a location, and lets
 * that record travel through an Android Parcel. The record keeps an Integer id and twenty-three
 * String fields. writeToParcel writes them in one fixed order and the Parcel constructor reads
 * them back in that same order, with a marker byte in front of id so that a null id survives the
 * round trip. CREATOR is what the platform calls to rebuild records. The outer holder is not
 * Parcelable, so only the record can be put into a Parcel this way.
 */
package com.md.yuhetong.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the nested DataChild implements Parcelable; code that must put this data into a Parcel
 * sends getData(), not this object.
 */
public class SosAedDetailsDataBean {

    private Integer code;
    private DataChild data;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataChild getData() {
        return data;
    }

    public void setData(DataChild data) {
        this.data = data;
    }

    /**
     * The only constructor takes a Parcel, so the class has no implicit no-argument constructor;
     * outside this package and its subclasses, instances come from CREATOR.
     */
    public static class DataChild implements Parcelable {

        /**
         * The only boxed numeric field, and the only one that needs the null marker byte when
         * parcelled.
         */
        private Integer id;
        private String lng;
        private String lat;
        private String address;
        private String address_detail;
        private String owner;
        private String update_time;
        private String owner_phone;
        private String open_week;
        private String open_start_time;
        private String open_end_time;
        private String open_other_time;
        private String inspector_nickname;
        private String inspector_phone;
        private String aed_img;
        /**
         * Flags such as is_rack and is_packet are Strings, not booleans; nothing here limits which
         * values they may hold.
         */
        private String is_rack;
        private String is_packet;
        private String comment;
        /**
         * These fields use camelCase while the rest use underscores, and each accessor follows its
         * own field's spelling.
         */
        private String aedBrand;
        private String aedSerialNumber;
        private String batteryExpiration;
        private String electrodeExpiration;
        private String adcode;
        /**
         * Kept as a String like the coordinates; any numeric comparison needs a parse first.
         */
        private String distance;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        public String getOpen_week() {
            return open_week;
        }

        public void setOpen_week(String open_week) {
            this.open_week = open_week;
        }

        public String getOpen_start_time() {
            return open_start_time;
        }

        public void setOpen_start_time(String open_start_time) {
            this.open_start_time = open_start_time;
        }

        public String getOpen_end_time() {
            return open_end_time;
        }

        public void setOpen_end_time(String open_end_time) {
            this.open_end_time = open_end_time;
        }

        public String getOpen_other_time() {
            return open_other_time;
        }

        public void setOpen_other_time(String open_other_time) {
            this.open_other_time = open_other_time;
        }

        public String getInspector_nickname() {
            return inspector_nickname;
        }

        public void setInspector_nickname(String inspector_nickname) {
            this.inspector_nickname = inspector_nickname;
        }

        public String getInspector_phone() {
            return inspector_phone;
        }

        public void setInspector_phone(String inspector_phone) {
            this.inspector_phone = inspector_phone;
        }

        public String getAed_img() {
            return aed_img;
        }

        public void setAed_img(String aed_img) {
            this.aed_img = aed_img;
        }

        public String getIs_rack() {
            return is_rack;
        }

        public void setIs_rack(String is_rack) {
            this.is_rack = is_rack;
        }

        public String getIs_packet() {
            return is_packet;
        }

        public void setIs_packet(String is_packet) {
            this.is_packet = is_packet;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAedBrand() {
            return aedBrand;
        }

        public void setAedBrand(String aedBrand) {
            this.aedBrand = aedBrand;
        }

        public String getAedSerialNumber() {
            return aedSerialNumber;
        }

        public void setAedSerialNumber(String aedSerialNumber) {
            this.aedSerialNumber = aedSerialNumber;
        }

        public String getBatteryExpiration() {
            return batteryExpiration;
        }

        public void setBatteryExpiration(String batteryExpiration) {
            this.batteryExpiration = batteryExpiration;
        }

        public String getElectrodeExpiration() {
            return electrodeExpiration;
        }

        public void setElectrodeExpiration(String electrodeExpiration) {
            this.electrodeExpiration = electrodeExpiration;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        @Override
        public int describeContents() {
            // Returns 0 to say the record holds no file descriptors or other special objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeInt takes a primitive, and unboxing a null id would throw, so a flag
            // byte goes first. Example: id 42 writes byte 1 then int 42, while a null id writes
            // only byte 0 and nothing else.
            if (this.id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.id);
            }
            // Strings follow in field order. writeString accepts null, so they need no flag.
            // Adding, removing or reordering a line here without the same change in the
            // constructor shifts every later value.
            dest.writeString(this.lng);
            dest.writeString(this.lat);
            dest.writeString(this.address);
            dest.writeString(this.address_detail);
            dest.writeString(this.owner);
            dest.writeString(this.update_time);
            dest.writeString(this.owner_phone);
            dest.writeString(this.open_week);
            dest.writeString(this.open_start_time);
            dest.writeString(this.open_end_time);
            dest.writeString(this.open_other_time);
            dest.writeString(this.inspector_nickname);
            dest.writeString(this.inspector_phone);
            dest.writeString(this.aed_img);
            dest.writeString(this.is_rack);
            dest.writeString(this.is_packet);
            dest.writeString(this.comment);
            dest.writeString(this.aedBrand);
            dest.writeString(this.aedSerialNumber);
            dest.writeString(this.batteryExpiration);
            dest.writeString(this.electrodeExpiration);
            dest.writeString(this.adcode);
            dest.writeString(this.distance);
        }

        /**
         * Must read in exactly the order writeToParcel writes. Because all the remaining fields
         * are Strings, swapping two lines causes no error; it just exchanges their values.
         */
        protected DataChild(Parcel in) {
            // Reads the flag written by writeToParcel: 0 means no int follows and id stays null,
            // while any other byte means an int follows. The writer only ever emits 0 or 1.
            if (in.readByte() == 0) {
                this.id = null;
            } else {
                this.id = in.readInt();
            }
            this.lng = in.readString();
            this.lat = in.readString();
            this.address = in.readString();
            this.address_detail = in.readString();
            this.owner = in.readString();
            this.update_time = in.readString();
            this.owner_phone = in.readString();
            this.open_week = in.readString();
            this.open_start_time = in.readString();
            this.open_end_time = in.readString();
            this.open_other_time = in.readString();
            this.inspector_nickname = in.readString();
            this.inspector_phone = in.readString();
            this.aed_img = in.readString();
            this.is_rack = in.readString();
            this.is_packet = in.readString();
            this.comment = in.readString();
            this.aedBrand = in.readString();
            this.aedSerialNumber = in.readString();
            this.batteryExpiration = in.readString();
            this.electrodeExpiration = in.readString();
            this.adcode = in.readString();
            this.distance = in.readString();
        }

        /**
         * Must be public, static, final and named CREATOR; the platform finds it by that name to
         * rebuild DataChild objects from a Parcel.
         */
        public static final Parcelable.Creator<DataChild> CREATOR = new Parcelable.Creator<DataChild>() {
            @Override
            public DataChild createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, so the read order lives in one place.
                return new DataChild(source);
            }

            @Override
            public DataChild[] newArray(int size) {
                // Returns an array of nulls of the requested size; the platform fills it when
                // reading arrays of these records.
                return new DataChild[size];
            }
        };
    }
}
