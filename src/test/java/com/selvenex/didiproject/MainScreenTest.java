/*
 * Drives MainActivity under Robolectric against the server object from AppTestSupport. Each test
 * first edits that server's JSON state, or logs in with loginAs, to shape what the screen fetches
 * and whether it shows the guest home or the farmer home. It then builds a fresh activity with
 * setup() and polls with waitFor until the asynchronous answers have reached the views. Finally it
 * checks rows, dialogs, toasts or the next started Intent. The row and text helpers read views out
 * of laid-out RecyclerView rows, and province reads the region tree cached in shared preferences.
 */
package com.selvenex.didiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.base.WebViewActivity;
import com.selvenex.basecommon.bean.farm.CityTreeBean;
import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.retrofit.HttpResponse;
import com.selvenex.basecommon.untils.MySharePreferencesUtils;
import com.selvenex.didiproject.ui.activity.ChangeUserInfoActivity;
import com.selvenex.didiproject.ui.activity.MainActivity;
import com.selvenex.didiproject.ui.activity.MonitorActivity;
import com.selvenex.didiproject.ui.activity.SettingActivity;
import com.selvenex.didiproject.ui.activity.ShowImgActivity;
import com.selvenex.didiproject.ui.activity.TodoItemsActivity;
import com.selvenex.login.ui.activity.LoginActivity;
import com.selvenex.plan.ui.activity.CustomizedBreedingPlanActivity;
import com.selvenex.wish.ui.activity.WishActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The main screen against the backend's stand-in: the guest and farmer homes, the tabs, the
 * drawer and the region cache. A tall screen lets every row of the lists be laid out.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class MainScreenTest extends AppTestSupport {

    @Test
    public void guestHomeShowsTheBannersAndFarmsAndOpensTheirMedia() throws Exception {
        // setup() runs the activity through create, start and resume, so the requests are sent
        // here but their answers arrive later, which is why the next step waits.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        RecyclerView farms = main.findViewById(R.id.rc_demonstration);
        // The test takes a non-null adapter on both lists as the sign that each list's request has
        // been answered.
        assertTrue(waitFor(() -> banner.getAdapter() != null && farms.getAdapter() != null));

        // The banner count is compared with the server's own banner array rather than a fixed
        // number, so editing the banners in the state needs no change here.
        assertEquals(server.state().getAsJsonArray("banners").size(), banner.getRealCount());
        assertEquals(2, farms.getAdapter().getItemCount());
        assertEquals("阳光示范牧场", text(row(farms, 0), R.id.tv_farm_name));
        assertEquals("四川省绵阳市涪城区绿野路1号", text(row(farms, 1), R.id.tv_farm_address));
        // Each farm row holds its own nested tag list, and row(tags, 1) needs that nested row laid
        // out, which the tall-screen qualifier provides.
        RecyclerView tags = row(farms, 0).findViewById(R.id.rv_farm_tags);
        assertEquals("存栏120头", text(row(tags, 1), R.id.tv_farm_tag_value));

        // Farm 1's media: photo, photo, video. A photo opens the big images at itself.
        RecyclerView media = row(farms, 0).findViewById(R.id.rv_farm_medias);
        // Position 1 is the second photo; the pager check below proves the big-image dialog opens
        // at that same index and not at 0.
        row(media, 1).performClick();
        Dialog bigImages = ShadowDialog.getLatestDialog();
        assertTrue(bigImages.isShowing());
        assertEquals(1, ((ViewPager) bigImages.findViewById(R.id.vp_big_img)).getCurrentItem());
        bigImages.dismiss();

        // Position 2 is the video, which starts WebViewActivity instead of a dialog; the expected
        // URL is the media path joined to the server's baseUrl.
        row(media, 2).performClick();
        Intent video = nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/video1.mp4", video.getStringExtra("web_content_url"));
    }

    @Test
    public void emptyFarmListsShowNoData() throws Exception {
        // Setting commend to false on every farm empties the recommended list for both guest and
        // farmer while the farms themselves stay in the state.
        for (int i = 0; i < server.state().getAsJsonArray("farms").size(); i++) {
            server.state().getAsJsonArray("farms").get(i).getAsJsonObject().addProperty("commend", false);
        }
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        View guestNoData = guest.findViewById(R.id.ll_no_data);
        // The empty state and the list swap: the no-data view becomes visible while the list is
        // set to GONE.
        assertTrue(waitFor(() -> guestNoData.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, guest.findViewById(R.id.rc_demonstration).getVisibility());

        // Logging in before building the second activity sends it down the farmer path, which uses
        // a different list view but the same no-data view.
        loginAs("13800000001", "123456");
        MainActivity farmer = Robolectric.buildActivity(MainActivity.class).setup().get();
        View farmerNoData = farmer.findViewById(R.id.ll_no_data);
        assertTrue(waitFor(() -> farmerNoData.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, farmer.findViewById(R.id.rv_demonstration_farmers).getVisibility());
    }

    @Test
    public void refusedFarmListShowsTheServerMessage() throws Exception {
        // Without the farms entry the server refuses the recommended-farm request; the same call
        // is made directly first, so the refusal's message is learned rather than written out
        // here.
        server.state().remove("farms");
        HttpResponse refusal = ApiUtils.getFarmAPi().getCommendFarmList().blockingFirst();
        assertFalse(refusal.isOk());

        Robolectric.buildActivity(MainActivity.class).setup();
        // The activity must show exactly the message the direct call received, as the latest
        // toast.
        assertTrue(waitFor(() -> refusal.getMessage().equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void farmerHomeListsRecordsAndOpensTheirCamerasAndPhotos() throws Exception {
        loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView records = main.findViewById(R.id.rv_demonstration_farmers);
        assertTrue(waitFor(() -> records.getAdapter() != null));

        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals("阳光示范牧场", text(row(records, 0), R.id.tv_name));
        assertEquals("耳标：XX12", text(row(records, 0), R.id.tv_earmark));
        assertEquals("3个", text(row(records, 0), R.id.tv_number));
        assertEquals("省级示范养殖场", text(row(records, 1), R.id.tv_tag));

        // The record at position 1 is used, so the name check proves the tapped row's record was
        // passed, not the first row's.
        row(records, 1).findViewById(R.id.rl_monitor).performClick();
        Intent monitor = nextStartedActivity();
        assertEquals(MonitorActivity.class.getName(), monitor.getComponent().getClassName());
        assertEquals("绿野养殖场", ((HomePageList.RecordsBean) monitor.getSerializableExtra("records_bean")).getName());
        // Only the presence of monitor_type is checked, not its value.
        assertTrue(monitor.hasExtra("monitor_type"));

        row(records, 0).findViewById(R.id.line_farm_img).performClick();
        Intent photos = nextStartedActivity();
        assertEquals(ShowImgActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("阳光示范牧场", ((HomePageList.RecordsBean) photos.getSerializableExtra("records_bean")).getName());
    }

    @Test
    public void myFarmTabListsTheFarmersOwnFarms() throws Exception {
        loginAs("13800000002", "654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(R.id.rv_demonstration_farmers);
        // The my-farm list is the first child added into ll_addView; it is fetched before the tab
        // click so the same instance is watched while the tab fills it.
        RecyclerView myFarms = (RecyclerView) ((ViewGroup) main.findViewById(R.id.ll_addView)).getChildAt(0);

        main.findViewById(R.id.tv_myfarm).performClick();
        assertTrue(waitFor(() -> myFarms.getAdapter() != null));
        assertEquals(1, myFarms.getAdapter().getItemCount());
        assertEquals("李四家庭牧场", text(row(myFarms, 0), R.id.tv_farm_name));
        // isShown looks at the whole ancestor chain, so these checks prove the tabs switch which
        // container is visible, not only each list's own flag.
        assertTrue(myFarms.isShown());
        assertFalse(home.isShown());

        // Tapping the follow tab switches back: the home list shows again and the my-farm list is
        // hidden.
        main.findViewById(R.id.tv_follow_farm).performClick();
        assertTrue(waitFor(home::isShown));
        assertFalse(myFarms.isShown());
    }

    @Test
    public void drawerShowsTheFarmerAndItsMenuAndDealtOpenTheirScreens() throws Exception {
        loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.ln_mine).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer slides in frame by frame; no frame is drawn here, so run what each frame runs.
        for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            // Each pass advances the main looper clock by one 16 ms frame and then lets the
            // drawer's scroller step; 60 passes give the slide about one second before the
            // assertion below fails.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The drawer header shows the logged-in farmer's name and address.
        assertEquals("张三", text(main.findViewById(R.id.ll_user), R.id.tv_user_name));
        assertEquals("幸福村8号", text(main.findViewById(R.id.ll_user), R.id.tv_user_address));

        RecyclerView menu = main.findViewById(R.id.rc_drawer_menu);
        // The menu rows map in order to these four screens; a reordered menu fails the class-name
        // check at the row that moved.
        Class<?>[] screens = {ChangeUserInfoActivity.class, CustomizedBreedingPlanActivity.class,
                WishActivity.class, SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(menu, i).performClick();
            Intent started = nextStartedActivity();
            // The failure message names the expected screen when a row starts nothing.
            assertNotNull(screens[i].getSimpleName() + " was not started", started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (screens[i] == CustomizedBreedingPlanActivity.class) {
                // 0 is the default, so a missing farmer_id extra fails against the expected 1.
                assertEquals(1, started.getIntExtra("farmer_id", 0));
            }
        }

        main.findViewById(R.id.ln_dealt).performClick();
        assertEquals(TodoItemsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutOpensLoginAndTheScreenTurnsToTheGuestHome() throws Exception {
        loginAs("13800000001", "123456");
        // The controller is kept so the same activity can be paused and resumed after logout.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        main.findViewById(R.id.tv_logout).performClick();
        // Logout clears the login flag and the token at once, before the screen changes.
        assertFalse(LoginManager.getInstance(app).getLogin());
        assertEquals("", LoginManager.getInstance(app).getToken());
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // Pausing and resuming the same activity is what brings back the guest home; afterwards
        // the drawer's name field is empty.
        controller.pause().resume();
        assertTrue(waitFor(() -> main.findViewById(R.id.rc_demonstration) != null));
        assertEquals("", text(main.findViewById(R.id.ll_user), R.id.tv_user_name));
    }

    @Test
    public void guestWishAndPlanEntriesGoToLoginFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A guest tapping the wish entry lands on LoginActivity, with the route of the screen it
        // was meant to open carried in the path extra.
        main.findViewById(R.id.ln_wish).performClick();
        Intent wish = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), wish.getComponent().getClassName());
        assertEquals("/wish/WishActivity", wish.getStringExtra("path"));

        main.findViewById(R.id.ll_plan).performClick();
        Intent plan = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("/plan/PlanActivity", plan.getStringExtra("path"));
    }

    @Test
    public void regionCacheIsWrittenOnceAndKeptWhileTheVersionHolds() throws Exception {
        // The first launch fetches the area version and the city tree and stores both in shared
        // preferences.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(() -> MySharePreferencesUtils.getAreaVersionBean(app) != null));
        assertEquals(2, MySharePreferencesUtils.getAreaVersionBean(app).getAreaVersion());
        assertEquals("四川省", province(0));

        // The server's tree changes but its version does not: the stored tree stays.
        JsonObject sichuan = server.state().getAsJsonArray("cities").get(1).getAsJsonObject();
        // Only the tree changes here; the server still reports version 2.
        sichuan.addProperty("name", "四川");
        Robolectric.buildActivity(MainActivity.class).setup();
        // waitFor returning false means the wait ran out without the rename reaching the cache, so
        // this step takes the full wait time.
        assertFalse(waitFor(() -> "四川".equals(province(0))));

        // A new version brings the new tree.
        JsonObject version3 = new JsonObject();
        version3.addProperty("areaVersion", 3);
        // Appending an entry with areaVersion 3 makes the server report a version other than the
        // stored 2, which is what lets the new tree replace the cached one.
        server.state().getAsJsonArray("areaVersions").add(version3);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(() -> MySharePreferencesUtils.getAreaVersionBean(app).getAreaVersion() == 3));
        assertEquals("四川", province(0));
    }

    private String province(int index) {
        // Reads the cached tree's first top-level node and then its child at index; it throws if
        // nothing is cached, so it is called only after a wait for the cache.
        CityTreeBean tree = MySharePreferencesUtils.getCityTree(app);
        return tree.getDdCityTreeVOS().get(0).getChildren().get(index).getName();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here; the tall screen keeps every row laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
