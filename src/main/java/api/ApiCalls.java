package api;

import android.content.Context;
import android.util.ArrayMap;

import com.draritor.escortservice.bean.SavePrepaidBean;

import io.reactivex.l_2;
import io.reactivex.observers.b_2;

import callback.BaseObserver;
import callback.HttpManager;
import callback.ResultCallback;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import net.rentarex.RequestParams;
import app.util.PrefsStore;

/**
 * Static entry points for every backend call. Each method gets the request from HttpManager's api
 * service and passes it to sendRequest together with an observer. Nothing is returned, and results
 * arrive only through the observer.
 */
public class ApiCalls {

    /**
     * These fields are public and reassigned by switchHostType, so they are not constants. Code
     * that reads them after a switch sees the new value, but anything that copied a value earlier
     * keeps the old one.
     */
    public static String baseUrl = "https://api.service.example/";
    public static String downloadUrl = "http://download.service.example/#/pages/";
    public static String videoUrl = "https://api.service.example/course/#/subpkg/video/index?";
    /**
     * versionUrl is never reassigned in this class, so it is the same for every host type.
     */
    public static String versionUrl = "http://h5.service.example/package/version_s.xml";

    public static void configAccountSet(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().configAccountSet(requestBody);
        // BaseObserver is built in two forms across this class, with or without a trailing true.
        // Each method's choice is fixed per endpoint, so copying a method as a template means
        // choosing that argument on purpose.
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void getTimeone(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getTimeone();
        // This is the three-argument form, so this call gets the BaseObserver built with true.
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getRecentAccountSets(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getRecentAccountSets();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void uploadAccountSet(Context context, String applyid, String applydepuser, String relinquisher, ResultCallback callback) {
        // The three strings are passed positionally in this order. Swapping arguments at a call
        // site compiles but sends the values under the wrong fields.
        l_2 observable = HttpManager.getInstance().getApiService().uploadAccountSet(applyid, applydepuser, relinquisher);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getEscorts(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getEscorts(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void queryWithTwoParams(Context context, String firstParam, String secondParam, ResultCallback callback) {
        // The two parameters are forwarded positionally, firstParam before secondParam. The
        // service method defines what each means.
        l_2 observable = HttpManager.getInstance().getApiService().queryWithTwoParams(firstParam, secondParam);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void askPage(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().askPage(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void userTry(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().userTry(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void userCallR(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().userCallR(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    /**
     * The same request body goes to appraisal when isAppraisal is true and to cancelEscort
     * otherwise. The caller's observer is passed straight to sendRequest with no BaseObserver
     * around it, so the caller receives the raw ResponseBody.
     */
    public static void appraisalOrCancel(Context context, boolean isAppraisal, RequestBody requestBody, b_2<ResponseBody> observer) {
        l_2 observable = isAppraisal ? HttpManager.getInstance().getApiService().appraisal(requestBody) : HttpManager.getInstance().getApiService().cancelEscort(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, observer);
    }

    public static void queryManager(Context context, String departmentId, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().queryManager(departmentId);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * Like appraisalOrCancel, this bypasses BaseObserver, and the caller's observer gets the raw
     * ResponseBody.
     */
    public static void getUpgradePackage(Context context, b_2<ResponseBody> observer) {
        l_2 observable = HttpManager.getInstance().getApiService().getUpgradePackage();
        HttpManager.getInstance().sendRequest(context, observable, observer);
    }

    public static void recorConfirm(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().recorConfirm(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void recorConfirmQueryPage(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().recorConfirmQueryPage(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void qRecordAdd(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().qRecordAdd(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }


    public static void getServiceItemList(Context context, String query, ResultCallback callback) {
        // The first argument is always the fixed string "2". Callers control only query.
        l_2 observable = HttpManager.getInstance().getApiService().getServiceItemList("2", query);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void getShiftTrainingList(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getShiftTrainingList();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void uploadShiftTraining(Context context, ResultCallback callback) {
        // No caller data is sent; the service method takes no arguments.
        l_2 observable = HttpManager.getInstance().getApiService().uploadShiftTraining();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void getTrainingList(Context context, ResultCallback callback) {
        // The body always holds exactly one entry, id, with an empty value. This method gives
        // callers no way to set it.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("id", "");
        l_2 observable = HttpManager.getInstance().getApiService().getTrainingList(new RequestParams(map).getRequestBody());
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void getShiftSpecialty(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getShiftSpecialty();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    /**
     * The parameters are appended as-is, and a null argument becomes the text "null". groupId is
     * sent under the name videoId.
     */
    public static String getVideoUrl(String courseId, String groupId,String token) {
        // videoUrl already ends in "?", so the first parameter follows "?&". For example, courseId
        // "12", groupId "7" and token "t" give "...video/index?&courseId=12&videoId=7&token=t".
        return videoUrl + "&courseId="+courseId+"&videoId="+groupId + "&token="+token;
    }

    public static void getVideoData(Context context, ResultCallback callback) {
        // This calls the service's initialize endpoint; no method named after video data is
        // involved.
        l_2 observable = HttpManager.getInstance().getApiService().initialize();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getVideoSignInList(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getVideoSignInList();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void punchClock(Context context, String videoid, String seconds, ResultCallback callback) {
        // seconds is passed as a String, so any formatting of the number is up to the caller.
        l_2 observable = HttpManager.getInstance().getApiService().punchClock(videoid, seconds);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getTrainingRecords(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getTrainingRecords();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void addPxRecord(Context context, RequestBody rb, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().addPxRecord(rb);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void queryRecordInfo(Context context, String depid, String userid, ResultCallback callback) {
        // depid comes before userid. Both are strings, so the compiler will not catch a swap.
        l_2 observable = HttpManager.getInstance().getApiService().queryRecordInfo(depid, userid);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void updateEscortPhone(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().updateEscortPhone(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void updateOrderRecordStatus(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().updateOrderRecordStatus(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void providerUpdateOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().providerUpdateOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void addProviderWorkHours(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().addProviderWorkHours(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getNewOrderFeeAndHours(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getNewOrderFeeAndHours(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void updateEscortInfo(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().updateEscortInfo(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void submitData(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().submitData(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void queryOrderDetail(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().queryOrderDetail(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void saveOrderVisit(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().saveOrderVisit(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void acceptOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().acceptOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void handOverOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().handOverOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getServiceItems(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getServiceItems();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void createPrepaidOrder(Context context, SavePrepaidBean prepaidBean, ResultCallback callback) {
        // This takes the bean itself rather than a RequestBody, unlike the other order calls.
        // Turning it into a request body is left to the service interface.
        l_2 observable = HttpManager.getInstance().getApiService().createPrepaidOrder(prepaidBean);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void createOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().createOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void transferManager(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().transferManager(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void queryOrderById(Context context, String orderId, ResultCallback callback) {
        // orderId is forwarded as a plain string, not wrapped in a request body like most calls
        // here.
        l_2 observable = HttpManager.getInstance().getApiService().queryOrderById(orderId);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void queryExtraChargeItems(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().queryExtraChargeItems(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getCurrentEscort(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getCurrentEscort(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void submitProcess(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().submitProcess(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void getEscortProcess(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getEscortProcess(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getSiteRecords(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getSiteRecords(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void deleteProcess(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().deleteProcess(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void getCaregiverList(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getCaregiverList(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getCaregiverVisitHistory(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getCaregiverVisitHistory(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getProviderOrders(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getProviderOrders(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void saveChargeItem(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().saveChargeItem(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }


    public static void updateProcessItem(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().updateProcessItem(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void providerAcceptOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().providerAcceptOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void completeOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().completeOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void finishOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().finishOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void cancelOrder(Context context, String orderId, ResultCallback callback) {
        // cancelOrder sends a bare order id, while cancelTrialOrder below sends a full request
        // body. The two are not interchangeable.
        l_2 observable = HttpManager.getInstance().getApiService().cancelOrder(orderId);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void cancelTrialOrder(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().cancelTrialOrder(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getDepartments(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getDepartments();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void uploadImage(Context context, MultipartBody.Part part, ResultCallback callback) {
        // Only a single part is uploaded per call. Several images need several calls.
        l_2 observable = HttpManager.getInstance().getApiService().uploadImage(part);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getOrderOtherFees(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getOrderOtherFees(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getIrregularServiceItems(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getIrregularServiceItems();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void queryService(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().queryService(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void getIdCard(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getIdCard();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void submitUpdateAsync(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().submitUpdateAsync(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void checkRepeatOrderAsync(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().checkRepeatOrderAsync(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void submitIdCard(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().submitIdCard(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void updateIdCard(Context context, RequestBody requestBody, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().updateIdCard(requestBody);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void getProvider(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getProvider();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getProviderInfo(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getProviderInfo();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    public static void queryNursing(Context context, String caseNo, ResultCallback callback) {
        // caseNo is forwarded unchanged as the only argument.
        l_2 observable = HttpManager.getInstance().getApiService().queryNursing(caseNo);
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context, true));
    }

    public static void getPendingOrders(Context context, ResultCallback callback) {
        l_2 observable = HttpManager.getInstance().getApiService().getPendingOrders();
        HttpManager.getInstance().sendRequest(context, observable, new BaseObserver(callback, context));
    }

    //设置服务环境
    public static void switchHostType() {
        switch (PrefsStore.getInstance().getHostType()) {
            // These values are the same as the field initializers, so selecting "1" gives the same
            // state as never calling this method.
            case "1":
                baseUrl = "https://api.service.example/";
                // downloadUrl gets the same value in all three branches. Only baseUrl and videoUrl
                // actually vary by host type.
                downloadUrl = "http://download.service.example/#/pages/";
                videoUrl = "https://api.service.example/course/#/subpkg/video/index?";
                break;
            case "2":
                baseUrl = "https://sit.service.example/";
                downloadUrl = "http://download.service.example/#/pages/";
                videoUrl = "https://sit.service.example/h5/#/subpkg/video/index?";
                break;
            // This branch does not assign videoUrl, so videoUrl keeps whatever the previous switch
            // or the initializer left. For example, switching to "2" and then to "3" pairs this
            // base URL with the second branch's video URL.
            case "3":
                baseUrl = "http://192.168.8.29:8088/";
                downloadUrl = "http://download.service.example/#/pages/";
                break;
            default:
                break;
        }
    }
}
