package scratch14;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ScratchMsgTest {
    @Test
    public void explore() {
        AppDriver app = new AppDriver().login("13800000001");
        app.click("rb_message");
        app.tree(app.top(), "");
        app.click("rb_mine").click("tv_message").click("cl_order");
        app.tree(app.top(), "");
        RecyclerView rv = app.view("rv_message");
        rv.getChildAt(0).performClick();
        app.settle(1000);
        System.out.println("TOP " + app.activity());
        app.back().back().click("cl_period");
        app.tree(app.top(), "");
        app.back().click("cl_platform");
        app.tree(app.top(), "");
        rv = app.view("rv_notice");
        rv.getChildAt(0).performClick();
        app.settle(1000);
        System.out.println("TOP " + app.activity() + " " + app.activity().getIntent().getExtras());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
