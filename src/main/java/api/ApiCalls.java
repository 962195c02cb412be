/*
 * Collects the app's server calls as static methods, and each one turns a single call into a
 * single request. A method asks the HttpManager singleton for its API service and gets an
 * Observable of the raw ResponseBody from the matching endpoint. It then hands that Observable to
 * HttpManager.sendRequest together with an observer. Most methods wrap the caller's ResultCallback
 * in a new BaseObserver, some passing an extra true argument, while logout and
 * getNewOrStandbyOrderList pass the caller's DisposableObserver through unchanged. The public
 * static URL fields are shared state: switchHostType rewrites them from the stored host type, and
 * getVideoUrl reads videoUrl at the moment it is called.
 */
package api;

import android.content.Context;
import android.util.ArrayMap;

import com.draritor.escortservice.bean.SavePrepaidBean;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import callback.BaseObserver;
import callback.HttpManager;
import callback.ResultCallback;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import net.rentarex.RequestParams;
import app.util.PrefsStore;

/**
 * Every method is static and the class keeps no state between calls apart from the URL fields
 * below. Results reach the caller only through the observer handed to sendRequest, never through a
 * return value, except for getVideoUrl, which only builds a string.
 */
public class ApiCalls {

    /**
     * Starts with the same value switchHostType assigns for host type "1". It is public and not
     * final, so any code may reassign it, and readers see whatever value was last written.
     */
    public static String baseUrl = "https://api.service.example/";
    /**
     * Every branch of switchHostType that changes anything assigns this same value, so it only
     * differs from this text if other code writes it.
     */
    public static String downloadUrl = "http://download.service.example/#/pages/";
    /**
     * Ends in "?", which getVideoUrl relies on when it appends its "&name=value" pairs.
     * switchHostType replaces it only for host types "1" and "2".
     */
    public static String videoUrl = "https://api.service.example/course/#/subpkg/video/index?";
    /**
     * switchHostType never assigns this field, so it keeps this value whatever host type is
     * stored.
     */
    public static String versionUrl = "http://h5.service.example/package/version_s.xml";

