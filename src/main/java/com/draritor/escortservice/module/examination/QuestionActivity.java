/*
 * Runs one timed exam. loadQuestions fetches the questions, gives true-or-false ones fixed options
 * and shows the first question. currentIndex and currentQuestion track the question on screen.
 * Previous and next move them and redraw the title, the question text and either the shared
 * options list or the answer field. Option taps and typing store the user's answer on the current
 * QuestionBean. A 40-minute countdown in the back view ends with a forced submit dialog. Both
 * submit paths turn every question into an AnswerBean, post them as JSON, then open ResultActivity
 * and close this page.
 */
package com.draritor.escortservice.module.examination;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.bean.AnswerBean;
import com.draritor.escortservice.bean.ExaminationBean;
import com.draritor.escortservice.bean.OptionBean;
import com.draritor.escortservice.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

import api.ApiCalls;

import callback.ResultCallback;

import dialog.CommonDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.GsonUtils;
import app.util.ToastUtils;

@SuppressLint("NonConstantResourceId")
public class QuestionActivity extends BaseActivity {

    /**
     * Shows the remaining time while the exam runs, and tapping it opens the exit dialog.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_question)
    TextView tvQuestion;

    @BindView(R.id.rv_options)
    RecyclerView rvOptions;

    private QuestionAdapter adapter;
    @BindView(R.id.tv_before)
    TextView tvBefore;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;

    @BindView(R.id.et_answer)
    EditText etAnswer;

    private ArrayList<QuestionBean> questions = new ArrayList<>();
    /**
     * The adapter holds this list object, so it is refilled in place for each question. addAll
     * copies references, so selection flags set through it land on the OptionBean objects that
     * getOptions returned.
     */
    private ArrayList<OptionBean> options = new ArrayList<>();
    /**
     * Index of the question on screen. It starts at 0 and stays within 0 to size−1 through the
     * before and next guards.
     */
    private int currentIndex = 0;
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionAdapter(this, options);
        rvOptions.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onOptionClick(adapter, view, position);
        });

        loadQuestions();
    }

    @OnClick({R.id.iv_back, R.id.tv_before, R.id.tv_next, R.id.tv_submit})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 头部返回
                CommonDialog exitDialog = new CommonDialog(this);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // 设置点击其他地方不消失
                exitDialog.setCanceledOnTouchOutside(false);
                // 设置点击返回按钮不消失
                exitDialog.setCancelable(false);
                exitDialog.show();
                // 设置标题
                exitDialog.setTitleText("提示");
                // 设置内容
                exitDialog.setMessage("确认退出考试吗");
                // 设置确认按钮
                exitDialog.setRightButton("确定", rv -> onExitConfirm(exitDialog, rv));
                break;
            case R.id.tv_before:
                // Already at the first question, so nothing changes.
                if (currentIndex <= 0) return;
                currentIndex--;
                currentQuestion = questions.get(currentIndex);
                // Title is the type label plus the 1-based position. For example, currentIndex 2
                // of 10 questions shows (3/10).
                tvTitle.setText(getQuestionTypeLabel(currentQuestion.getQuestionType()) + "(" + (currentIndex + 1) + "/" + questions.size() + ")");
                tvQuestion.setText(currentQuestion.getQuestionText());

                // Cleared for every question and refilled only for types other than "4". A short
                // answer therefore leaves the option list empty and hidden.
                options.clear();
                if (!currentQuestion.getQuestionType().equals("4")) {
                    options.addAll(currentQuestion.getOptions());
                    adapter.notifyDataSetChanged();
                    rvOptions.setVisibility(View.VISIBLE);
                    llAnswer.setVisibility(View.GONE);
                } else {
                    // Restores the saved answer. The TextWatcher fires on setText and writes the
                    // same text back to this question.
                    etAnswer.setText(currentQuestion.getUserAnswer());
                    rvOptions.setVisibility(View.GONE);
                    llAnswer.setVisibility(View.VISIBLE);
                    // Moves the cursor to the end of the restored text.
                    etAnswer.setSelection(etAnswer.getText().length());
                }

                break;
            case R.id.tv_next:
                // Already at the last question, so nothing changes.
                if (currentIndex + 1 >= questions.size()) return;
                currentIndex++;
                currentQuestion = questions.get(currentIndex);
                tvTitle.setText(getQuestionTypeLabel(currentQuestion.getQuestionType()) + "(" + (currentIndex + 1) + "/" + questions.size() + ")");
                tvQuestion.setText(currentQuestion.getQuestionText());

                options.clear();
                if (!currentQuestion.getQuestionType().equals("4")) {
                    options.addAll(currentQuestion.getOptions());
                    adapter.notifyDataSetChanged();
                    rvOptions.setVisibility(View.VISIBLE);
                    llAnswer.setVisibility(View.GONE);
                } else {
                    etAnswer.setText(currentQuestion.getUserAnswer());
                    rvOptions.setVisibility(View.GONE);

                    llAnswer.setVisibility(View.VISIBLE);
                    etAnswer.setSelection(etAnswer.getText().length());
                }
                break;
            case R.id.tv_submit: // 交卷
                // Built like the exit dialog, but confirming collects and submits the answers.
                CommonDialog submitDialog = new CommonDialog(this);
                submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // 设置点击其他地方不消失
                submitDialog.setCanceledOnTouchOutside(false);
                // 设置点击返回按钮不消失
                submitDialog.setCancelable(false);
                submitDialog.show();
                // 设置标题
                submitDialog.setTitleText("提示");
                // 设置内容
                submitDialog.setMessage("确定提交答卷吗");
                // 设置确认按钮
                submitDialog.setRightButton("确定", rv -> onSubmitConfirm(submitDialog, rv));
                break;
        }
    }

    /**
     * 提交答卷
     */
    private void onSubmitConfirm(CommonDialog dialog, View view) {
        // One AnswerBean is made per question, answered or not, in question order.
        ArrayList<AnswerBean> answers = new ArrayList<>();
        for (QuestionBean question : questions) {
            AnswerBean answerBean = new AnswerBean();
            answerBean.setQuestionId(question.getId());
            answerBean.setUserAnswer(question.getUserAnswer());
            answers.add(answerBean);
        }
        submitAnswers(answers);
        dialog.dismiss();
    }

    /**
     * 退出考试
     */
    private void onExitConfirm(CommonDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    @Override
    protected void initData() {
        // Typed text is saved to the question at currentIndex. tv_before and tv_next update
        // currentIndex before calling setText, so a restored answer is written back to the
        // question it came from, not the previous one.
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                questions.get(currentIndex).setUserAnswer(s.toString());
            }
        });

        // 40 × 60 × 1000 = 2,400,000 ms, which is 40 minutes, with a tick every 1000 ms.
        timer = new CountDownTimer(40 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the time as mm:ss, padding values below 10 with a zero. For example,
                // 605,000 ms gives 605 s, which is minute 10 and second 5, so 10:05 is shown. The
                // first tick shows 40:00.
                long totalSeconds = millisUntilFinished / 1000;
                long minute = totalSeconds / 60;
                long seconds = totalSeconds % 60;
                ivBack.setText((minute < 10 ? "0" + minute : minute) + ":" + (seconds < 10 ? ("0" + seconds) : seconds));
            }

            @Override
            public void onFinish() {
                ivBack.setText("考试时间结束");
                // 考试结束，提交答卷
                CommonDialog submitDialog = new CommonDialog(QuestionActivity.this);
                submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // 设置点击其他地方不消失
                submitDialog.setCanceledOnTouchOutside(false);
                // 设置点击返回按钮不消失
                submitDialog.setCancelable(false);
                submitDialog.show();
                // 设置标题
                submitDialog.setTitleText("提示");
                // 设置内容
                submitDialog.setMessage("考试时间结束，提交答卷");
                // Unlike the other two dialogs, this one hides its left button, leaving 确定
                // (confirm) as the button shown.
                submitDialog.getLeftButton().setVisibility(View.GONE);
                // 设置确认按钮
                submitDialog.setRightButton("确定", v -> {
                    // 提交答案
                    ArrayList<AnswerBean> answers = new ArrayList<>();
                    // Collects the answers the same way onSubmitConfirm does.
                    for (QuestionBean question : questions) {
                        AnswerBean answerBean = new AnswerBean();
                        answerBean.setQuestionId(question.getId());
                        answerBean.setUserAnswer(question.getUserAnswer());
                        answers.add(answerBean);
                    }
                    submitAnswers(answers);
                    submitDialog.dismiss();
                });
            }
        }.start();

    }

    /**
     * Null until loadQuestions shows a first question. Every move then sets it to
     * questions.get(currentIndex).
     */
    private QuestionBean currentQuestion;

    private void onOptionClick(BaseQuickAdapter adapter, View view, int position) {
        // 判断题型
        int type = -1;
        // Maps the server's type code to a local case: "1" single choice → 0, "3" true or false →
        // 1, "2" multiple choice → 2, "4" short answer → 3. An unknown code stays −1, and the tap
        // does nothing.
        switch (currentQuestion.getQuestionType()) {
            case "1": // 单选题
                type = 0;
                break;
            case "2": // 多选题
                type = 2;
                break;
            case "3": // 判断题
                type = 1;
                break;
            case "4": // 简答题
                type = 3;
                break;
        }
        switch (type) {
            case 0: // 单选题
            case 1: // 判断题
                // 清空之前的选择
                for (OptionBean option : options) {
                    option.setSelect(false);
                }
                // 保存用户答案
                questions.get(currentIndex).setUserAnswer(options.get(position).getType());
                // 设置当前选中
                options.get(position).setSelect(true);
                this.adapter.notifyDataSetChanged();
                break;
            case 2: // 多选题
                // 设置当前选中
                options.get(position).setSelect(!options.get(position).isSelect());
                this.adapter.notifyDataSetChanged();
                // 保存用户答案
                String userAnswer = "";
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).isSelect()) userAnswer += options.get(i).getType();
                }
                questions.get(currentIndex).setUserAnswer(userAnswer);
                break;
            // Short answers are typed into et_answer, never chosen from the list.
            case 3: // 简答题

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Stops further ticks and the finish dialog once the activity is destroyed.
            timer.cancel();
        }
    }

    public void loadQuestions() {
        // The second argument is always "1" here, whatever course the exam was started for.
        ApiCalls.getQuestions(this, "1", new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Reads data itself as the list string, unlike the record reply, which nests
                    // its list under data.list.
                    List<QuestionBean> list = GsonUtils.fromJsonList(result.getString("data"), QuestionBean.class);
                    for (QuestionBean item : list) {
                        // Each true-or-false question gets two new options, 对 (true) with code "1"
                        // and 错 (false) with code "0", replacing any options the reply carried.
                        if (item.getQuestionType().equals("3")) { // 判断题添加固定选项
                            ArrayList<OptionBean> judgeOptions = new ArrayList<>();
                            OptionBean option = new OptionBean();
                            option.setContent("对");
                            option.setType("1");
                            judgeOptions.add(option);

                            OptionBean option2 = new OptionBean();
                            option2.setContent("错");
                            option2.setType("0");
                            judgeOptions.add(option2);

                            item.setOptions(judgeOptions);
                        }
                    }
                    // Appends to questions. loadQuestions is called only from initView, so this
                    // list starts empty.
                    questions.addAll(list);
                    adapter.notifyDataSetChanged();

                    // Shows the question at currentIndex, which is 0 at load. With no questions
                    // there is nothing to answer, so the exam closes.
                    if (questions.isEmpty()) {
                        ToastUtils.showToast(QuestionActivity.this, "暂无考试题目");
                        finish();
                        return;
                    }
                    currentQuestion = questions.get(currentIndex);
                    tvTitle.setText(getQuestionTypeLabel(currentQuestion.getQuestionType()) + "(" + (currentIndex + 1) + "/" + questions.size() + ")");
                    tvQuestion.setText(currentQuestion.getQuestionText());
                    options.clear();
                    // A short answer first shows its text field in place of the options, as
                    // tv_next does.
                    if (!currentQuestion.getQuestionType().equals("4")) {
                        options.addAll(currentQuestion.getOptions());
                    } else {
                        rvOptions.setVisibility(View.GONE);
                        llAnswer.setVisibility(View.VISIBLE);
                    }

                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Without questions there is no exam to take; the failure's toast says why.
            @Override
            public void onFailure(int code, String msg) {
                finish();
            }
        });
    }

    /**
     * An unknown code returns an empty label, so the title shows only the position.
     */
    public String getQuestionTypeLabel(String type) {
        String label = "";
        switch (type) {
            case "1":
                label = "一、单选题";
                break;
            case "2":
                label = "二、多选题";
                break;
            case "3":
                label = "三、判断题";
                break;
            case "4":
                label = "四、简答题";
                break;
        }
        return label;
    }

    /**
     * Serialises the whole answer list as one body with content type application/json.
     */
    public void submitAnswers(ArrayList<AnswerBean> answers) {
        String answersJson = GsonUtils.toJson(answers);
        ApiCalls.submitExam(this, RequestBody.create(MediaType.parse("application/json"), answersJson), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // The reply body is not read. The record passed on is built here with status "0",
                // which ExaminationAdapter shows as being marked, and score "0".
                ExaminationBean examination = new ExaminationBean();
                examination.setTotalScore("0");
                examination.setExamineStatus("0");
                Intent intent = new Intent(QuestionActivity.this, ResultActivity.class);
                intent.putExtra("examination", examination);
                startActivity(intent);
                // Closing the question page means leaving the result page goes back to the record
                // list, which reloads in onResume.
                finish();
            }

            // The user stays on the question page, told to submit again with 交卷.
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(QuestionActivity.this, "交卷失败，请重新提交");
            }
        });

    }

}
