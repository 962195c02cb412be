/*
 * Runs a 30-second countdown on a java.util.Timer and reports each remaining value to one
 * TickListener through a Handler, which binds to the looper of the thread that first calls
 * getInstance. initTimer must run before start, since start schedules on the timer it creates.
 * start does nothing while a task is already scheduled, and stop cancels the task and resets the
 * count to 30 so the next start begins afresh. The timer thread decrements the shared count and
 * posts a message, and the handler reads the count when the message is delivered, not when it was
 * posted.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

//倒计时功能
public class CountdownTimer {
    //记录倒计时动作
    private Timer timer;
    //记录倒计时时间
    private int remainingSeconds = 30;
    private static CountdownTimer instance;

    //关于倒计时的处理时机
    public interface TickListener {
        void onTick(int seconds);
    }

    //关于倒计时的一些处理方式
    private TickListener listener;

    //获取单例
    public static CountdownTimer getInstance() {
        if (instance == null) {
            synchronized (CountdownTimer.class) {
                if (instance == null) {
                    instance = new CountdownTimer();
                }
            }
        }
        return instance;

    }

    //外部倒计时看到的剩余时间
    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public void initTimer(Context context) {
        timer = new Timer();

    }

    //设置监听器
    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    private TimerTask task;


    //倒计时启动方法
    public void start() {
        if (task == null) {
            remainingSeconds = 30;
            task = new TimerTask() {
                public void run() {
                    try {
                        // Example: after 30 ticks the count is 0, so the 31st run calls stop,
                        // which cancels the task and sets the count back to 30.
                        if (remainingSeconds > 0) {
                            remainingSeconds--;
                            Message message = new Message();
                            message.obj = "1";
                            handler.sendMessage(message);
                        } else {
                            stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // 每隔1s执行一次
            timer.schedule(task, 1000, 1000);
        }
    }

    //倒计时结束方式
    public void stop() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        remainingSeconds = 30;

    }

    //倒计时时候不断通知
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (listener != null) {
                listener.onTick(remainingSeconds);
            }
        }
    };

}
