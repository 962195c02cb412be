/*
 * Presents a three-page swipeable introduction and, on arrival, records that the first launch has
 * happened, so SplashActivity skips the consent path next time. The pages are inflated once into
 * pageViews and served by the inner ViewPagerAdapter. A page-change listener reveals the go-home
 * button when the last page is selected, and that button opens MainActivity and closes this
 * screen. Third-party SDK setup through AppManager runs at the end of initView.
 */
package com.draritor.escortservice.module.launch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseActivity;
import com.draritor.escortservice.module.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.setup.AppManager;

import app.util.PrefsStore;

@SuppressLint("NonConstantResourceId")
public class WelcomeActivity extends BaseActivity {


    @BindView(R.id.in_viewpager)
    ViewPager inViewpager;
    @BindView(R.id.tv_gohome)
    TextView tvGohome;
    private ArrayList<View> pageViews;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 设置全屏
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Any non-empty value works, because SplashActivity only tests whether the stored value is
        // empty.
        PrefsStore.getInstance().setFirst("并非第一次", this);
        pageViews = new ArrayList<>();

        getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(this);


        View viewOne = inflater.inflate(R.layout.we_indicator1, null);
        View viewTwo = inflater.inflate(R.layout.we_indicator2, null);
        View viewThree = inflater.inflate(R.layout.we_indicator3, null);
        // Order in pageViews is the page order: index 0 is the first page and index 2 the last.
        pageViews.add(viewOne);
        pageViews.add(viewTwo);
        pageViews.add(viewThree);


        ViewPagerAdapter mPagerAdapter = new ViewPagerAdapter(pageViews);
        inViewpager.setAdapter(mPagerAdapter);
        inViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three pages. The button is never hidden again, so
                // swiping back keeps it visible.
                if (position == 2) {
                    tvGohome.setVisibility(View.VISIBLE);
                }
            }

        });

        tvGohome.setOnClickListener(v -> goHome(v));
        //初始化第三方库


        AppManager.getInstance().initSdks();

    }

    /**
     * Serves pre-built views. Each page's view is itself the key object returned from
     * instantiateItem, which is why isViewFromObject is an identity check.
     */
    public class ViewPagerAdapter extends PagerAdapter {


        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes the same view that instantiateItem added. The view stays in the list and is
            // added again if the pager needs that page later.
            container.removeView(views.get(position));

        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;

        }

    }

    /**
     * finish() drops the intro from the back stack, so pressing back in MainActivity does not show
     * it again.
     */
    private void goHome(View v) {
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
    }

}
