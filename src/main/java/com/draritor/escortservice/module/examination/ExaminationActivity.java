/*
 * Lists the user's exam records and starts new exams. initView reads the course id from the
 * launching intent and builds the record list around the shared examinations list. It also wires
 * the start button and row taps. Records are fetched in initData and again on every onResume, and
 * each reply replaces the list contents. Starting asks the server whether the user may sit the
 * exam for that course, then either opens QuestionActivity or toasts the server's reason. Tapping
 * a record opens ResultActivity with that record.
 */
package com.draritor.escortservice.module.examination;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.ExaminationBean;
import com.draritor.escortservice.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import api.ApiCalls;

import callback.ResultCallback;

import net.rentarex.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.GsonUtils;
import app.util.ToastUtils;

@SuppressLint("NonConstantResourceId")
public class ExaminationActivity extends BaseActivity {

    private TitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_examination)
    RecyclerView rvExamination;
    private ExaminationAdapter adapter;
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll,
     * followed by notifyDataSetChanged, and never reassigned.
     */
    private ArrayList<ExaminationBean> examinations = new ArrayList<>();
    /**
     * Replaced in initView by the intent extra under the key coureId. That extra is null when the
     * launcher did not put it, and that null is what startExam then sends.
     */
    private String courseId = "";

    @BindView(R.id.tv_start)
    TextView tvStart;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examination;
    }

    @Override
    protected void initView() {
        //设置头部标题
        titleBar = new TitleBar(this, toolbar);
        // Both the title and the third argument are left empty on this page.
        titleBar.initTitle(true, "", "");
        courseId = getIntent().getStringExtra("coureId");
        rvExamination.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExaminationAdapter(this, examinations);
        rvExamination.setAdapter(adapter);

        tvStart.setOnClickListener(v -> onStartClick(v));
        // The lambda's adapter parameter shadows the field. onItemClick indexes examinations,
        // which is the list this adapter shows, so a position maps to the record it displays.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onStartClick(View view) {
        startExam();
    }

    /**
     * 考试记录点击事件，跳转到结果页面
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ResultActivity.class);
        // The record travels as an extra under the key examination, so its type must be one
        // putExtra accepts (Serializable or Parcelable).
        intent.putExtra("examination", examinations.get(position));
        startActivity(intent);
    }

    @Override
    protected void initData() {
        loadExaminations();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading each time the page returns to the foreground lets a freshly submitted exam
        // appear. Since initData also loads, two replies may arrive, and each one replaces the
        // list rather than adding to it.
        loadExaminations();
    }

    public void startExam() {
        ApiCalls.checkExamQualification(this, courseId, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A true data.result means the user may take the exam. QuestionActivity
                    // receives no extras, so courseId is not passed on.
                    if(result.getJSONObject("data").getBoolean("result")) {
                        Intent intent = new Intent(ExaminationActivity.this, QuestionActivity.class);
                        // 跳转到题目页面
                        startActivity(intent);
                    } else {
                        // When refused, the server's data.msg is shown as the reason. A reply
                        // missing either key only prints the JSONException, and the user sees
                        // nothing.
                        ToastUtils.showToast(ExaminationActivity.this, result.getJSONObject("data").getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void loadExaminations() {
        // Always asks for page 1 with a page size of 100, so at most 100 records are ever listed.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "100");
        ApiCalls.getExamRecords(this, new RequestParams(params).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Cleared once parsed, so each response replaces the records instead of
                    // appending to them, and a reply without the list keeps them.
                    List<ExaminationBean> list = GsonUtils.fromJsonList(result.getJSONObject("data").getString("list"), ExaminationBean.class);
                    examinations.clear();
                    examinations.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });

    }

}
