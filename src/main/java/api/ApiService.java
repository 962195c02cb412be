/*
 * Declares the HTTP endpoints the app calls as Retrofit methods; HttpManager builds one
 * implementation with retrofit.create, and callers pass the returned Observables to
 * HttpManager.sendRequest together with a BaseObserver. Most methods take a caller-built
 * RequestBody, while a few use form fields, query parameters, a multipart part or a
 * SavePrepaidBean that the Gson converter serialises. Every method returns
 * Observable<ResponseBody>, so replies arrive raw and BaseObserver parses them and branches on the
 * JSON code field. The paths use the bzy/api, accompanyTo_auth, accompanyTo_server,
 * accompanyTo_order and accompanyTo_user prefixes, and all of them resolve against the one base
 * URL of HttpManager's Retrofit instance.
 */
package api;

import com.draritor.escortservice.bean.SavePrepaidBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Api接口
 */
public interface ApiService {
    /**
     * 登录
     */
    @POST("bzy/api/login/AttLogin")
    Observable<ResponseBody> loginAttendant(@Body RequestBody route);

    /**
     * 退出登录
     */
    @POST("bzy/api/login/AttLogOut")
    Observable<ResponseBody> logoutAttendant();

    /**
     * The caller builds the RequestBody, including its media type, and Retrofit posts it
     * unchanged. No request is sent until the returned Observable is subscribed, which
     * HttpManager.sendRequest does on the io scheduler.
     */
    @POST("bzy/api/attendatt/getAttendDetail")
    Observable<ResponseBody> getAttendDetail(@Body RequestBody route);

    /**
     * 设置工作时间
     */
    @POST("bzy/api/attendatt/setWorkTime")
    Observable<ResponseBody> setWorkTime(@Body RequestBody route);


    /**
     * As with the other attendatt calls, the caller supplies the complete RequestBody. The method
     * only fixes the path, which Retrofit resolves against the base URL given to HttpManager's
     * Retrofit builder.
     */
    @POST("bzy/api/attendatt/updateAttpic")
    Observable<ResponseBody> updateAttPic(@Body RequestBody route);

    /**
     * 获取医院列表
     */
    @POST("bzy/api/hospital/getBzyHospitalList")
    Observable<ResponseBody> getBzyHospitalList(@Body RequestBody route);

    /**
     * 订单概况
     */
    @GET("bzy/api/service/order/overview")
    Observable<ResponseBody> getOrderOverview();

    /**
     * Declares no parameters, so the POST goes out with an empty body. The only request data the
     * server receives are the headers and host cookies that HttpManager's OkHttp client adds.
     */
    @POST("bzy/api/attendatt/getNoteTx")
    Observable<ResponseBody> getNoteTx();

    /**
     * 提交订单账单
     */
    @POST("bzy/api/service/order/addBillSend")
    Observable<ResponseBody> addBillSend(@Body RequestBody route);


    /**
     * 接单
     */
    @POST("bzy/api/service/order/acceptOrder")
    Observable<ResponseBody> acceptOrder(@Body RequestBody route);


    /**
     * 抢单
     */
    @POST("bzy/api/service/order/snatchOrder")
    Observable<ResponseBody> snatchOrder(@Body RequestBody route);


    /**
     * 拒单
     */
    @POST("bzy/api/service/order/rejectOrder")
    Observable<ResponseBody> rejectOrder(@Body RequestBody route);

    /**
     * 设置工作状态
     */
    @FormUrlEncoded
    @POST("bzy/api/attendatt/changeIsWork")
    Observable<ResponseBody> changeWorkStatus(@Field("isWork") String status);


    /**
     * 获取待命订单列表
     */
    @POST("bzy/api/service/order/getStandbyOrderList")
    Observable<ResponseBody> getStandbyOrderList(@Body RequestBody route);


    /**
     * 点击完成
     */
    @POST("bzy/api/service/order/clickDone")
    Observable<ResponseBody> markOrderDone(@Body RequestBody route);

    /**
     * 获取新订单列表
     */
    @POST("bzy/api/service/order/getNewOrderList")
    Observable<ResponseBody> getNewOrderList(@Body RequestBody route);


    /**
     * The body is passed through exactly as the caller built it, so its field names and encoding
     * are the caller's contract with the server. BaseObserver then routes the reply by its code:
     * 20000 goes to onSuccess and the other codes take their own branches.
     */
    @POST("bzy/api/attendatt/setAttPass")
    Observable<ResponseBody> setAttPass(@Body RequestBody route);


    /**
     * 获取我的评价列表
     */
    @POST("bzy/api/attendatt/getMyAppraiseList")
    Observable<ResponseBody> getMyAppraiseList(@Body RequestBody route);

    /**
     * 到达医院
     */
    @POST("bzy/api/service/order/arriveHospital")
    Observable<ResponseBody> arriveHospital(@Body RequestBody route);


    /**
     * The path sits under attenduser rather than attendatt. It still shares the bzy/api prefix and
     * the same caller-built body convention as the neighbouring calls.
     */
    @POST("bzy/api/attenduser/report")
    Observable<ResponseBody> reportAttendant(@Body RequestBody route);


