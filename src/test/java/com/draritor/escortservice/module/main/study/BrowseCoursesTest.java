/*
 * Covers the study tab's two course lists, bought and not yet bought, and their row texts. It also
 * opens an unbought course's detail page and checks that an uncertified account is blocked from
 * opening one.
 */
package com.draritor.escortservice.module.main.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import launcher.AppDriver;

/** J-STUDY-1: the study tab lists my courses and the courses not bought yet. */
@RunWith(RobolectricTestRunner.class)
public class BrowseCoursesTest {
    @Test
    public void listsBoughtAndOtherCourses() {
        AppDriver app = new AppDriver().loginHome("13800000001").click("rb_study");
        RecyclerView mine = app.view("rv_my_course"), all = app.view("rv_all_course");
        assertEquals("共3节，时长25:00", app.<TextView>inRow("陪诊师职业技能基础", "tv_time").getText().toString());
        // One bought course and two others come from the account's data, and a course appears in
        // only one of the two lists.
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("免费", app.<TextView>inRow("医院就诊流程详解", "tv_free").getText().toString());
        assertEquals("99.00", app.<TextView>inRow("老年患者陪护要点", "tv_money").getText().toString());
        app.clickInRow("老年患者陪护要点", null);
        assertTrue(app.activity() instanceof StudyDetActivity);
        assertEquals("57人正在学习", app.text("tv_num"));
    }

    @Test
    public void anUncertifiedWorkerCannotOpenACourseNotBought() {
        // This account is not certified, so tapping an unbought course shows a toast and leaves
        // the home screen in front instead of opening the detail.
        AppDriver app = new AppDriver().loginHome("13800000004").click("rb_study").clickInRow("老年患者陪护要点", null);
        assertEquals("请先认证陪诊师", ShadowToast.getTextOfLatestToast());
        assertTrue(app.activity() instanceof com.draritor.escortservice.module.main.MainActivity);
    }
}
