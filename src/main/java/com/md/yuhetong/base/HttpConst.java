/*
 * Collects the server endpoint addresses the app calls as string constants, all built once when
 * the class is first loaded. One base address comes from the yuhetong.server system property,
 * falling back to a fixed default, and every other address is that base plus a path. Most go under
 * the /yhtApp/ prefix in BASE_URL and are grouped by path segments such as user/, login/, aed/,
 * index/ and marathon/, while the live-call addresses sit directly under the server root. Because
 * the property is read only at class initialization, changing it afterwards moves none of these
 * addresses.
 */
package com.md.yuhetong.base;

public class HttpConst {

    /** The server; the system property yuhetong.server (for example http://127.0.0.1:8123) points the app at another. */
    private static final String SERVER = System.getProperty("yuhetong.server", "https://api.example");
    public static final String BASE_URL = SERVER + "/yhtApp/";
    /**
     * Same value as SERVER with no /yhtApp/ suffix, so any path joined to it resolves against the
     * server root rather than the app API prefix.
     */
    public static final String BASE_IMAGE_URL = SERVER;

    //********************************************上传文件、字典数据、更新位置*************************************************

    public static final String HTTP_UPLOAD = BASE_URL + "utlis/upload";//上传文件
    /**
     * The utlis/ segment is written out in these addresses rather than taken from UTILS_PATH,
     * which holds the same text, so the two must be kept in step by hand if that segment changes.
     */
    public static final String HTTP_UPLOADS = BASE_URL + "utlis/uploads";//上传多个文件
    public static final String HTTP_DICT_DATA = BASE_URL + "utlis/dictData";//查询字典数据
    public static final String HTTP_QUERY_HTML = BASE_URL + "utlis/queryHtml";
    /**
     * Unlike its neighbours this address lives under the user/ segment, written literally instead
     * of through USER_PATH.
     */
    public static final String HTTP_PUT_LNG_LAT = BASE_URL + "user/putlnglat";//更新位置

    //********************************************直播*************************************************

    public static final String HTTP_LIVE_CALLING = SERVER + "/api/live/connection/calling";//直播呼叫
    public static final String HTTP_LIVE_CANCEL = SERVER + "/api/live/connection/cancel";//直播取消
    public static final String HTTP_LIVE_END = SERVER + "/api/live/connection/end";//直播结束

    //********************************************用户*************************************************

    public static final String USER_PATH = "user/";
    /**
     * USER_PATH is a compile-time constant, so each address here is BASE_URL, then user/, then the
     * action name, for example .../yhtApp/user/updateUserMessage.
     */
    public static final String HTTP_UPDATE_USER_MESSAGE = BASE_URL + USER_PATH + "updateUserMessage";//修改用户
    public static final String HTTP_GET_USER_MESSAGE = BASE_URL + USER_PATH + "getUserMessage";//查询用户详情
    public static final String HTTP_ADD_USER_CERT = BASE_URL + USER_PATH + "addUserCert";//添加用户证书
    public static final String HTTP_DEL_USER_CERT = BASE_URL + USER_PATH + "delUserCert";//删除用户证书
    public static final String HTTP_ADD_USER_FEEDBACK_ON_OPINIONS = BASE_URL + USER_PATH + "addUserFeedbackOnOpinions";//用户意见反馈
    public static final String HTTP_GET_USER_MLS_LIST = BASE_URL + USER_PATH + "getUserMlsList";//获取用户赛事角色
    public static final String HTTP_QUERY_NOTICE_LIST = BASE_URL + USER_PATH + "queryNoticeList";//消息列表
    public static final String HTTP_READ_NOTICE = BASE_URL + USER_PATH + "readNotice";//阅读消息
    public static final String HTTP_REMOVE_NOTICE = BASE_URL + USER_PATH + "removeNotice";//删除消息

    //********************************************用户登录*************************************************

    public static final String LOGIN_PATH = "login/";
    public static final String HTTP_VERIFICATION_CODE = BASE_URL + LOGIN_PATH + "getSMSCode";//获取验证码
    public static final String HTTP_LOGIN_BY_MOBILE = BASE_URL + LOGIN_PATH + "loginByMobile";//通过手机号码登录

    //********************************************首页AED接口*************************************************

    public static final String AED_PATH = "aed/";
    /**
     * Each AED address is BASE_URL followed by aed/ and the action name.
     */
    public static final String HTTP_AED_LIST = BASE_URL + AED_PATH + "aedlist";//aed列表
    public static final String HTTP_DISTANCE_AED = BASE_URL + AED_PATH + "distanceAed";//按距离获取aed列表
    public static final String HTTP_AED_DETAIL = BASE_URL + AED_PATH + "aedDetail";//aed详细信息
    public static final String HTTP_USER_LIST = BASE_URL + AED_PATH + "userList";//用户列表
    public static final String HTTP_ADD_AED = BASE_URL + AED_PATH + "addAed";//添加AED信息
    public static final String HTTP_REMOVE_AED = BASE_URL + AED_PATH + "removeAed";//删除AED
    public static final String HTTP_UPDATE_AED = BASE_URL + AED_PATH + "updateAed";//更新AED