    /**
     * 绑定银行卡
     */
    @POST("bzy/api/attendatt/setAttBank")
    Observable<ResponseBody> setAttBank(@Body RequestBody route);

    /**
     * 反馈
     */
    @POST("bzy/api/attendatt/feedback")
    Observable<ResponseBody> sendFeedback(@Body RequestBody route);

    /**
     * The returned Observable is cold, so every subscription posts the body again. That includes
     * the one retry HttpManager adds after a failed attempt.
     */
    @POST("bzy/api/attendatt/subBzyAttendAttAccountBill")
    Observable<ResponseBody> submitAttendAttAccountBill(@Body RequestBody route);

    /**
     * Posts to bzy/api/config with no body or parameters, so the reply depends only on the server
     * and on the headers and cookies. It is the only config path in this interface.
     */
    @POST("bzy/api/config/getByAreaList")
    Observable<ResponseBody> getAreaList();

    /**
     * 解绑银行卡
     */
    @POST("bzy/api/attendatt/setUnbindingAttBank")
    Observable<ResponseBody> unbindAttBank(@Body RequestBody route);


    /**
     * 获取每日订单信息
     */
    @POST("bzy/api/attendatt/getOrderEverydayInfo")
    Observable<ResponseBody> getOrderDailyInfo(@Body RequestBody route);

    /**
     * 获取当前用户绑定银行卡信息
     */
    @POST("bzy/api/attendatt/getbindingAttBank")
    Observable<ResponseBody> getBindingAttBank();

    /**
     * Takes a caller-built body, like checkAttPass below. Both return raw bodies, and BaseObserver
     * checks their JSON code field before any data is handed on.
     */
    @POST("bzy/api/attendatt/showBankCardNo")
    Observable<ResponseBody> showBankCardNo(@Body RequestBody route);

    /**
     * The result comes back only through the JSON code. A code of 20002 reaches onFailure with the
     * server's msg and shows no toast.
     */
    @POST("bzy/api/attendatt/checkAttPass")
    Observable<ResponseBody> checkAttPass(@Body RequestBody route);

    /**
     * 获取当月情况
     */
    @POST("bzy/api/attendatt/getMyMon")
    Observable<ResponseBody> getMyMon();

    /** 图片上传 */
    @Multipart
    @POST("bzy/api/file/uploadPic")
    Observable<ResponseBody> uploadPic(@Part MultipartBody.Part file);

    /**
     * 获取订单详情
     */
    @POST("bzy/api/service/order/getOrderInfo")
    Observable<ResponseBody> getOrderInfo(@Body RequestBody route);

    /**
     * 获取账单列表
     */
    @POST("bzy/api/attendatt/getAccountBillPageList")
    Observable<ResponseBody> getAccountBillPageList(@Body RequestBody route);

    /**
     * 人脸检测
     */
    @POST("bzy/api/attendatt/face/checkQuery")
    Observable<ResponseBody> checkFaceQuery(@Body RequestBody content);

    /**
     * 人脸检测
     */
    @POST("bzy/api/attendatt/face/faceCheckQueryWithParam")
    Observable<ResponseBody> queryFaceCheckWith(@Body RequestBody route);

    /**
     * Posts to the attendatt exam path, which is separate from the bzy/api/exam paths used by
     * getAllQuestions and saveExamRecord. It returns the raw response like every other method
     * here.
     */
    @POST("bzy/api/attendatt/examBzyAttendAtt")
    Observable<ResponseBody> examAttendant(@Body RequestBody route);

    /**
     * 更新头像
     */
    @POST("bzy/api/attendatt/updateHeadPic")
    Observable<ResponseBody> updateHeadPic(@Body RequestBody route);

    /**
     * app消息
     */
    @GET("bzy/api/appMsg/getAppMsg")
    Observable<ResponseBody> getAppMsg();


    /**
     * 获取所有考试题
     */
    @GET("bzy/api/exam/questions/getAll")
    Observable<ResponseBody> getAllQuestions(@Query("examType") String examType);

    /**
     * 保存考试记录
     */
    @POST("bzy/api/exam/details/save")
    Observable<ResponseBody> saveExamRecord(@Body RequestBody body);

    /**
     * 获取验证码
     */
    @POST("bzy/api/captcha/getcaptcha")
    Observable<ResponseBody> getCaptcha(@Body RequestBody body);

    /**
     * 验证验证码
     */
    @POST("bzy/api/captcha/checkcaptcha")
    Observable<ResponseBody> checkCaptcha(@Body RequestBody body);

    /**
     * 短信验证
     */
    @POST("bzy/api/login/checkMessage")
    Observable<ResponseBody> checkMessage(@Body RequestBody body);

    /**
     * 查询用户任务信息
     */
    @GET("bzy/api/redpacket/getUserTaskInfo")
    Observable<ResponseBody> getUserTaskInfo();

