/*
 * Gathers app-wide constants: agreement page addresses built on HttpConst.BASE_URL, dictionary
 * type names, event role IDs with their display names, image request codes, coordinate keys, route
 * point IDs, exam and study keys, equipment keys and customer-service items. Most values are
 * fixed, but the exam, study and safeguard keys and the role-type map are non-final statics that
 * other code can overwrite at run time. getEventsRoleTypesInfo reads that map in reverse, turning
 * a role name back into its integer key.
 */
package com.md.yuhetong.base;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ParameterConst {


//********************************************隐私政策*************************************************

    public static final String PRIVACY_AGREEMENT_URL = HttpConst.BASE_URL + "test/queryHtmlInfo?htmlKey=mjmk2be1o580";
    /**
     * Reading either agreement address initializes HttpConst first, so both follow whatever server
     * the yuhetong.server property selected at that moment; the htmlKey values are passed exactly
     * as written.
     */
    public static final String SERVICE_AGREEMENT_URL = HttpConst.BASE_URL + "test/queryHtmlInfo?htmlKey=jkqjr60jgbo0";

//********************************************Bugly*************************************************

    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

//********************************************字典名称*************************************************

    public static final String ZI_DIAN_FEEDBACK_TYPE = "yht_feedback_type";//意见类型
    public static final String ZI_DIAN_CERT_TYPE = "yht_cert_type";//证书等级
    public static final String ZI_DIAN_WORKER_BINDING_ERROR_TYPE = "mls_worker_binding_error_list";//激活码错误类型
    public static final String ZI_DIAN_WORKER_BINDING_ERROR_ROLE_TYPE = "mls_worker_binding_error_role_list";//激活码角色类型
    public static final String ZI_DIAN_INJURY_TREATMENT_TYPE = "yht_injury_treatment_type";//伤情处理类型
    public static final String ZI_DIAN_INJURY_TREATMENT_2_TYPE = "yht_injury_treatment_type2";//伤情处理类型2

    //********************************************MLS角色类型*************************************************
    public static final int ROLE_TYPE_ID_100 = 100;
    /**
     * Each numeric role ID pairs with the ROLE_TYPE_NAME constant of the same suffix, for example
     * ROLE_TYPE_ID_108 with ROLE_TYPE_NAME_108; the IDs are not consecutive, so no name can be
     * found by counting up from 100.
     */
    public static final int ROLE_TYPE_ID_101 = 101;

    public static final int ROLE_TYPE_ID_108 = 108;
    public static final int ROLE_TYPE_ID_109 = 109;
    public static final int ROLE_TYPE_ID_110 = 110;
    public static final int ROLE_TYPE_ID_111 = 111;
    public static final int ROLE_TYPE_ID_112 = 112;

    /**
     * Display names for the roles above; a lookup by name through getEventsRoleTypesInfo uses
     * TextUtils.equals, so only an exact character match finds the role.
     */
    public static final String ROLE_TYPE_NAME_100 = "急救跑者";
    public static final String ROLE_TYPE_NAME_101 = "其他人员";
    public static final String ROLE_TYPE_NAME_108 = "急救队员";
    public static final String ROLE_TYPE_NAME_109 = "医疗站志愿者";
    public static final String ROLE_TYPE_NAME_110 = "救护车志愿者";
    public static final String ROLE_TYPE_NAME_111 = "医疗观察岗";
    public static final String ROLE_TYPE_NAME_112 = "指挥人员";

//********************************************获取图片*************************************************

    public static final int REQUEST_CODE_ALBUM = 1001;
    /**
     * The two codes differ, 1001 and 1002, so a returned code tells which of the two image sources
     * was used.
     */
    public static final int REQUEST_CODE_CAMERA = 1002;

//********************************************指挥中心*************************************************
    public static final String LATITUDE = "Latitude";
    public static final String LONGITUDE = "Longitude";
//********************************************赛道点位ID*************************************************

    public static final String RACE_EVENT_ROUTE_POINTS_ID_1 = "1";
    /**
     * Route point IDs are strings, not ints, so they must be compared as text; they run from "1"
     * to "11".
     */
    public static final String RACE_EVENT_ROUTE_POINTS_ID_2 = "2";
    public static final String RACE_EVENT_ROUTE_POINTS_ID_3 = "3";
    public static final String RACE_EVENT_ROUTE_POINTS_ID_4 = "4";
    public static final String RACE_EVENT_ROUTE_POINTS_ID_5 = "5";
    public static final String RACE_EVENT_ROUTE_POINTS_ID_6 = "6";
    public static final String RACE_EVENT_ROUTE_POINTS_ID_7 = "7";
    public static final String RACE_EVENT_ROUTE_POINTS_ID_8 = "8";
    public static final String RACE_EVENT_ROUTE_POINTS_ID_9 = "9";
    public static final String RACE_EVENT_ROUTE_POINTS_ID_10 = "10";
    public static final String RACE_EVENT_ROUTE_POINTS_ID_11 = "11";
//********************************************考核和学习key*************************************************

    public static String KAO_HE_KEY_JI_JIU = "";//急救理论考核key
    /**
     * These key fields start as empty strings and are not final, so any code can assign them and
     * later readers see whichever value was stored last.
     */
    public static String KAO_HE_KEY_SAI_SHI = "";//赛事理论考核key
    public static String KAO_HE_KEY_GONG_JU = "";//器材理论考核key

    public static String XUE_XI_KEY_JI_JIU = "";//急救理论学习key
    public static String XUE_XI_KEY_SAI_SHI = "";//赛事理论学习key
    public static String XUE_XI_KEY_GONG_JU = "";//器材理论学习key

    public static String SAFEGUARD_KEY = "";//安保key
    /**
     * Equipment and image keys are final strings, unlike the reassignable key fields just above.
     */
    public static final String GOODS_LOCATOR = "goods_locator";//定位仪
    public static final String GOODS_INTER_PHONE = "goods_interphone";//对讲机
    public static final String GOODS_WAISTCOAT = "goods_waistcoat";//反光马甲
    public static final String GOODS_WHEELCHAIR = "goods_wheelchair";//轮椅
    public static final String GOODS_ELECTRIC_VEHICLE = "goods_electricvehicle";//电动车
    public static final String GOODS_WBGT = "goods_wbgt";//WBGT
    public static final String GOODS_STRETCHER = "goods_stretcher";//担架
    public static final String GOODS_AED = "goods_aed";//AED
    public static final String GOODS_WBGTQZ = "goods_wbgtqz";//WBGT气障
    public static final String GOODS_CAMERA = "goods_camera";//执法记录仪
    public static final String GOODS_COMPANY_FLAG = "goods_companyflag";//公司旗子
    public static final String GOODS_UAV = "goods_uav";//无人机
    public static final String GOODS_PACKET = "goods_packet";//急救包
    public static final String PRACTICAL_IMG = "practical_img";//实操图片

//********************************************客服问题：标题和htmlKey*************************************************

    public static final ArrayList<String[]> CUSTOMER_SERVICE_ITEM = new ArrayList<>(Arrays.asList(new String[][]{
            {"活动问题", "10bcl1j249780"},
            {"申请志愿者问题", "okgqvteeuf40"},
            {"关于我们", "jkk2lab0dro0"}}));

    /**
     * Non-final and empty when the class loads; getEventsRoleTypesInfo only reads it, so every
     * lookup returns -1 until entries are put in.
     */
    public static HashMap<Integer, String> EVENTS_ROLE_TYPES = new HashMap<>();

    /**
     * Reverse lookup: scans every key and returns the first whose mapped string matches value
     * under TextUtils.equals, which also treats two nulls as equal. HashMap iteration order is
     * unspecified, so if two keys share a name either one may come back. Example: with
     * {108="急救队员"}, passing "急救队员" returns 108 and passing "指挥人员" returns -1.
     */
    public static Integer getEventsRoleTypesInfo(String value) {
        for (Integer key : EVENTS_ROLE_TYPES.keySet()) {
            // Each check does a second hash lookup by key; a null value matches a key whose mapped
            // value is null.
            if (TextUtils.equals(EVENTS_ROLE_TYPES.get(key), value)) {
                return key;
            }
        }
        // The -1 sentinel is autoboxed to an Integer, so callers always receive a non-null result
        // and can unbox it directly.
        return -1;
    }
}
