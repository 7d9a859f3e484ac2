package com.lansanix.parkingmanage;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansanix.parkingmanage.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.lansanix.parkingmanage.TestSupport.click;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWithTwoPageBannerThatAdvancesAndSlideArrow() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(10000, com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().connectTimeoutMillis());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewPager banner = home.findViewById(R.id.home_viewpager);
        LinearLayout dots = home.findViewById(R.id.linearlayout);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        assertEquals(R.mipmap.dot_focus, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(1, banner.getCurrentItem());
        assertEquals(R.mipmap.dot_normal, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.dot_focus, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(0, banner.getCurrentItem());

        ImageView slide = home.findViewById(R.id.img_home_slide);
        click(slide);
        android.widget.ScrollView page = home.findViewById(R.id.scrollView);
        assertEquals(page.getChildAt(0).getHeight() - page.getHeight(), page.getScrollY());
    }
}
