/*
 * Course detail screen. It takes a course bean from the Intent and shows its cover, a header with
 * title, description, lessons, duration and tags, and the list of lesson videos; from here the
 * user can play a lesson, buy the course or open the exam. initView reads the bean and builds the
 * adapter with its header. initData, which needs that adapter, then attaches the click handlers
 * and reports one course click. onResume reloads the video list every time the screen comes back,
 * which also recomputes the progress shown in the header. A RefreshEvent delivered on the main
 * thread closes the screen.
 */
package com.draritor.escortservice.module.main.study;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.LabelBean;
import com.draritor.escortservice.bean.StudyBean;
import com.draritor.escortservice.bean.VideoBean;
import com.draritor.escortservice.module.examination.ExaminationActivity;
import com.draritor.escortservice.module.webH5.VideoH5Activity;
import com.draritor.escortservice.view.ScaleImageView;
import com.draritor.escortservice.view.TitleBar;
import com.draritor.escortservice.view.cyflowlayoutlibrary.FlowAdapter;
import com.draritor.escortservice.view.cyflowlayoutlibrary.FlowLayoutScrollView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.setup.AppManager;

import app.util.ImageLoaderUtils;
import app.util.GsonUtils;
import app.util.RefreshEvent;

import dialog.PayConfirmDialog;

import api.ApiCalls;

import callback.ResultCallback;

import net.rentarex.RequestParams;