    /**
     * 课程视频列表查询
     */
    @GET("bzy/api/course/video/getByCourseId")
    Observable<ResponseBody> getVideosByCourseId(@Query("courseId") String courseId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * 保存视频学习点击数
     */
    @POST("bzy/api/course/dailyClicks/save")
    Observable<ResponseBody> saveDailyClicks(@Body RequestBody body);

    /**
     * 我的证书
     */
    @GET("bzy/api/course/certificates/myCertificates")
    Observable<ResponseBody> getMyCertificates();

    /**
     * 增加证书地址
     */
    @POST("bzy/api/course/certificates/addCertificatesAndAddr")
    Observable<ResponseBody> addCertificatesAndAddr(@Body RequestBody body);

    /**
     * 修改证书地址
     */
    @POST("bzy/api/course/certificates/updateCertificatesAndAddr")
    Observable<ResponseBody> updateCertificatesAndAddr(@Body RequestBody body);

    /**
     * 查询考试通过数
     */
    @GET("bzy/api/exam/records/countPassed")
    Observable<ResponseBody> countPassed();

    /**
     * 保存线上学习记录信息
     */
    @POST("bzy/api/course/onlineLearners/save")
    Observable<ResponseBody> onlineLearnersSave(@Body RequestBody body);

    /**
     * 获取分享信息
     */
    @GET("bzy/api/redpacket/getShareInfo")
    Observable<ResponseBody> getShareInfo();

    /**
     * 查询提现额度
     */
    @GET("bzy/api/redpacket/withdrawnAmount")
    Observable<ResponseBody> withdrawnAmount();

    /**
     * 提现
     */
    @POST("bzy/api/redpacket/withdrawnApply")
    Observable<ResponseBody> withdrawnApply();

    /**
     * 提成提现总排行榜
     */
    @GET("bzy/api/redpacket/getCommissionWithdrawnRank")
    Observable<ResponseBody> getCommissionWithdrawnRank(@Query("pageNo") String pageNo,@Query("pageSize") String pageSize);


    /**
     *  查询我购买的课程接口
     */
    @GET("bzy/api/courses/purchased")
    Observable<ResponseBody> getPurChasedCourses(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * 查询我没购买的课程接口
     */
    @GET("bzy/api/courses/notPurchased")
    Observable<ResponseBody> getNotPurChasedCourses(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * 课程订单支付
     */
    @POST("bzy/api/course/orders/pay")
    Observable<ResponseBody> payCourseOrder(@Body RequestBody body);

    /**
     * 微信登录
     */
    @POST("accompanyTo_auth/ua/wxAndroidLogin")
    Observable<ResponseBody> wxAndroidLogin(@Body RequestBody body);

    /**
     * 微信注册
     */
    @POST("accompanyTo_auth/ua/wxRegister")
    Observable<ResponseBody> wxRegister(@Body RequestBody body);

    /**
     * 注销
     */
    @POST("accompanyTo_auth/cancellation")
    Observable<ResponseBody> cancellation();

    /**
     * 人脸识别初始化
     */
    @GET("bzy/api/attendatt/face/initialize")
    Observable<ResponseBody> initialize();

    /**
     * 获取考试记录
     */
    @POST("bzy/api/exam/records/pageInfo")
    Observable<ResponseBody> pageInfo(@Body RequestBody body);

    /**
     * 继续考试
     */
    @GET("bzy/api/exam/records/continueExam")
    Observable<ResponseBody> continueExam(@Query("coureId") String coureId);

    /**
     * 通知获取
     */
    @FormUrlEncoded
    @POST("accompanyTo_server/server/ua/getNoticeDetail")
    Observable<ResponseBody> getNoticeDetail(@Field("noticeId") String noticeId);

    /**
     * 获取消息记录列表
     */
    @POST("bzy/api/messageLog/getPagelist")
    Observable<ResponseBody> getPagelist(@Body RequestBody body);

    /**
     * 保存预付账单
     */
    @POST("accompanyTo_order/server/order/savePrepaidBill")
    Observable<ResponseBody> savePrepaidBill(@Body SavePrepaidBean body);

    /**
     * Uses the accompanyTo_user prefix instead of bzy/api but the same Retrofit base URL, so both
     * services must be reachable under that one host. The body is built by the caller.
     */
    @POST("accompanyTo_user/client/ma/checkAndSaveCode")
    Observable<ResponseBody> checkAndSaveCode(@Body RequestBody body);

    /**
     *客服取消订单
     */
    @POST("bzy/api/service/order/serverCancelOrder")
    Observable<ResponseBody> serverCancelOrder(@Body RequestBody body);
    /**
     * 获取合法性取消订单数
     */
    @POST("bzy/api/service/order/getLegalCancelNum")
    Observable<ResponseBody> getLegalCancelNum(@Body RequestBody body);
    /**
     * 获取订单状态
     */
    @FormUrlEncoded
    @POST("accompanyTo_order/server/order/getOrderStatus")
    Observable<ResponseBody> getOrderStatus(@Field("sysType") String sysType, @Field("uid")String uid);
    /**
     * 获取订单列表
     */
    @POST("bzy/api/service/order/getOrderList")
    Observable<ResponseBody> getOrderList(@Body RequestBody body);
    /**
     * 获取服务城市列表
     */
    @POST("bzy/api/service/getServiceCityList")
    Observable<ResponseBody> getServiceCityList();
}
