/*
 * Holds one response: a text message, an Integer code and a nested data object, which groups three
 * plain holders. One holds string keys, one holds per-item status strings, and one holds a single
 * user's states, grades, study values and item values. Nothing here parses, checks or links the
 * parts. Callers walk getData() and then getConfig(), getWorkerConfig() or getUserMessage(), and
 * any step can yield null because no constructor fills a field. The thirteen item names repeat
 * between the status holder (goods_X_status) and the user record (goods_X), so any pairing of the
 * two is done by name outside these classes.
 */
package com.md.yuhetong.common.bean;

/**
 * Getters hand back the same references the setters stored, so a DataChild shared between two
 * envelopes shows any change made through either one.
 */
public class AssessmentConfigDataBean {
    private String msg;
    /**
     * Boxed Integer, so an envelope whose code was never set holds null. Comparing it with an int
     * literal unboxes it and throws NullPointerException on null, so test for null first.
     */
    private Integer code;
    /**
     * Stays null until setData runs, so getData().getConfig() fails on an envelope without data.
     */
    private DataChild data;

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

    /**
     * Returns the stored child itself rather than a copy; changes made through it change this
     * envelope's data.
     */
    public DataChild getData() {
        return data;
    }

    public void setData(DataChild data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built without an outer instance. Its three children are
     * independent: any of them can be null while the others are set.
     */
    public static class DataChild{
        /**
         * Keys for the assessment sections; null when the response had no config part.
         */
        private ConfigChild config;
        /**
         * Item status strings; null when absent.
         */
        private WorkerConfigChild workerConfig;
        /**
         * The current user's record; null when absent.
         */
        private UserMessageChild userMessage;

        public ConfigChild getConfig() {
            return config;
        }

        public void setConfig(ConfigChild config) {
            this.config = config;
        }

        public WorkerConfigChild getWorkerConfig() {
            return workerConfig;
        }

        public void setWorkerConfig(WorkerConfigChild workerConfig) {
            this.workerConfig = workerConfig;
        }

        public UserMessageChild getUserMessage() {
            return userMessage;
        }

        public void setUserMessage(UserMessageChild userMessage) {
            this.userMessage = userMessage;
        }

        /**
         * Seven independent strings. Three e/l pairs share their prefixes (aid, match_intro,
         * tool_usage) with the state/grade/study groups in UserMessageChild. safeguard_key stands
         * alone, and app_useage has no key pair here.
         */
        public static class ConfigChild{
            /**
             * The only key without an e/l pair.
             */
            private String safeguard_key;
            /**
             * Paired with aid_lkey below; each keeps its own value and setting one leaves the
             * other untouched.
             */
            private String aid_ekey;
            private String aid_lkey;
            /**
             * Pair for the match_intro section, matching match_intro_state/grade/study in
             * UserMessageChild by prefix only.
             */
            private String match_intro_ekey;
            private String match_intro_lkey;
            /**
             * Pair for the tool_usage section, matching the tool_usage group in UserMessageChild
             * by prefix only.
             */
            private String tool_usage_ekey;
            private String tool_usage_lkey;

            /**
             * The accessors are declared in reverse field order, so find them by name rather than
             * by position.
             */
            public String getTool_usage_lkey() {
                return tool_usage_lkey;
            }

            /**
             * Stores the value as given, with no trimming or null check; the same holds for every
             * setter in this class.
             */
            public void setTool_usage_lkey(String tool_usage_lkey) {
                this.tool_usage_lkey = tool_usage_lkey;
            }

            public String getTool_usage_ekey() {
                return tool_usage_ekey;
            }

            public void setTool_usage_ekey(String tool_usage_ekey) {
                this.tool_usage_ekey = tool_usage_ekey;
            }

            public String getMatch_intro_lkey() {
                return match_intro_lkey;
            }

            public void setMatch_intro_lkey(String match_intro_lkey) {
                this.match_intro_lkey = match_intro_lkey;
            }

            public String getMatch_intro_ekey() {
                return match_intro_ekey;
            }

            public void setMatch_intro_ekey(String match_intro_ekey) {
                this.match_intro_ekey = match_intro_ekey;
            }

            public String getAid_lkey() {
                return aid_lkey;
            }

            public void setAid_lkey(String aid_lkey) {
                this.aid_lkey = aid_lkey;
            }

            public String getAid_ekey() {
                return aid_ekey;
            }

            public void setAid_ekey(String aid_ekey) {
                this.aid_ekey = aid_ekey;
            }

            /**
             * Returns null until setSafeguard_key has run.
             */
            public String getSafeguard_key() {
                return safeguard_key;
            }

            public void setSafeguard_key(String safeguard_key) {
                this.safeguard_key = safeguard_key;
            }
        }

        /**
         * Thirteen status strings, one per item, kept raw. There is no mapping to a boolean or
         * enum, so a caller checks a status by string comparison, and null means the status was
         * never set.
         */
        public static class WorkerConfigChild{
            /**
             * First of thirteen fields named goods_X_status. Each X also appears as goods_X in
             * UserMessageChild.
             */
            private String goods_aed_status;
            private String goods_interphone_status;
            private String goods_packet_status;
            private String goods_locator_status;
            private String goods_camera_status;
            private String goods_waistcoat_status;
            /**
             * goods_wbgt_status and goods_wbgtqz_status are separate fields; setting one leaves
             * the other unchanged.
             */
            private String goods_wbgt_status;
            private String goods_wbgtqz_status;
            private String goods_stretcher_status;
            private String goods_wheelchair_status;
            private String goods_electricvehicle_status;
            private String goods_companyflag_status;
            /**
             * Last of the thirteen statuses. Adding an item means a field and accessor pair here
             * and a matching goods_ field in UserMessageChild.
             */
            private String goods_uav_status;

            /**
             * Returns the raw string; an unset status comes back as null, not as an empty string.
             */
            public String getGoods_aed_status() {
                return goods_aed_status;
            }

            public void setGoods_aed_status(String goods_aed_status) {
                this.goods_aed_status = goods_aed_status;
            }

            public String getGoods_interphone_status() {
                return goods_interphone_status;
            }

            public void setGoods_interphone_status(String goods_interphone_status) {
                this.goods_interphone_status = goods_interphone_status;
            }

            public String getGoods_packet_status() {
                return goods_packet_status;
            }

            public void setGoods_packet_status(String goods_packet_status) {
                this.goods_packet_status = goods_packet_status;
            }

            public String getGoods_locator_status() {
                return goods_locator_status;
            }

            public void setGoods_locator_status(String goods_locator_status) {
                this.goods_locator_status = goods_locator_status;
            }

            public String getGoods_camera_status() {
                return goods_camera_status;
            }

            public void setGoods_camera_status(String goods_camera_status) {
                this.goods_camera_status = goods_camera_status;
            }

            public String getGoods_waistcoat_status() {
                return goods_waistcoat_status;
            }

            public void setGoods_waistcoat_status(String goods_waistcoat_status) {
                this.goods_waistcoat_status = goods_waistcoat_status;
            }

            public String getGoods_wbgt_status() {
                return goods_wbgt_status;
            }

            public void setGoods_wbgt_status(String goods_wbgt_status) {
                this.goods_wbgt_status = goods_wbgt_status;
            }

            public String getGoods_wbgtqz_status() {
                return goods_wbgtqz_status;
            }

            public void setGoods_wbgtqz_status(String goods_wbgtqz_status) {
                this.goods_wbgtqz_status = goods_wbgtqz_status;
            }

            public String getGoods_stretcher_status() {
                return goods_stretcher_status;
            }

            public void setGoods_stretcher_status(String goods_stretcher_status) {
                this.goods_stretcher_status = goods_stretcher_status;
            }

            public String getGoods_wheelchair_status() {
                return goods_wheelchair_status;
            }

            public void setGoods_wheelchair_status(String goods_wheelchair_status) {
                this.goods_wheelchair_status = goods_wheelchair_status;
            }

            public String getGoods_electricvehicle_status() {
                return goods_electricvehicle_status;
            }

            public void setGoods_electricvehicle_status(String goods_electricvehicle_status) {
                this.goods_electricvehicle_status = goods_electricvehicle_status;
            }

            public String getGoods_companyflag_status() {
                return goods_companyflag_status;
            }

            public void setGoods_companyflag_status(String goods_companyflag_status) {
                this.goods_companyflag_status = goods_companyflag_status;
            }

            /**
             * Like the other status getters, it returns null until its setter runs.
             */
            public String getGoods_uav_status() {
                return goods_uav_status;
            }

            public void setGoods_uav_status(String goods_uav_status) {
                this.goods_uav_status = goods_uav_status;
            }
        }

        /**
         * One user's record: two Integer ids, a phone, and state/grade/study triples for four
         * sections (tool_usage, match_intro, aid, app_useage). It also holds three practical_
         * strings and thirteen goods_ values whose names match the WorkerConfigChild statuses.
         */
        public static class UserMessageChild{
            /**
             * Boxed, so a missing id stays null instead of 0.
             */
            private Integer id;
            /**
             * Integer here, while CallingLiveVideoBean keeps its mlsId as a String, so comparing
             * the two needs a conversion.
             */
            private Integer mls_id;
            /**
             * Kept as a String, so every character is preserved, including leading zeros or a plus
             * sign.
             */
            private String phone;
            /**
             * tool_usage triple: this state, the grade below and tool_usage_study further down.
             */
            private String tool_usage_state;
            private String tool_usage_grade;
            private String match_intro_state;
            private String match_intro_grade;
            /**
             * aid triple: aid_state, aid_grade and aid_study.
             */
            private String aid_state;
            private String aid_grade;
            /**
             * app_useage triple. This section has no key pair in ConfigChild.
             */
            private String app_useage_state;
            private String app_useage_grade;
            /**
             * The three practical_ strings are set and read independently; nothing ties the image
             * to the name or phone.
             */
            private String practical_img;
            private String practical_name;
            private String practical_phone;
            /**
             * The first five item values sit here; the other eight follow the study fields.
             * Together they cover the same thirteen names as the WorkerConfigChild statuses.
             */
            private String goods_aed;
            private String goods_interphone;
            private String goods_packet;
            private String goods_locator;
            private String goods_camera;
            /**
             * The study values for the four sections are grouped here, away from their state and
             * grade fields.
             */
            private String tool_usage_study;
            private String match_intro_study;
            private String aid_study;
            private String app_useage_study;
            /**
             * The remaining eight item values begin here.
             */
            private String goods_waistcoat;
            private String goods_wbgt;
            private String goods_wbgtqz;
            private String goods_stretcher;
            private String goods_wheelchair;
            private String goods_electricvehicle;
            private String goods_companyflag;
            private String goods_uav;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getTool_usage_state() {
                return tool_usage_state;
            }

            public void setTool_usage_state(String tool_usage_state) {
                this.tool_usage_state = tool_usage_state;
            }

            /**
             * Typed as Object while the field and setter are String. The value returned is the
             * stored String or null, and a caller needing String methods must cast it.
             */
            public Object getTool_usage_grade() {
                return tool_usage_grade;
            }

            public void setTool_usage_grade(String tool_usage_grade) {
                this.tool_usage_grade = tool_usage_grade;
            }

            public String getMatch_intro_state() {
                return match_intro_state;
            }

            public void setMatch_intro_state(String match_intro_state) {
                this.match_intro_state = match_intro_state;
            }

            /**
             * Typed as String, so unlike getTool_usage_grade and getAid_grade no cast is needed.
             */
            public String getMatch_intro_grade() {
                return match_intro_grade;
            }

            public void setMatch_intro_grade(String match_intro_grade) {
                this.match_intro_grade = match_intro_grade;
            }

            public String getAid_state() {
                return aid_state;
            }

            public void setAid_state(String aid_state) {
                this.aid_state = aid_state;
            }

            /**
             * Typed as Object like getTool_usage_grade. It returns the stored String or null, so
             * cast before using String methods.
             */
            public Object getAid_grade() {
                return aid_grade;
            }

            public void setAid_grade(String aid_grade) {
                this.aid_grade = aid_grade;
            }

            public String getApp_useage_state() {
                return app_useage_state;
            }

            public void setApp_useage_state(String app_useage_state) {
                this.app_useage_state = app_useage_state;
            }

            /**
             * Returns String like getMatch_intro_grade.
             */
            public String getApp_useage_grade() {
                return app_useage_grade;
            }

            public void setApp_useage_grade(String app_useage_grade) {
                this.app_useage_grade = app_useage_grade;
            }

            public String getPractical_img() {
                return practical_img;
            }

            public void setPractical_img(String practical_img) {
                this.practical_img = practical_img;
            }

            public String getPractical_name() {
                return practical_name;
            }

            public void setPractical_name(String practical_name) {
                this.practical_name = practical_name;
            }

            public String getPractical_phone() {
                return practical_phone;
            }

            public void setPractical_phone(String practical_phone) {
                this.practical_phone = practical_phone;
            }

            /**
             * Item values are raw strings; null means the value was never set.
             */
            public String getGoods_aed() {
                return goods_aed;
            }

            public void setGoods_aed(String goods_aed) {
                this.goods_aed = goods_aed;
            }

            public String getGoods_interphone() {
                return goods_interphone;
            }

            public void setGoods_interphone(String goods_interphone) {
                this.goods_interphone = goods_interphone;
            }

            public String getGoods_packet() {
                return goods_packet;
            }

            public void setGoods_packet(String goods_packet) {
                this.goods_packet = goods_packet;
            }

            public String getGoods_locator() {
                return goods_locator;
            }

            public void setGoods_locator(String goods_locator) {
                this.goods_locator = goods_locator;
            }

            public String getGoods_camera() {
                return goods_camera;
            }

            public void setGoods_camera(String goods_camera) {
                this.goods_camera = goods_camera;
            }

            /**
             * Returns null until setTool_usage_study runs; no default is filled in.
             */
            public String getTool_usage_study() {
                return tool_usage_study;
            }

            public void setTool_usage_study(String tool_usage_study) {
                this.tool_usage_study = tool_usage_study;
            }

            public String getMatch_intro_study() {
                return match_intro_study;
            }

            public void setMatch_intro_study(String match_intro_study) {
                this.match_intro_study = match_intro_study;
            }

            public String getAid_study() {
                return aid_study;
            }

            public void setAid_study(String aid_study) {
                this.aid_study = aid_study;
            }

            public String getApp_useage_study() {
                return app_useage_study;
            }

            public void setApp_useage_study(String app_useage_study) {
                this.app_useage_study = app_useage_study;
            }

            public String getGoods_waistcoat() {
                return goods_waistcoat;
            }

            public void setGoods_waistcoat(String goods_waistcoat) {
                this.goods_waistcoat = goods_waistcoat;
            }

            public String getGoods_wbgt() {
                return goods_wbgt;
            }

            public void setGoods_wbgt(String goods_wbgt) {
                this.goods_wbgt = goods_wbgt;
            }

            public String getGoods_wbgtqz() {
                return goods_wbgtqz;
            }

            public void setGoods_wbgtqz(String goods_wbgtqz) {
                this.goods_wbgtqz = goods_wbgtqz;
            }

            public String getGoods_stretcher() {
                return goods_stretcher;
            }

            public void setGoods_stretcher(String goods_stretcher) {
                this.goods_stretcher = goods_stretcher;
            }

            public String getGoods_wheelchair() {
                return goods_wheelchair;
            }

            public void setGoods_wheelchair(String goods_wheelchair) {
                this.goods_wheelchair = goods_wheelchair;
            }

            public String getGoods_electricvehicle() {
                return goods_electricvehicle;
            }

            public void setGoods_electricvehicle(String goods_electricvehicle) {
                this.goods_electricvehicle = goods_electricvehicle;
            }

            public String getGoods_companyflag() {
                return goods_companyflag;
            }

            public void setGoods_companyflag(String goods_companyflag) {
                this.goods_companyflag = goods_companyflag;
            }

            public String getGoods_uav() {
                return goods_uav;
            }

            /**
             * Last of the thirteen item setters. It stores the value as given, like every setter
             * here.
             */
            public void setGoods_uav(String goods_uav) {
                this.goods_uav = goods_uav;
            }
        }
    }
}