    /**
     * Posts the caller's body to loginAttendant, and the callback is wrapped in a BaseObserver
     * built with the extra true argument.
     */
    public static void loginByCode(Context context, RequestBody requestBody, ResultCallback callback) {
        // Building the Observable and handing it to sendRequest are separate steps; the observer
        // is only attached in the sendRequest call on the next line.
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().loginAttendant(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Like getNewOrStandbyOrderList, the caller's own observer goes straight to sendRequest.
     */
    public static void logout(Context context, DisposableObserver<ResponseBody> observer) {
        // logoutAttendant takes no arguments, so nothing from the caller goes into the request.
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().logoutAttendant();
        // Because the caller's observer is passed unwrapped, it receives the raw ResponseBody and
        // any error directly, with no ResultCallback in between.
        HttpManager.getInstance().sendRequest(context, observable, observer);
    }

    /**
     * Uses the two-argument BaseObserver, unlike the login and code-check calls below, which add
     * true.
     */
    public static void getCaptcha(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getCaptcha(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Same shape as getCaptcha: the body goes to checkCaptcha and the two-argument BaseObserver
     * wraps the callback.
     */
    public static void checkCaptcha(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().checkCaptcha(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Sends the body to checkMessage with a BaseObserver built with true.
     */
    public static void checkPhoneCode(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().checkMessage(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Issues exactly the same request as checkPhoneCode (same endpoint, same observer form), so
     * either method gives the same result for the same body.
     */
    public static void checkMessageCode(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().checkMessage(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Goes to checkAndSaveCode rather than checkMessage, although the body is passed in the same
     * way as in the two methods above.
     */
    public static void changeBindPhone(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().checkAndSaveCode(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Sends the caller's body to wxAndroidLogin and reports through a BaseObserver built with
     * true.
     */
    public static void wxLogin(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().wxAndroidLogin(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Sends the body to wxRegister, not to the phone-change endpoint used by changeBindPhone.
     */
    public static void bindPhoneNumber(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().wxRegister(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * cancellation takes no arguments, so the request carries nothing from the caller besides the
     * context used by sendRequest.
     */
    public static void writeOffAccount(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().cancellation();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getUserInfo(Context context, ResultCallback callback) {
        // The endpoint takes a body but the callers send no parameters, so an empty JSON object
        // goes out.
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getAttendDetail(new RequestParams(new ArrayMap<String, String>()).getRequestBody());
        // Uses the two-argument BaseObserver, with no true argument.
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Builds the same getAttendDetail request as getUserInfo, with the same empty parameter map
     * and the same observer form, so the two calls behave alike.
     */
    public static void loadUserInfo(Context context, ResultCallback callback) {
        // A new ArrayMap is created on each call, so the body never carries entries left over from
        // an earlier request.
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getAttendDetail(new RequestParams(new ArrayMap<String, String>()).getRequestBody());
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * The part goes to uploadPic as given; its form name, file name and media type are whatever
     * the caller set when building it.
     */
    public static void uploadPart(Context context, MultipartBody.Part part, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().uploadPic(part);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Identical to uploadPart: same uploadPic endpoint and the same BaseObserver form with true.
     */
    public static void uploadFile(Context context, MultipartBody.Part part, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().uploadPic(part);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * The body is sent to updateHeadPic, whatever fields the caller placed in it.
     */
    public static void updateUserInfo(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().updateHeadPic(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Sends the caller's body to examAttendant, wrapping the callback with the true form of
     * BaseObserver.
     */
    public static void submitAuthInfo(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().examAttendant(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Passes the body straight to the endpoint of the same name.
     */
    public static void updateAttPic(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().updateAttPic(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * getServiceCityList takes no arguments; the two-argument BaseObserver wraps the callback.
     */
    public static void loadServeProvinces(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getServiceCityList();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Makes the same request as loadServeProvinces, so both report the same list.
     */
    public static void getServeProvinces(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getServiceCityList();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Sends the caller's body to getBzyHospitalList using the two-argument observer form.
     */
    public static void loadHospitalList(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getBzyHospitalList(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Same endpoint and observer form as loadHospitalList.
     */
    public static void getHospitalList(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getBzyHospitalList(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * getAreaList takes no arguments, so the request depends only on the context given to
     * sendRequest.
     */
    public static void loadAreaData(Context context, ResultCallback callback) {
        // Called with the application context, so no loading dialog.
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getAreaList();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * The body goes to setWorkTime, and the callback is wrapped with the true form of
     * BaseObserver.
     */
    public static void updateWorkTime(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().setWorkTime(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Sends the body to checkFaceQuery, not to queryFaceCheckWith below, although both take a
     * RequestBody.
     */
    public static void queryCertifyResult(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().checkFaceQuery(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Passes the body to the endpoint of the same name, with the true form of BaseObserver.
     */
    public static void queryFaceCheckWith(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().queryFaceCheckWith(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * isWork is passed as a plain argument, not inside a body, and is not checked here, so null or
     * any other string reaches the endpoint unchanged.
     */
    public static void changeWorkStatus(Context context, String isWork, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().changeWorkStatus(isWork);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * The flag picks the list: true gives the standby orders, false the new ones. The caller's own
     * observer is passed straight to sendRequest.
     */
    public static void getNewOrStandbyOrderList(Context context, boolean standby, RequestBody requestBody, DisposableObserver<ResponseBody> observer) {
        // Only one endpoint is called and both receive the same body. For example, standby true
        // calls getStandbyOrderList and standby false calls getNewOrderList.
        Observable<ResponseBody> observable = standby ? HttpManager.getInstance().getApiService().getStandbyOrderList(requestBody) : HttpManager.getInstance().getApiService().getNewOrderList(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, observer);
    }

    /**
     * Sends the body to snatchOrder, with the callback wrapped in a BaseObserver built with true.
     */
    public static void grabOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().snatchOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * The body goes to rejectOrder.
     */
    public static void abandonOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().rejectOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Sends the body to getLegalCancelNum and reports through the true form of BaseObserver.
     */
    public static void queryCancelInfo(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getLegalCancelNum(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Sends the body to arriveHospital.
     */
    public static void arriveOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().arriveHospital(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Uses the same arriveHospital endpoint and observer form as arriveOrder; only the body the
     * caller builds can differ.
     */
    public static void confirmFaceVerified(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().arriveHospital(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * A list query: the body goes to getOrderList and the two-argument BaseObserver wraps the
     * callback.
     */
    public static void getOrderList(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getOrderList(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * The body is sent to getOrderInfo with the two-argument observer form.
     */
    public static void getOrderDetail(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getOrderInfo(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Takes a SavePrepaidBean instead of a RequestBody; the bean is handed to savePrepaidBill as
     * an object, so how it is written on the wire is decided by that endpoint's declaration.
     */
    public static void savePrepaid(Context context, SavePrepaidBean prepaidBean, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().savePrepaidBill(prepaidBean);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Sends the body to addBillSend with the true form of BaseObserver.
     */
    public static void submitSendRecord(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().addBillSend(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * getOrderOverview takes no arguments.
     */
    public static void getOrderNum(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getOrderOverview();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * The same request as getOrderNum, so both callbacks receive the same overview data.
     */
    public static void getOrderSummary(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getOrderOverview();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * The body goes to getOrderDailyInfo.
     */
    public static void getOrderStatistics(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getOrderDailyInfo(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Passes the body to the endpoint of the same name using the two-argument observer.
     */
    public static void getMyAppraiseList(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getMyAppraiseList(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * getMyMon takes no arguments, and the two-argument BaseObserver wraps the callback.
     */
    public static void getWalletInfo(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getMyMon();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Sends the body to getAccountBillPageList.
     */
    public static void getBalanceRecords(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getAccountBillPageList(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * The same endpoint and observer form as getBalanceRecords.
     */
    public static void getRecordList(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getAccountBillPageList(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * getBindingAttBank takes no arguments.
     */
    public static void getBankInfo(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getBindingAttBank();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Sends the body to setAttBank with the true form of BaseObserver.
     */
    public static void bindBankCard(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().setAttBank(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Although it only reads data, this call uses the true form of BaseObserver; the body goes to
     * showBankCardNo.
     */
    public static void getBankCardDetail(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().showBankCardNo(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * The body goes to unbindAttBank.
     */
    public static void unbindBankCard(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().unbindAttBank(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Sends the body to the endpoint of the same name.
     */
    public static void checkAttPass(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().checkAttPass(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Goes to setAttPass, the counterpart of checkAttPass above, with the same observer form.
     */
    public static void setAttPass(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().setAttPass(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * getNoteTx takes no arguments.
     */
    public static void getWithdrawInfo(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getNoteTx();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Sends the body to submitAttendAttAccountBill with the true form of BaseObserver.
     */
    public static void applyWithdraw(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().submitAttendAttAccountBill(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * getAppMsg takes no arguments, and the two-argument observer wraps the callback.
     */
    public static void loadNotification(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getAppMsg();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Sends the body to getPagelist.
     */
    public static void getOrderMessageList(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getPagelist(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Identical to getOrderMessageList; which messages come back depends only on the body the
     * caller builds.
     */
    public static void getMessageList(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getPagelist(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * The id is passed as a plain argument, unchecked, so null reaches the endpoint as given.
     */
    public static void getNoticeDetail(Context context, String noticeId, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getNoticeDetail(noticeId);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void getOrderStatus(Context context, String uid, ResultCallback callback) {
        // sysType is always "2"; callers pass only the other party's id.
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getOrderStatus("2", uid);
        // Uses the two-argument BaseObserver form.
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Sends the body to reportAttendant with the true form of BaseObserver.
     */
    public static void submitReport(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().reportAttendant(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Passes the body to the endpoint of the same name.
     */
    public static void sendFeedback(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().sendFeedback(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Paging values are strings handed to getPurChasedCourses unchanged; nothing here parses or
     * range-checks them.
     */
    public static void queryMyCourses(Context context, String pageNo, String pageSize, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getPurChasedCourses(pageNo, pageSize);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Same paging arguments as queryMyCourses, but sent to getNotPurChasedCourses.
     */
    public static void queryAllCourses(Context context, String pageNo, String pageSize, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getNotPurChasedCourses(pageNo, pageSize);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * All three values go to getVideosByCourseId as given.
     */
    public static void getCourseVideoList(Context context, String courseId, String pageNo, String pageSize, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getVideosByCourseId(courseId, pageNo, pageSize);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * countPassed takes no arguments.
     */
    public static void getPassCount(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().countPassed();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Uses the two-argument BaseObserver, unlike most calls in this class that send data, which
     * add true.
     */
    public static void addCourseClick(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().saveDailyClicks(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * The body goes to onlineLearnersSave, also with the two-argument observer form.
     */
    public static void addStudyRecord(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().onlineLearnersSave(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Sends the body to payCourseOrder with the true form of BaseObserver.
     */
    public static void payCourseOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().payCourseOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * The course id is passed to continueExam as a plain argument.
     */
    public static void checkExamQualification(Context context, String courseId, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().continueExam(courseId);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Sends the body to pageInfo.
     */
    public static void getExamRecords(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().pageInfo(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * examType goes to getAllQuestions unchanged.
     */
    public static void getQuestions(Context context, String examType, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getAllQuestions(examType);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * The body goes to saveExamRecord.
     */
    public static void submitExam(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().saveExamRecord(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Sends the body to addCertificatesAndAddr.
     */
    public static void addCertificateAddress(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().addCertificatesAndAddr(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Same body type and observer form as addCertificateAddress, but sent to
     * updateCertificatesAndAddr.
     */
    public static void updateCertificateAddress(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().updateCertificatesAndAddr(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * getMyCertificates takes no arguments.
     */
    public static void getCertificate(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getMyCertificates();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * getUserTaskInfo takes no arguments.
     */
    public static void getInviteInfo(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getUserTaskInfo();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * A read with no arguments that still uses the true form of BaseObserver.
     */
    public static void getShareInfo(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getShareInfo();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Paging strings pass through to the endpoint of the same name unchanged.
     */
    public static void getCommissionWithdrawnRank(Context context, String pageNo, String pageSize, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().getCommissionWithdrawnRank(pageNo, pageSize);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * withdrawnAmount takes no arguments.
     */
    public static void queryRedEnvelopeAmount(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().withdrawnAmount();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * withdrawnApply takes no arguments, and the callback is wrapped with the true form of
     * BaseObserver.
     */
    public static void transferRedEnvelope(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().withdrawnApply();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * The parameters are appended as-is, and a null argument becomes the text "null".
     */
    public static String getVideoUrl(String courseId, String videoId,String token) {
        // videoUrl already ends in "?", so the first parameter follows "?&". For example, courseId
        // "12", videoId "7" and token "t" give "...video/index?&courseId=12&videoId=7&token=t".
        return videoUrl + "&courseId="+courseId+"&videoId="+videoId + "&token="+token;
    }

    /**
     * initialize takes no arguments.
     */
    public static void initFaceVerify(Context context, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().initialize();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * Sends the body to the endpoint of the same name.
     */
    public static void acceptOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().acceptOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * The body goes to markOrderDone.
     */
    public static void completeOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().markOrderDone(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void cancelOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        // The body carries the order id and the reason the attendant typed.
        Observable<ResponseBody> observable = HttpManager.getInstance().getApiService().serverCancelOrder(requestBody);
        // Uses the true form of BaseObserver.
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    //设置服务环境
    public static void switchHostType() {
        // Switching on a String compares with equals. If getHostType returns null, the switch
        // throws a NullPointerException before any field changes.
        switch (PrefsStore.getInstance().getHostType()) {
            // Puts all three fields back to the values they are declared with.
            case "1":
                baseUrl = "https://api.service.example/";
                downloadUrl = "http://download.service.example/#/pages/";
                videoUrl = "https://api.service.example/course/#/subpkg/video/index?";
                // Without this break, control would fall into case "2" and overwrite the values
                // just set.
                break;
            // Moves baseUrl and videoUrl to the second host; downloadUrl keeps the shared value.
            case "2":
                baseUrl = "https://sit.service.example/";
                downloadUrl = "http://download.service.example/#/pages/";
                videoUrl = "https://sit.service.example/h5/#/subpkg/video/index?";
                break;
            // videoUrl is not assigned here, so it keeps whatever value it had before this call.
            case "3":
                baseUrl = "http://192.168.8.29:8088/";
                downloadUrl = "http://download.service.example/#/pages/";
                break;
            // Any other stored value, including an empty string, leaves all the fields unchanged.
            default:
                break;
        }
    }
}
