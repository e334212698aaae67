/*
 * Holds a response envelope with a status code, a message and one DataChild payload. The payload
 * groups an event record, a list of detail sections, a user record and an injury record. Every
 * nested type implements Android's Parcelable, so it can be packed into a Parcel and rebuilt from
 * it. In every nested type, writeToParcel writes fields in a fixed order and the Parcel
 * constructor reads them back in exactly that order. Nullable Integer fields travel as a presence
 * byte, followed by the int only when a value exists. The outer envelope is not Parcelable, so
 * only the DataChild part can cross a Parcel boundary.
 */
package com.md.yuhetong.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Describe：赛事详情data
 */

public class EventDetailsData {



    /**
     * Boxed Integer, so it is null when never set; callers that compare it to an int unbox it and
     * get a NullPointerException on null.
     */
    private Integer code;
    /**
     * The payload object; it stays null until setData is called, and getData hands back this same
     * reference rather than a copy.
     */
    private DataChild data;
    /**
     * Message text carried next to the code; nothing in this class reads or checks it.
     */
    private String msg;

    /**
     * Returns the stored Integer as is, which may be null.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataChild getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference; the previous DataChild is not merged with the new one.
     */
    public void setData(DataChild data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Bundles the four parts of the payload and is the unit that actually moves through a Parcel.
     * Its only declared constructor takes a Parcel, so instances come from CREATOR or from code
     * that can reach a protected constructor.
     */
    public static class DataChild  implements Parcelable {

        /**
         * Any of these four fields may be null; the parcel methods carry a null through and
         * restore it as null.
         */
        private MarathonChild marathon;
        private List<MarathonDetailsChild> marathonDetails;
        private UserInjuryChild userInjury;
        private MarathonUserChild marathonUser;

        /**
         * Reads in the write order: marathon, the details list, the user, then the injury record.
         * The field declarations put userInjury before marathonUser, but only the order in
         * writeToParcel matters. Swapping two reads would hand one type's bytes to another type's
         * CREATOR and fail or corrupt data.
         */
        protected DataChild(Parcel in) {
            // readParcelable is given the concrete class's loader so it can find the nested
            // CREATOR named in the parcel; a null written by writeParcelable reads back as null.
            marathon = in.readParcelable(MarathonChild.class.getClassLoader());
            // createTypedArrayList uses the element CREATOR directly, because writeTypedList
            // stores no class names. A list written as null comes back null, and an empty list
            // comes back as an empty list.
            marathonDetails = in.createTypedArrayList(MarathonDetailsChild.CREATOR);
            marathonUser = in.readParcelable(MarathonUserChild.class.getClassLoader());
            userInjury = in.readParcelable(UserInjuryChild.class.getClassLoader());
        }



        public MarathonChild getMarathon() {
            return marathon;
        }

        public void setMarathon(MarathonChild marathon) {
            this.marathon = marathon;
        }

        /**
         * Returns the live list; adding or removing entries through it changes this object.
         */
        public List<MarathonDetailsChild> getMarathonDetails() {
            return marathonDetails;
        }

        public void setMarathonDetails(List<MarathonDetailsChild> marathonDetails) {
            this.marathonDetails = marathonDetails;
        }

        public MarathonUserChild getMarathonUser() {
            return marathonUser;
        }

        public void setMarathonUser(MarathonUserChild marathonUser) {
            this.marathonUser = marathonUser;
        }

        public UserInjuryChild getUserInjury() {
            return userInjury;
        }

        public void setUserInjury(UserInjuryChild userInjury) {
            this.userInjury = userInjury;
        }

        /**
         * Each value written here must be read back at the same position in the Parcel
         * constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the class name before the object, which is what lets
            // readParcelable locate the right CREATOR; the flags are passed down unchanged.
            dest.writeParcelable(marathon, flags);
            // Writes a count and then each element without class names, so the reader must know
            // the element type; the List<MarathonDetailsChild> type keeps that consistent.
            dest.writeTypedList(marathonDetails);
            dest.writeParcelable(marathonUser, flags);
            dest.writeParcelable(userInjury, flags);
        }

        @Override
        public int describeContents() {
            // Zero tells the framework that none of these objects carry file descriptors.
            return 0;
        }

        /**
         * The framework finds this field by the exact name CREATOR through reflection; renaming it
         * or making it non-static breaks unparceling.
         */
        public static final Creator<DataChild> CREATOR = new Creator<DataChild>() {
            @Override
            public DataChild createFromParcel(Parcel in) {
                return new DataChild(in);
            }

            @Override
            public DataChild[] newArray(int size) {
                // Returns an array of the given size whose slots are all null; the framework fills
                // it.
                return new DataChild[size];
            }
        };

        /**
         * Event record in which every field is a String except mls_id. Coordinates and times are
         * kept as raw strings, so callers must parse them before doing arithmetic or comparisons.
         */
        public static class MarathonChild implements Parcelable {

            private String admin_user_id;
            private String lat;
            private String lng;
            private String mls_address;
            private String mls_cover_img;
            private String mls_end_time;
            private Integer mls_id;
            private String mls_img;
            private String mls_name;
            private String mls_short_name;
            private String mls_start_time;
            private String mls_type;
            private String mls_type_name;
            private String safeguard_key;
            private String sos_phone;

            /**
             * Reads six strings, then the optional id, then eight more strings. The order must
             * match writeToParcel field for field.
             */
            protected MarathonChild(Parcel in) {
                admin_user_id = in.readString();
                lat = in.readString();
                lng = in.readString();
                mls_address = in.readString();
                mls_cover_img = in.readString();
                mls_end_time = in.readString();
                // A presence byte comes before the id. For example, mls_id 42 is written as byte 1
                // then int 42, while null is written as byte 0 alone. Reading an int after a 0
                // would take the first byte of mls_img and misalign every later string.
                if (in.readByte() == 0) {
                    mls_id = null;
                } else {
                    mls_id = in.readInt();
                }
                mls_img = in.readString();
                mls_name = in.readString();
                mls_short_name = in.readString();
                mls_start_time = in.readString();
                mls_type = in.readString();
                mls_type_name = in.readString();
                safeguard_key = in.readString();
                sos_phone = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Strings can be null; writeString handles null itself, so the string fields need
                // no presence byte.
                dest.writeString(admin_user_id);
                dest.writeString(lat);
                dest.writeString(lng);
                dest.writeString(mls_address);
                dest.writeString(mls_cover_img);
                dest.writeString(mls_end_time);
                // This is the write side of the presence byte read in the constructor: 0 with no
                // int for null, 1 followed by the value otherwise.
                if (mls_id == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(mls_id);
                }
                dest.writeString(mls_img);
                dest.writeString(mls_name);
                dest.writeString(mls_short_name);
                dest.writeString(mls_start_time);
                dest.writeString(mls_type);
                dest.writeString(mls_type_name);
                dest.writeString(safeguard_key);
                dest.writeString(sos_phone);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Rebuilds a MarathonChild through the protected constructor; the class has no public
             * constructor.
             */
            public static final Creator<MarathonChild> CREATOR = new Creator<MarathonChild>() {
                @Override
                public MarathonChild createFromParcel(Parcel in) {
                    return new MarathonChild(in);
                }

                @Override
                public MarathonChild[] newArray(int size) {
                    return new MarathonChild[size];
                }
            };

            public String getAdmin_user_id() {
                return admin_user_id;
            }

            public void setAdmin_user_id(String admin_user_id) {
                this.admin_user_id = admin_user_id;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getMls_address() {
                return mls_address;
            }

            public void setMls_address(String mls_address) {
                this.mls_address = mls_address;
            }

            public String getMls_cover_img() {
                return mls_cover_img;
            }

            public void setMls_cover_img(String mls_cover_img) {
                this.mls_cover_img = mls_cover_img;
            }

            public String getMls_end_time() {
                return mls_end_time;
            }

            public void setMls_end_time(String mls_end_time) {
                this.mls_end_time = mls_end_time;
            }

            /**
             * Returns the boxed id; null means no id was set or a 0 presence byte was read.
             */
            public Integer getMls_id() {
                return mls_id;
            }

            public void setMls_id(Integer mls_id) {
                this.mls_id = mls_id;
            }

            public String getMls_img() {
                return mls_img;
            }

            public void setMls_img(String mls_img) {
                this.mls_img = mls_img;
            }

            public String getMls_name() {
                return mls_name;
            }

            public void setMls_name(String mls_name) {
                this.mls_name = mls_name;
            }

            public String getMls_short_name() {
                return mls_short_name;
            }

            public void setMls_short_name(String mls_short_name) {
                this.mls_short_name = mls_short_name;
            }

            public String getMls_start_time() {
                return mls_start_time;
            }

            public void setMls_start_time(String mls_start_time) {
                this.mls_start_time = mls_start_time;
            }

            public String getMls_type() {
                return mls_type;
            }

            public void setMls_type(String mls_type) {
                this.mls_type = mls_type;
            }

            public String getMls_type_name() {
                return mls_type_name;
            }

            public void setMls_type_name(String mls_type_name) {
                this.mls_type_name = mls_type_name;
            }

            /**
             * Plain accessor; the value is stored and parceled as an opaque string, with no checks
             * applied.
             */
            public String getSafeguard_key() {
                return safeguard_key;
            }

            public void setSafeguard_key(String safeguard_key) {
                this.safeguard_key = safeguard_key;
            }

            public String getSos_phone() {
                return sos_phone;
            }

            public void setSos_phone(String sos_phone) {
                this.sos_phone = sos_phone;
            }
        }

        /**
         * One detail section tied to an event by mls_id. Two of its fields are nullable Integers,
         * each with its own presence byte in the Parcel.
         */
        public static class MarathonDetailsChild implements Parcelable {
            /**
             * fwb_key  介绍的内容
             * id       里面的id
             * mls_id   赛事id
             * pic      图片
             * sort     序号
             * subheading 副标题
             */

            protected MarathonDetailsChild(Parcel in) {
                // The constructor comes before the field declarations, which Java allows. Reads go
                // in write order: fwb_key, id, mls_id, pic, sort, subheading, title.
                fwb_key = in.readString();
                // The id and mls_id each have an independent presence byte. If both are null, the
                // parcel holds two 0 bytes and no ints.
                if (in.readByte() == 0) {
                    id = null;
                } else {
                    id = in.readInt();
                }
                if (in.readByte() == 0) {
                    mls_id = null;
                } else {
                    mls_id = in.readInt();
                }
                pic = in.readString();
                // The sort value is a String, so comparing it as text puts "10" before "9" unless
                // it is parsed to a number first.
                sort = in.readString();
                subheading = in.readString();
                // Title is read last, matching its last place in writeToParcel, although it is
                // declared after mls_id.
                title = in.readString();
            }



            /**
             * Declaration order here has no effect on parceling; only the sequence in
             * writeToParcel and the constructor counts.
             */
            private String fwb_key;
            private Integer id;
            private String pic;
            private String sort;
            private String subheading;
            private Integer mls_id;
            private String title;

            public String getFwb_key() {
                return fwb_key;
            }

            public void setFwb_key(String fwb_key) {
                this.fwb_key = fwb_key;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            /**
             * Event id this section belongs to; it may be null, so unboxing it needs a null check.
             */
            public Integer getMls_id() {
                return mls_id;
            }

            public void setMls_id(Integer mls_id) {
                this.mls_id = mls_id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            /**
             * Returns the raw sort text as received, without parsing.
             */
            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getSubheading() {
                return subheading;
            }

            public void setSubheading(String subheading) {
                this.subheading = subheading;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Writes the fields in the order fwb_key, id, mls_id, pic, sort, subheading, title.
             * Any new field must go at the same place here and in the constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(fwb_key);
                // For example, id 5 with a null mls_id writes byte 1, int 5, then byte 0.
                if (id == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(id);
                }
                if (mls_id == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(mls_id);
                }
                dest.writeString(pic);
                dest.writeString(sort);
                dest.writeString(subheading);
                dest.writeString(title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Needed by createTypedArrayList in DataChild, which builds list elements through this
             * CREATOR.
             */
            public static final Creator<MarathonDetailsChild> CREATOR = new Creator<MarathonDetailsChild>() {
                @Override
                public MarathonDetailsChild createFromParcel(Parcel in) {
                    return new MarathonDetailsChild(in);
                }

                @Override
                public MarathonDetailsChild[] newArray(int size) {
                    return new MarathonDetailsChild[size];
                }
            };
        }


        /**
         * Per-user record for the event. Its flag-like fields such as is_checkin, is_online and
         * needExamine are Strings, so callers compare text rather than booleans. It holds two
         * nullable Integers, mls_id and role_id.
         */
        public static class MarathonUserChild implements Parcelable
        {

            private String exam_state;
            private String is_checkin;
            private String is_online;
            private String lat;
            private String lng;
            private Integer mls_id;
            private String name;
            private String avatar; // 头像
            private String needExamine;
            private String ocr_url;
            private String orc_res;
            private String phone;
            private String position;
            private Integer role_id;
            private String role_name;
            private String tmp_name;
            private String tmp_phone;
            private String worker_code;

            /**
             * The parcel layout is five strings, optional mls_id, seven strings, optional role_id,
             * then four strings.
             */
            protected MarathonUserChild(Parcel in) {
                exam_state = in.readString();
                is_checkin = in.readString();
                is_online = in.readString();
                lat = in.readString();
                lng = in.readString();
                // The mls_id presence byte sits right after lng; a null here adds just one byte to
                // the stream.
                if (in.readByte() == 0) {
                    mls_id = null;
                } else {
                    mls_id = in.readInt();
                }
                name = in.readString();
                avatar = in.readString();
                needExamine = in.readString();
                ocr_url = in.readString();
                orc_res = in.readString();
                phone = in.readString();
                position = in.readString();
                // The role_id has its own presence byte after position. For example, role_id 3
                // writes byte 1 then int 3, and null writes byte 0 only.
                if (in.readByte() == 0) {
                    role_id = null;
                } else {
                    role_id = in.readInt();
                }
                role_name = in.readString();
                tmp_name = in.readString();
                tmp_phone = in.readString();
                worker_code = in.readString();
            }

            /**
             * Mirrors the constructor exactly: adding, removing or reordering a write without the
             * matching read shifts every later field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(exam_state);
                dest.writeString(is_checkin);
                dest.writeString(is_online);
                dest.writeString(lat);
                dest.writeString(lng);
                if (mls_id == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(mls_id);
                }
                dest.writeString(name);
                // The avatar is parceled right after name, in the same place the constructor reads
                // it.
                dest.writeString(avatar);
                dest.writeString(needExamine);
                dest.writeString(ocr_url);
                dest.writeString(orc_res);
                dest.writeString(phone);
                dest.writeString(position);
                // Writes the presence byte for role_id, paired with the check in the constructor.
                if (role_id == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(role_id);
                }
                dest.writeString(role_name);
                dest.writeString(tmp_name);
                dest.writeString(tmp_phone);
                dest.writeString(worker_code);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by DataChild's readParcelable once the parcel names this class.
             */
            public static final Creator<MarathonUserChild> CREATOR = new Creator<MarathonUserChild>() {
                @Override
                public MarathonUserChild createFromParcel(Parcel in) {
                    return new MarathonUserChild(in);
                }

                @Override
                public MarathonUserChild[] newArray(int size) {
                    return new MarathonUserChild[size];
                }
            };

            public String getExam_state() {
                return exam_state;
            }

            public void setExam_state(String exam_state) {
                this.exam_state = exam_state;
            }

            public String getIs_checkin() {
                return is_checkin;
            }

            public void setIs_checkin(String is_checkin) {
                this.is_checkin = is_checkin;
            }

            public String getIs_online() {
                return is_online;
            }

            public void setIs_online(String is_online) {
                this.is_online = is_online;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            /**
             * Boxed and nullable; it comes from the presence-byte read in the constructor.
             */
            public Integer getMls_id() {
                return mls_id;
            }

            public void setMls_id(Integer mls_id) {
                this.mls_id = mls_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNeedExamine() {
                return needExamine;
            }

            public void setNeedExamine(String needExamine) {
                this.needExamine = needExamine;
            }

            public String getOcr_url() {
                return ocr_url;
            }

            public void setOcr_url(String ocr_url) {
                this.ocr_url = ocr_url;
            }

            public String getOrc_res() {
                return orc_res;
            }

            public void setOrc_res(String orc_res) {
                this.orc_res = orc_res;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            /**
             * Returns null when no role id was written, so unboxing it without a check throws.
             */
            public Integer getRole_id() {
                return role_id;
            }

            public void setRole_id(Integer role_id) {
                this.role_id = role_id;
            }

            public String getRole_name() {
                return role_name;
            }

            public void setRole_name(String role_name) {
                this.role_name = role_name;
            }

            public String getTmp_name() {
                return tmp_name;
            }

            public void setTmp_name(String tmp_name) {
                this.tmp_name = tmp_name;
            }

            public String getTmp_phone() {
                return tmp_phone;
            }

            public void setTmp_phone(String tmp_phone) {
                this.tmp_phone = tmp_phone;
            }

            /**
             * Last field in the parcel layout; any new trailing field must follow it on both the
             * write and read sides.
             */
            public String getWorker_code() {
                return worker_code;
            }

            public void setWorker_code(String worker_code) {
                this.worker_code = worker_code;
            }
        }

        /**
         * Injury record with four nullable Integers, id, mls_id, operation_type and injury_state,
         * each parceled behind its own presence byte. Times and coordinates stay as strings.
         */
        public static class UserInjuryChild implements Parcelable {

            private Integer id;
            private Integer mls_id;
            private String runner_pos;
            private String runner_num;
            private String lng;
            private String lat;
            private String injury_type;
            private Integer operation_type;
            private Integer injury_state;
            private String create_time;
            private String end_time;

            /**
             * The order is id, mls_id, five strings, operation_type, injury_state, then two
             * strings.
             */
            protected UserInjuryChild(Parcel in) {
                // For example, id 7, a null mls_id, operation_type 2 and a null injury_state read
                // as byte 1 and int 7, then byte 0, then five strings, then byte 1 and int 2, then
                // byte 0, then two strings.
                if (in.readByte() == 0) {
                    id = null;
                } else {
                    id = in.readInt();
                }
                if (in.readByte() == 0) {
                    mls_id = null;
                } else {
                    mls_id = in.readInt();
                }
                runner_pos = in.readString();
                runner_num = in.readString();
                lng = in.readString();
                lat = in.readString();
                injury_type = in.readString();
                // The two Integers after injury_type are read back to back, each with its own
                // presence byte, so a missing byte check on either would misplace create_time.
                if (in.readByte() == 0) {
                    operation_type = null;
                } else {
                    operation_type = in.readInt();
                }
                if (in.readByte() == 0) {
                    injury_state = null;
                } else {
                    injury_state = in.readInt();
                }
                create_time = in.readString();
                end_time = in.readString();
            }

            /**
             * Writes the same sequence the constructor reads: a presence byte, plus the int when
             * present, for each Integer, and writeString for each String.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (id == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(id);
                }
                if (mls_id == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(mls_id);
                }
                dest.writeString(runner_pos);
                dest.writeString(runner_num);
                dest.writeString(lng);
                dest.writeString(lat);
                dest.writeString(injury_type);
                // The null test decides whether the int follows; writing a null Integer through
                // writeInt would throw on unboxing, and the byte avoids that.
                if (operation_type == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(operation_type);
                }
                if (injury_state == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(injury_state);
                }
                dest.writeString(create_time);
                dest.writeString(end_time);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Called by DataChild's readParcelable when the parcel names this class.
             */
            public static final Creator<UserInjuryChild> CREATOR = new Creator<UserInjuryChild>() {
                @Override
                public UserInjuryChild createFromParcel(Parcel in) {
                    return new UserInjuryChild(in);
                }

                @Override
                public UserInjuryChild[] newArray(int size) {
                    return new UserInjuryChild[size];
                }
            };

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getMls_id() {
                return mls_id;
            }

            public void setMls_id(Integer mls_id) {
                this.mls_id = mls_id;
            }

            public String getRunner_pos() {
                return runner_pos;
            }

            public void setRunner_pos(String runner_pos) {
                this.runner_pos = runner_pos;
            }

            public String getRunner_num() {
                return runner_num;
            }

            public void setRunner_num(String runner_num) {
                this.runner_num = runner_num;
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

            public String getInjury_type() {
                return injury_type;
            }

            public void setInjury_type(String injury_type) {
                this.injury_type = injury_type;
            }

            /**
             * May be null; the presence byte in the parcel keeps null distinct from 0.
             */
            public Integer getOperation_type() {
                return operation_type;
            }

            public void setOperation_type(Integer operation_type) {
                this.operation_type = operation_type;
            }

            /**
             * Boxed state value; null survives a Parcel round trip instead of turning into 0.
             */
            public Integer getInjury_state() {
                return injury_state;
            }

            public void setInjury_state(Integer injury_state) {
                this.injury_state = injury_state;
            }

            /**
             * The raw creation time string, kept without parsing or format checks.
             */
            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            /**
             * Also a raw string; nothing here compares it with create_time or checks that it comes
             * later.
             */
            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