@SuppressLint("NonConstantResourceId")
public class StudyDetActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_img)
    ScaleImageView ivImg ;
    @BindView(R.id.iv_icon)
    ImageView ivIcon ;
    @BindView(R.id.tv_num)
    TextView tvNum ;
    @BindView(R.id.tv_buy)
    TextView tvBuy ;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo ;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle ;
    @BindView(R.id.tv_examination)
    TextView tvExamination;

    private StudyDetAdapter studyDetAdapter;
    /**
     * The list given to StudyDetAdapter; loadVideos clears and refills it in place.
     */
    private ArrayList<VideoBean> videoList=new ArrayList<>() ;
    private TitleBar titleBar;
    private StudyBean studyBean;
    /**
     * Kept so that loadVideos can write progress into the header after the header has been
     * attached to the adapter.
     */
    private View headerView;
    private FlowAdapter labelAdapter;
    /**
     * addHeader appends to this list, so it holds the course's tags once only if addHeader runs
     * once, as it does from initView.
     */
    private ArrayList<LabelBean> labelList=new ArrayList<>() ;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_det;
    }

    @Override
    protected void initData() {
        studyDetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A study record is sent on every lesson tap, before the access check, so taps on
                // locked lessons are recorded too.
                recordStudy();
                // A lesson plays if its isBuy is "1" or its isFree is "2"; otherwise the purchase
                // dialog opens for the whole course, not the single lesson.
                if (videoList.get(position).getIsBuy().equals("1") || videoList.get(position).getIsFree().equals("2")) {
                    Intent intent=new Intent(StudyDetActivity.this, VideoH5Activity.class) ;
                    // The play address is built from the course id, the video id and the current
                    // login token.
                    intent.putExtra("url", ApiCalls.getVideoUrl(videoList.get(position).getCourseId(), videoList.get(position).getId(), AppManager.getInstance().getToken()));
                    startActivity(intent);
                } else {
                    Dialog dialog = new PayConfirmDialog(StudyDetActivity.this, studyBean.getId(), studyBean.getCourseTitle(), studyBean.getPrice(), studyBean.getCoverImageUrl());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                }
            }
        });
        tvBuy.setOnClickListener(this::onBuyClick);
        tvExamination.setOnClickListener(this::onExaminationClick);
        // Runs once per activity creation, from initData rather than onResume, so returning to the
        // screen does not count another click.
        recordClick();
    }

    private void onBuyClick(View view) {
        Dialog dialog = new PayConfirmDialog(StudyDetActivity.this, studyBean.getId(), studyBean.getCourseTitle(), studyBean.getPrice(), studyBean.getCoverImageUrl());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    private void onExaminationClick(View v) {
        Intent intent = new Intent(StudyDetActivity.this, ExaminationActivity.class);
        // The extra key is spelled "coureId", and the receiving screen must read that exact key.
        intent.putExtra("coureId", studyBean.getId());
        startActivity(intent);
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(StudyDetActivity.this,toolbar);
        titleBar.initTitle(true,"","");
        // Requires the extras and a "studyData" entry; without them studyBean is null and the next
        // line throws.
        studyBean=(StudyBean)getIntent().getExtras().getSerializable("studyData") ;

        // A course whose isBuy is 0 shows the learner count and the buy button. Any other value
        // shows the exam button, and tvNum changes to the pass count if that request succeeds.
        if (studyBean.getIsBuy() == 0) {
            tvNum.setText(studyBean.getOnlineLearners() + "人正在学习");
            tvBuy.setVisibility(View.VISIBLE);
            ivIcon.setBackgroundResource(R.mipmap.ic_xsxt);
        } else {
            tvExamination.setVisibility(View.VISIBLE);
            ivIcon.setBackgroundResource(R.mipmap.ic_wyks);
            loadPassCount();
        }

        if (studyBean.getIsFree().equals("2")) {//免费课程
            clTitle.setVisibility(View.GONE);
        }
        // Fixes the cover's aspect ratio at 750:440 before the image loads.
        ivImg.setRatio(750, 440);
        ImageLoaderUtils.loadImageWithError(StudyDetActivity.this, studyBean.getCoverImageUrl(), ivImg);

        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        studyDetAdapter=new StudyDetAdapter(this,videoList) ;
        // addHeader needs studyDetAdapter to exist, so the adapter is created first, and the
        // header is added before the adapter is set on the list.
        addHeader();
        rvVideo.setAdapter(studyDetAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings the progress up to date after the user comes back from
        // watching a lesson.
        loadVideos();
    }

    /**
     * 添加头View
     */
    public void addHeader() {
        headerView = getLayoutInflater().inflate(R.layout.item_head, null);
        ((TextView) headerView.findViewById(R.id.tv_title)).setText(studyBean.getCourseTitle());
        ((TextView) headerView.findViewById(R.id.tv_intro)).setText(studyBean.getCourseDescription());
        ((TextView) headerView.findViewById(R.id.tv_time)).setText("共" + studyBean.getTotalLessons() + "节，时长" + formatDuration(studyBean.getTotalDuration()));

        // The header's tag row uses the same chip layout and binding as the rows in StudyAdapter.
        FlowLayoutScrollView view = headerView.findViewById(R.id.flsv);

        LabelBean labelBean;
        for (String unit : studyBean.getTeachingUnits()) {
            labelBean = new LabelBean();
            labelBean.setLabelName(unit);
            labelList.add(labelBean);
        }

        labelAdapter = new FlowAdapter<LabelBean>(labelList) {
            @Override
            public void bindView(ViewHolder holder, int position, LabelBean bean) {
                // 给item view赋值
                holder.setText(R.id.tv_name, bean.getLabelName());
            }

            @Override
            public int getLayoutRes(int position, LabelBean bean) {
                return R.layout.item_layout_flow;
            }

            @Override
            public void onItemClick(int position, LabelBean bean) {

            }
        };
        view.setAdapter(labelAdapter);
        // Called once, from initView; another call would attach a second header and append the
        // tags to labelList again.
        studyDetAdapter.addHeaderView(headerView);
    }

    /**
     * 相除，四舍五入保留一位小数
     */
    public String divideToPercent(String dividend, String divisor) {
        // Both strings are parsed as BigDecimal, so a non-numeric value throws
        // NumberFormatException. Example: 250 watched seconds of 600 passes "25000" and "600", and
        // HALF_UP to one decimal place gives 41.7. A divisor of "0" makes divide throw
        // ArithmeticException.
        BigDecimal dividendDecimal = new BigDecimal(dividend);
        BigDecimal divisorDecimal = new BigDecimal(divisor);
        return formatDecimal(dividendDecimal.divide(divisorDecimal, 1, RoundingMode.HALF_UP));
    }

    /**
     * 如果是整数,去掉小数点后面的0，如果不是正常显示
     */
    private String formatDecimal(BigDecimal bd) {
        // Example: 50.0 becomes "50" and 41.7 stays "41.7"; toPlainString keeps 100.0 as "100"
        // instead of the exponent form "1E+2" that stripTrailingZeros gives.
        return bd.stripTrailingZeros().toPlainString();
    }

    /**
     * 获取通过人数
     */
    public void loadPassCount() {
        ApiCalls.getPassCount(StudyDetActivity.this, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The value is shown as the server sends it, with no number parsing.
                    String data = response.getString("data");
                    tvNum.setText("已有" + data + "人通过");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 获取小节列表
     */
    public void loadVideos() {
        // Requests page "1" with size "100", so a course shows at most its first 100 lessons, and
        // progress counts only those.
        ApiCalls.getCourseVideoList(StudyDetActivity.this, studyBean.getId(), "1", "100", new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    videoList.clear();
                    List<VideoBean> list = GsonUtils.fromJsonList(response.getJSONObject("data").getString("list"), VideoBean.class);
                    videoList.addAll(list);
                    studyDetAdapter.notifyDataSetChanged();

                    // Watched seconds of all fetched lessons are added up; the sum times 100 over
                    // the course's total duration gives the percent text for tv_schedule. The same
                    // text is parsed back and cut to an int for the progress bar, so 41.7 shows
                    // 41.7% but sets progress 41. These exceptions are not JSONException, so the
                    // catch below does not handle them.
                    int totalWatchedDuration = 0;
                    for (VideoBean bean : videoList) {
                        totalWatchedDuration += bean.getWatchedDuration();
                    }

                    ((TextView) headerView.findViewById(R.id.tv_schedule)).
                            setText(divideToPercent(totalWatchedDuration * 100 + "", studyBean.getTotalDuration() + "") + "%");
                    ((ProgressBar) headerView.findViewById(R.id.pb_study)).
                            setProgress((int) Double.parseDouble(divideToPercent(totalWatchedDuration * 100 + "", studyBean.getTotalDuration() + "")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 格式化时间
     */
    public String formatDuration(int seconds) {
        // Same minutes:seconds format as the course list; for example, 90 seconds gives "1:30".
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%d:%02d", minutes, remainingSeconds);
    }

    /**
     * Reports one click for this course; the response and any failure are ignored.
     */
    public void recordClick(){
        ArrayMap<String, String> bodyMap = new ArrayMap<>();
        bodyMap.put("courseId", studyBean.getId());
        bodyMap.put("clickCount", "1");
        ApiCalls.addCourseClick(StudyDetActivity.this, new RequestParams(bodyMap).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Sends only the course id, not the lesson tapped; the response and any failure are ignored.
     */
    public void recordStudy(){
        ArrayMap<String, String> bodyMap = new ArrayMap<>();
        bodyMap.put("courseId", studyBean.getId());
        ApiCalls.addStudyRecord(StudyDetActivity.this, new RequestParams(bodyMap).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
