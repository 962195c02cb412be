/*
 * Lists a course's exam records and checks that starting the exam again is refused for an account
 * that has already passed. The refusal arrives as a toast and leaves the exam page open.
 */
package com.draritor.escortservice.module.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-EXAM-1: the exam page lists my exam records; the server decides whether I may sit the exam. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationTest {
    @Test
    public void recordsShowAndAPassedCourseIsNotExaminedAgain() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_study").clickInRow("陪诊师职业技能基础", null);
        app.click("tv_examination");
        RecyclerView records = app.view("rv_examination");
        // Two records are expected for this account and course, so the count also shows that no
        // entry was added or dropped.
        app.until(() -> records.getAdapter().getItemCount() == 2);
        assertEquals(2, records.getAdapter().getItemCount());
        app.click("tv_start").until(() -> "您已通过该课程的考试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您已通过该课程的考试", ShadowToast.getTextOfLatestToast());
        // Staying on ExaminationActivity shows that the refusal keeps QuestionActivity from
        // opening.
        assertTrue(app.activity() instanceof ExaminationActivity);
    }
}
