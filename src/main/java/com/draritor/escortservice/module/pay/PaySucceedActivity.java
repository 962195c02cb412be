/*
 * Shows the payment result page with a countdown in tvTime. A Timer thread lowers secondsLeft once
 * a second and posts to mHandler, which updates the text on the main thread and finishes the page
 * at zero. The home button passes MainActivity to AppManager's finishAllExcept, and destruction by
 * any route cancels the timer and posts a RefreshEvent.
 */
package com.draritor.escortservice.module.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.module.main.MainActivity;
import com.draritor.escortservice.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import app.setup.AppManager;
import app.util.RefreshEvent;

@SuppressLint("NonConstantResourceId")
public class PaySucceedActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_go_home)
    TextView tvGoHome;
    private TitleBar titleBar;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Written by the timer thread and read by mHandler on the main thread.
     */
    private int secondsLeft = 4;
    /**
     * Reads secondsLeft directly rather than msg.obj. The page finishes once secondsLeft reaches 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // tvTime is null once the bindings are cleared, so a tick arriving after that only
            // checks the count.
            if (tvTime != null) {
                tvTime.setText(secondsLeft + "");

            }
            if (secondsLeft <= 0) {
                finish();
            }
        }
    };


    @Override
    protected void initData() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.initTitle(true, "支付结果", "");

        // The first tick comes after 1 s, then one every second. secondsLeft goes 3, 2, 1, 0, so the page
        // closes about 4 s after opening.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Once secondsLeft reaches -1 the timer task stops decrementing and stops posting.
                if (secondsLeft == -1) {
                    return;
                }
                secondsLeft--;
                Message message = new Message();
                message.obj = secondsLeft;
                mHandler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_succeed;
    }

    @OnClick({R.id.tv_go_home})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_home:
                // This page is not finished directly here but through finishAllExcept on
                // AppManager's store.
                AppManager.getInstance().getStore().finishAllExcept(MainActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, and the null check covers destruction before initData
        // created the timer.
        if (timer != null) {
            timer.cancel();
        }
        // Posted on every close, whether by the countdown, the home button or Back.
        EventBus.getDefault().post(new RefreshEvent());
    }
}