    //********************************************首页*************************************************

    public static final String INDEX_PATH = "index/";
    public static final String HTTP_TRAINING_INROTATION = BASE_URL + INDEX_PATH + "trainingInRotation";//课程轮播图
    public static final String HTTP_INDEX_LIST = BASE_URL + INDEX_PATH + "indexList";//首页课表list

    //********************************************赛事接口*************************************************

    public static final String MARATHON_PATH = "marathon/";
    /**
     * Marathon addresses share the marathon/ segment; numeric suffixes such as those in
     * mlsMarkOnline2 and mlsPath3 are part of the path text, so mlsPath3 and mlsPath below are
     * separate endpoints.
     */
    public static final String HTTP_QUERY_MARATHON_MESSAGE = BASE_URL + MARATHON_PATH + "queryMarathonMessage";//查询赛事信息
    public static final String HTTP_BIND_IDENTITY_MLS_USER = BASE_URL + MARATHON_PATH + "bindIdentityMlsUser";
    public static final String HTTP_MLS_SIGN_IN = BASE_URL + MARATHON_PATH + "mlsSignin";//赛事签到
    public static final String HTTP_MLS_MARK_ONLINE_2 = BASE_URL + MARATHON_PATH + "mlsMarkOnline2";
    public static final String HTTP_FIND_MLS_WORKER = BASE_URL + MARATHON_PATH + "findMlsWorker";
    public static final String HTTP_INJURY_MESSAGE = BASE_URL + MARATHON_PATH + "injuryMessage";
    public static final String HTTP_HISTORICAL_INJURY = BASE_URL + MARATHON_PATH + "historicalInjury";
    public static final String HTTP_MLS_PATH_3 = BASE_URL + MARATHON_PATH + "mlsPath3";
    public static final String HTTP_CLICK_JOIN = BASE_URL + MARATHON_PATH + "clickJoin";
    public static final String HTTP_JOIN_INJURY = BASE_URL + MARATHON_PATH + "joinInjury";
    public static final String HTTP_NOT_JOIN_INJURY = BASE_URL + MARATHON_PATH + "notJoinInjury";
    public static final String HTTP_SUBMIT_INJURY = BASE_URL + MARATHON_PATH + "submitInjury";
    public static final String HTTP_SUBMIT_GOODS_FILE = BASE_URL + MARATHON_PATH + "submitGoodsFile";
    public static final String HTTP_SUBMIT_INJURY_END = BASE_URL + MARATHON_PATH + "submitInjuryEnd";
    public static final String HTTP_MLS_PATH = BASE_URL + MARATHON_PATH + "mlsPath";
    public static final String HTTP_MLS_INJURY_TYPE_LIST = BASE_URL + MARATHON_PATH + "mlsInjuryTypeList";
    public static final String HTTP_WORKER_LIST = BASE_URL + MARATHON_PATH + "workerList";
    public static final String HTTP_SUBMIT_INJURY_END_MESSAGE = BASE_URL + MARATHON_PATH + "submitInjuryEndMessage";
    public static final String HTTP_QUERY_QUESTIONS = BASE_URL + MARATHON_PATH  + "queryQuestions";
    public static final String HTTP_ANSWER_MARATHON_QUESTIONS = BASE_URL + MARATHON_PATH  + "answerMarathonQuestions";
    public static final String HTTP_VERIFICATION_PASSED_EXAMINATION = BASE_URL + MARATHON_PATH  + "verificationPassedExamination";
    public static final String HTTP_QUERY_MARATHON_EXAMINATION = BASE_URL + MARATHON_PATH  + "queryMarathonExamination";
    public static final String HTTP_STUDY_MARATHON_EXAMINATION = BASE_URL + MARATHON_PATH  + "studyMarathonExamination";
    public static final String HTTP_QUERY_MARATHON_LIST = BASE_URL + MARATHON_PATH + "queryMarathonList";
    public static final String HTTP_MLS_WORKER_ROLE_LIST = BASE_URL + MARATHON_PATH + "mlsWorkerRoleList";
    /**
     * Sits among the marathon addresses but is built from TEST_PATH, giving
     * .../yhtApp/test/testJgpush. TEST_PATH is declared further down; Java accepts this only
     * because the reference is qualified with the class name, and because that field is a
     * compile-time constant its value test/ is inlined instead of being read before
     * initialization.
     */
    public static final String HTTP_TEST_JGPUSH = BASE_URL + HttpConst.TEST_PATH + "testJgpush";
    public static final String HTTP_UPLOAD_OCR = BASE_URL + MARATHON_PATH + "uploadOCR";//上传OCR识别
    public static final String HTTP_SUBMIT_WORKER_BIND_ERROR = BASE_URL + MARATHON_PATH + "submitWorkerBindError";
    public static final String HTTP_SUBMIT_WORKER_MESSAGE_LIST = BASE_URL + MARATHON_PATH + "submitWorkerMessageList";

    //********************************************测试*************************************************

    public static final String TEST_PATH = "test/";

    //********************************************工具*************************************************

    public static final String UTILS_PATH = "utlis/";


}
