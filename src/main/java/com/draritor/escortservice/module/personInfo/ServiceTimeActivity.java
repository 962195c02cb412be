/*
 * Lets the user choose a daily service window on four wheels (start hour, start minute, end hour,
 * end minute) and a work type from three radio buttons, then saves both. initView fills the
 * wheels, and the radio clicks only update workType. The tv_right click runs saveServiceTime,
 * which checks that the window is in order before sending it.
 */
package com.draritor.escortservice.module.personInfo;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.view.TitleBar;

import java.util.ArrayList;

import callback.ResultCallback;

import org.json.JSONObject;

import net.rentarex.RequestParams;

import app.util.ToastUtils;

import api.ApiCalls;

@SuppressLint("NonConstantResourceId")
public class ServiceTimeActivity extends BaseActivity {

    private TitleBar titleBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wheel1)
    WheelView wheel1;
    @BindView(R.id.wheel2)
    WheelView wheel2;
    @BindView(R.id.wheel3)
    WheelView wheel3;
    @BindView(R.id.wheel4)
    WheelView wheel4;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    /**
     * Hour labels run from "0" to "23" without padding, so each position in the list equals its
     * hour.
     */
    private ArrayList<String> hours = new ArrayList<>();
    /**
     * Minute labels are zero-padded to two digits, "00" to "59"; Integer.parseInt still reads "08"
     * as 8.
     */
    private ArrayList<String> minutes = new ArrayList<>();
    /**
     * Starts at the code rb_one sets, so saving without tapping a radio button sends "10".
     */
    private String workType = "10";
    private boolean isSaving = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_time;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "服务时间设置", "保存");

        for (int i = 0; i < 24; i++) {
            hours.add(i + "");
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i + "");
            } else {
                minutes.add(i + "");
            }
        }

        wheel1.setData(hours);
        wheel2.setData(minutes);
        wheel3.setData(hours);
        wheel4.setData(minutes);

        // Positions 8 and 17 select the hours "8" and "17", because each hour's index equals its
        // value.
        wheel1.setDefaultPosition(8);
        wheel3.setDefaultPosition(17);

    }

    @Override
    protected void initData() {
    }

    /**
     * The radio clicks only record a code; nothing is sent until tv_right is clicked.
     */
    @OnClick({ R.id.tv_right, R.id.rb_one, R.id.rb_two, R.id.rb_three})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.rb_one:
                workType = "10";
                break;
            case R.id.rb_two:
                workType = "20";
                break;
            case R.id.rb_three:
                workType = "30";
                break;
            case R.id.tv_right:
                saveServiceTime();
                break;
        }
    }

    private void saveServiceTime() {
        // The start must be strictly earlier than the end. A later start hour fails here, and the
        // next check handles an equal hour. So 8:30 to 8:30 and 9:45 to 9:15 are rejected, while
        // 8:00 to 17:00 passes.
        if (Integer.parseInt(wheel1.getCurrentItem().toString()) > Integer.parseInt(wheel3.getCurrentItem().toString())) {
            ToastUtils.showToast(this, "请选择正确的服务时间");
            return;
        }
        if (Integer.parseInt(wheel1.getCurrentItem().toString()) == Integer.parseInt(wheel3.getCurrentItem().toString()) && Integer.parseInt(wheel2.getCurrentItem().toString()) >= Integer.parseInt(wheel4.getCurrentItem().toString())) {
            ToastUtils.showToast(this, "请选择正确的服务时间");
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        // Builds a value such as "8:00--17:30": hours unpadded, minutes padded, with the start and
        // end joined by "--".
        map.put("workTime", wheel1.getCurrentItem().toString() + ":" + wheel2.getCurrentItem().toString() + "--" + wheel3.getCurrentItem().toString() + ":" + wheel4.getCurrentItem().toString());
        map.put("workType", workType);
        ApiCalls.updateWorkTime(this, new RequestParams(map).getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.showToast(ServiceTimeActivity.this, "保存成功");
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // The server's message is shown as it is, and the wheel choices stay so the user
                // can try again.
                ToastUtils.showToast(ServiceTimeActivity.this, message);
            }
        });
    }
}
