/*
 * Shows two course lists, the user's own courses and all courses, fetched from the server and
 * reloaded on pull-down or on a RefreshEvent. The reply handlers use the adapters that initView
 * creates, so those must exist before any reply arrives. Each loader replaces the contents of its
 * list field in place and then tells its adapter the data changed, so myCourses and allCourses
 * keep the same objects for the fragment's lifetime. Tapping an own course opens StudyDetActivity
 * with that course; tapping one from the full list does so only when the user's authentication
 * status is "2", otherwise it shows a toast.
 */
package com.draritor.escortservice.module.main.study;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseFragment;
import com.draritor.escortservice.bean.StudyBean;
import com.draritor.escortservice.view.ScaleImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.setup.AppManager;
import app.util.GsonUtils;
import app.util.RefreshEvent;
import app.util.ToastUtils;

import api.ApiCalls;

import callback.ResultCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class StudyFragment extends BaseFragment {
    @BindView(R.id.rv_my_course)
    RecyclerView rvMyCourse;
    @BindView(R.id.rv_all_course)
    RecyclerView rvAllCourse;
    @BindView(R.id.iv_bg)
    ScaleImageView ivBg;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private StudyAdapter myCourseAdapter;
    private StudyAdapter allCourseAdapter;
    /**
     * The loaders clear and refill these same list objects, and the click handlers read them by
     * position, so they must not be reassigned.
     */
    private ArrayList<StudyBean> myCourses = new ArrayList();
    private ArrayList<StudyBean> allCourses = new ArrayList();

    private void onMyCourseClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Intent intent = new Intent(getActivity(), StudyDetActivity.class);
        // The StudyBean at the tapped position is passed to the detail screen under the key
        // "studyData".
        intent.putExtra("studyData", myCourses.get(position));
        getActivity().startActivity(intent);
    }

    private void onAllCourseClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only a user whose authentication status is exactly "2" may open a course from the full
        // list; the check runs again on every tap.
        if (AppManager.getInstance().getUser().getAuthenStatus().equals("2")){
            Intent intent = new Intent(getActivity(), StudyDetActivity.class);
            intent.putExtra("studyData", allCourses.get(position));
            getActivity().startActivity(intent);
        }else {
            ToastUtils.showToast(getActivity(),"请先认证陪诊师");
        }
    }

    @Override
    protected void initData() {
        // The full list is requested first, but the replies can arrive in either order because
        // each one updates only its own list and adapter.
        loadAllCourses();
        loadMyCourses();
    }

    @Override
    protected void initView() {
        rvMyCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAllCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        // Only pull-to-refresh is used, so onLoadMore is left empty.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes at once rather than when the replies come back; both lists
                // then reload on their own.
                smartRefresh.finishRefresh();
                loadMyCourses();
                loadAllCourses();

            }
        });
        this.myCourseAdapter = new StudyAdapter(getActivity(), this.myCourses, true);
        this.allCourseAdapter = new StudyAdapter(getActivity(), this.allCourses);
        rvMyCourse.setAdapter(myCourseAdapter);
        rvAllCourse.setAdapter(allCourseAdapter);
        myCourseAdapter.setOnItemClickListener((adapter, view, position) -> onMyCourseClick(adapter, view, position));
        allCourseAdapter.setOnItemClickListener((adapter, view, position) -> onAllCourseClick(adapter, view, position));
        ivBg.setRatio(700, 280);
        ivBg.setBackground(getActivity().getResources().getDrawable(R.drawable.icon_bg));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    public void loadAllCourses() {
        // The request uses the fixed arguments "1" and "100"; whatever is in the reply's data.list
        // replaces the whole list.
        ApiCalls.queryAllCourses(getActivity(), "1", "100", new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    // The list is cleared only once the reply's list is read, so a failed request
                    // or a reply without the list keeps the old items; onFailure does nothing.
                    String json = obj.getJSONObject("data").getString("list");
                    List<StudyBean> studyBeans = GsonUtils.fromJsonList(json, StudyBean.class);
                    allCourses.clear();
                    allCourses.addAll(studyBeans);
                    allCourseAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public void loadMyCourses() {
        ApiCalls.queryMyCourses(getActivity(), "1", "100", new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    String json = obj.getJSONObject("data").getString("list");
                    List<StudyBean> courses = GsonUtils.fromJsonList(json, StudyBean.class);
                    myCourses.clear();
                    myCourses.addAll(courses);
                    // An empty reply attaches the empty placeholder layout before the change is
                    // signalled.
                    if (myCourses.size() == 0) {
                        myCourseAdapter.setEmptyView(R.layout.study_empty_layout);
                    }
                    myCourseAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        loadMyCourses();
        loadAllCourses();
    }
}
