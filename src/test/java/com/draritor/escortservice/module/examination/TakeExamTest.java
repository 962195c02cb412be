/*
 * Takes an exam end to end with questions served by the fake server. The cases are a fully correct
 * set, a nearly blank set, a trimmed list that starts with a short answer, an empty or unreachable
 * question list, and a submission while the server is down. The helpers share one account and
 * course. startExam waits for the first question's title, and submitAndOpenRecord submits, goes
 * back to the exam page and opens today's record, where the score is read.
 */
package com.draritor.escortservice.module.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-EXAM-2: the exam's questions come from the server; the submitted answers are scored there. */
@RunWith(RobolectricTestRunner.class)
public class TakeExamTest {
    /** 李强 has bought 老年患者陪护要点 and not passed its exam: he starts it. */
    private static AppDriver startExam() {
        AppDriver app = new AppDriver().loginHome("13800000002").click("rb_study").clickInRow("老年患者陪护要点", null);
        app.click("tv_examination").click("tv_start").until(() -> app.activity() instanceof QuestionActivity);
        // The title carries the section and the position out of the total, so (1/6) confirms that
        // all six questions loaded.
        app.until(() -> app.text("tv_title").startsWith("一、单选题(1/6)"));
        return app;
    }

    /** Submits, confirms, and opens today's record from the exam page. */
    private static AppDriver submitAndOpenRecord(AppDriver app) {
        // right_button accepts the submit confirmation, and ResultActivity opens before any score
        // is shown.
        app.click("tv_submit").click("right_button").until(() -> app.activity() instanceof ResultActivity);
        assertTrue(app.view("ll_fail").isShown());   // the app shows "grading" until the record is opened
        app.back().until(() -> app.activity() instanceof ExaminationActivity);
        // The record is found by today's date in yyyy/MM/dd, the text its row shows.
        return app.clickInRow(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), null);
    }

    @Test
    public void rightAnswersPass() {
        AppDriver app = startExam();
        // Six questions in order: two single choices, one multiple choice with three picks, the
        // two 错/对 questions, and one short answer. All six right gives 100分 in tv_mark2 and the
        // success panel.
        app.clickInRow("与患者确认身份和就诊信息", null).click("tv_next");
        app.clickInRow("呼叫医护人员并保持患者呼吸道通畅", null).click("tv_next");
        assertEquals("二、多选题(3/6)", app.text("tv_title"));
        app.clickInRow("协助挂号", null).clickInRow("陪同检查", null).clickInRow("代取报告", null).click("tv_next");
        app.clickInRow("错", null).click("tv_next");
        app.clickInRow("对", null).click("tv_next");
        assertEquals("四、简答题(6/6)", app.text("tv_title"));
        app.type("et_answer", "注意安全，耐心沟通");
        submitAndOpenRecord(app);
        assertEquals("100分", app.text("tv_mark2"));
        assertTrue(app.view("ns_succeed").isShown());
    }

    @Test
    public void aScoreOfSixtyOrLessFails() {
        AppDriver app = startExam();
        app.clickInRow("与患者确认身份和就诊信息", null);
        submitAndOpenRecord(app);
        // Answering only the first question scores 20分, which is at or below 60. The fail panel
        // shows, and the score sits in tv_mark1 rather than tv_mark2.
        assertEquals("20分", app.text("tv_mark1"));
        assertTrue(app.view("ll_fail").isShown());
    }

    @Test
    public void aShortAnswerAsTheFirstQuestionShowsItsField() {
        AppDriver app = new AppDriver().loginHome("13800000002");
        // keepQuestions serves only the listed ids in the given order, so the short answer comes
        // first and the total drops to 2.
        app.server.keepQuestions("Q6", "Q1");
        app.click("rb_study").clickInRow("老年患者陪护要点", null).click("tv_examination").click("tv_start");
        app.until(() -> app.activity() instanceof QuestionActivity && app.text("tv_title").startsWith("四、简答题(1/2)"));
        assertTrue(app.view("et_answer").isShown());
        assertFalse(app.view("rv_options").isShown());
    }

    /** No questions, or none that could be loaded: the exam closes rather than run blank. */
    @Test
    public void withoutQuestionsTheExamCloses() {
        AppDriver app = new AppDriver().loginHome("13800000002");
        // With no ids kept, the server serves an empty question list.
        app.server.keepQuestions();
        app.click("rb_study").clickInRow("老年患者陪护要点", null).click("tv_examination").click("tv_start");
        app.until(() -> "暂无考试题目".equals(ShadowToast.getTextOfLatestToast()) && app.activity() instanceof ExaminationActivity);
        assertTrue(app.activity() instanceof ExaminationActivity);
        app.server.stop();   // the questions can't be loaded
        app.start(new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class));   // as tv_start does
        app.until(() -> app.activity() instanceof ExaminationActivity);
        assertTrue(app.activity() instanceof ExaminationActivity);
    }

    @Test
    public void aFailedSubmissionIsToldAndTheExamStays() {
        AppDriver app = startExam();
        app.clickInRow("与患者确认身份和就诊信息", null);
        // The server is stopped after an answer but before submitting, so only the submission
        // request fails.
        app.server.stop();
        app.click("tv_submit").click("right_button").until(() -> "交卷失败，请重新提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("交卷失败，请重新提交", ShadowToast.getTextOfLatestToast());
        assertTrue(app.activity() instanceof QuestionActivity);
    }
}
