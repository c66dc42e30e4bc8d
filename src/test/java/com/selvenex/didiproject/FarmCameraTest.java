/*
 * Drives the farm photo screen, the farm camera screen and the video screen against the test
 * backend. joinApp reloads the backend's state before each test, so a test may edit it. The
 * helpers fetch farms from the backend's home list and start ShowMonitorActivity with a camera
 * record. They also act for the system by calling the video surface's callbacks themselves. Player
 * state is read through reflection on the activity's aliPlayer and player fields, and asynchronous
 * results are awaited with waitFor, which keeps running the main looper.
 */
package com.selvenex.didiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.selvenex.basecommon.bean.farm.HomePageList;
import com.selvenex.basecommon.http.Api.ApiUtils;
import com.selvenex.basecommon.http.retrofit.HttpResponse;
import com.selvenex.basecommon.widget.photoview.PhotoView;
import com.selvenex.didiproject.ui.activity.MonitorActivity;
import com.selvenex.didiproject.ui.activity.ShowImgActivity;
import com.selvenex.didiproject.ui.activity.ShowMonitorActivity;
import com.selvenex.stubs.server.CameraCloudServer;
import com.videogo.openapi.EZOpenSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** A farm's photos and cameras, against the backend's stand-in. */
public class FarmCameraTest extends AppTestSupport {

    /** The farm at index of the home page's demonstration list, as the home screen passes it on. */
    private HomePageList.RecordsBean farm(int index) {
        // One page of 20 records is enough to reach the farms the tests index. The call blocks
        // until the backend replies.
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "20");
        HttpResponse response = ApiUtils.getFarmAPi().getCommendFarmList(map).blockingFirst();
        // Writing the untyped data back to JSON and reading it as HomePageList gives the typed
        // Serializable records that the screens receive as extras.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(response.getData()), HomePageList.class).getRecords().get(index);
    }

    private HomePageList.RecordsBean.DdLiveListsBean camera(int farm, int index) {
        return farm(farm).getHomeLiveVOS().getDdLiveLists().get(index);
    }

    private ShowMonitorActivity watch(HomePageList.RecordsBean.DdLiveListsBean camera) {
        Intent intent = new Intent(app, ShowMonitorActivity.class).putExtra("dd_live_bean", camera);
        // setup() takes the activity through creation and resume, but the video surface callbacks
        // have not run yet; tests call surfaceCreated next.
        return Robolectric.buildActivity(ShowMonitorActivity.class, intent).setup().get();
    }

    /** What the system does once the video's surface exists. */
    private static void surfaceCreated(ShowMonitorActivity activity) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(
                (SurfaceView) activity.findViewById(R.id.sv)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** What the system does once the video's surface is gone, e.g. with the screen in the background. */
    private static void surfaceDestroyed(ShowMonitorActivity activity) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(
                (SurfaceView) activity.findViewById(R.id.sv)).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that removes itself when the surface goes
        // does not change the list being looped over.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceDestroyed(holder);
        }
    }

    private static Object aliPlayer(ShowMonitorActivity activity) {
        return ReflectionHelpers.getField(activity, "aliPlayer");
    }

    private static boolean aliPlaying(ShowMonitorActivity activity) {
        return ReflectionHelpers.<Boolean>getField(aliPlayer(activity), "playing");
    }

    /** Whether the Ali player was stopped and released: it plays nothing and holds no source. */
    private static boolean released(Object aliPlayer) {
        // Both conditions must hold, because playing being false alone would also match a paused
        // player that still holds its source.
        return !ReflectionHelpers.<Boolean>getField(aliPlayer, "playing")
                && ReflectionHelpers.getField(aliPlayer, "dataSource") == null;
    }

    private static String aliSource(ShowMonitorActivity activity) {
        Object source = ReflectionHelpers.getField(aliPlayer(activity), "dataSource");
        // A player with no source gives null here instead of failing on the missing uri.
        return source == null ? null : ReflectionHelpers.<String>getField(source, "uri");
    }

    private static void layOut(RecyclerView rv) {
        // Measuring with unspecified specs, then laying out on a 1080 by 1920 area, makes the
        // RecyclerView bind its rows. Before that, findViewHolderForAdapterPosition finds none.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
    }

    private static String rowText(RecyclerView rv, int position, int textId) {
        layOut(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(textId))
                .getText().toString();
    }

    @Test
    public void farmPhotosShowTheFarmAndAPhotoOpensTheViewerAtIt() {
        HomePageList.RecordsBean farm = farm(0);
        Intent intent = new Intent(app, ShowImgActivity.class).putExtra("records_bean", farm);
        ShowImgActivity activity = Robolectric.buildActivity(ShowImgActivity.class, intent).setup().get();

        assertEquals("阳光示范牧场", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("四川省成都市锦江区幸福村8号", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("运动场", rowText(rv, 1, R.id.tv));

        // Tapping the second photo must open the viewer over all three photos at index 1, not at
        // the first.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager pager = viewer.findViewById(R.id.vp_big_img);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theViewerPagesThroughThePhotosAndATapClosesIt() {
        HomePageList.RecordsBean farm = farm(0);
        Intent intent = new Intent(app, ShowImgActivity.class).putExtra("records_bean", farm);
        ShowImgActivity activity = Robolectric.buildActivity(ShowImgActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        layOut(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        ViewPager pager = viewer.findViewById(R.id.vp_big_img);

        // Passing false skips the scroll animation, and idling the main looper lets the pager
        // settle its pages.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // Pages 1 and 2 are kept (one each side of the current one); page 0 was let go.
        assertEquals(2, pager.getChildCount());
        View page = pager.getChildAt(pager.getChildCount() - 1);
        assertTrue(page instanceof PhotoView);

        // A tap on the photo page itself closes the viewer.
        page.performClick();
        assertFalse(viewer.isShowing());
    }

    @Test
    public void aFarmsCamerasAreTabsAndPagesAndACameraOpensItsVideo() throws Exception {
        // A monitor_type of 0 leaves the pager on its first page, since MonitorActivity only moves
        // it for values above 0.
        Intent intent = new Intent(app, MonitorActivity.class)
                .putExtra("records_bean", farm(0)).putExtra("monitor_type", 0);
        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class, intent).setup().get();

        assertEquals("阳光示范牧场", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        DslTabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getChildCount());
        assertEquals("运动场", ((TextView) tabs.getChildAt(2)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());

        // The tab click must move the pager through the delegate that links the two; idling the
        // looper lets that change land.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // With the pager on its last page, that page is the pager's last child, and its list holds
        // the page's single camera.
        RecyclerView rv = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.rv);
        assertEquals("运动场", rowText(rv, 0, R.id.tv_position));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The camera screen is started through ARouter on the Application, so it is read from the
        // Application's started intents.
        Intent started = nextStartedActivity();
        assertEquals(ShowMonitorActivity.class.getName(), started.getComponent().getClassName());
        HomePageList.RecordsBean.DdLiveListsBean camera =
                (HomePageList.RecordsBean.DdLiveListsBean) started.getSerializableExtra("dd_live_bean");
        assertEquals("R20230001", camera.getDeviceCode());
    }

    @Test
    public void aFarmWithoutCamerasHasNoTabs() {
        // asList gives a view backed by the JSON array, so removeIf edits the backend's state. The
        // test relies on the farm at index 0 being the one with farmId 1.
        server.state().getAsJsonArray("lives").asList()
                .removeIf(live -> live.getAsJsonObject().get("farmId").getAsInt() == 1);
        Intent intent = new Intent(app, MonitorActivity.class)
                .putExtra("records_bean", farm(0)).putExtra("monitor_type", 0);
        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class, intent).setup().get();

        assertEquals(0, ((DslTabLayout) activity.findViewById(R.id.tablayout)).getChildCount());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp)).getAdapter().getCount());
    }

    @Test
    public void aStreamCameraPlaysTheAddressInItsRecord() throws Exception {
        ShowMonitorActivity activity = watch(camera(0, 2));
        surfaceCreated(activity);
        // Playback need not start within surfaceCreated itself, so it is awaited.
        assertTrue(waitFor(() -> aliPlaying(activity)));

        assertEquals("rtmp://live.farm-api.example/live/r20230001", aliSource(activity));
        assertEquals("运动场", ((TextView) activity.findViewById(R.id.base_tv_title)).getText().toString());
    }

    @Test
    public void aServerAddressedCameraPlaysTheAddressTheServerGives() throws Exception {
        // The played address must be the one the backend's address service returns, not one taken
        // from the record.
        ShowMonitorActivity activity = watch(camera(1, 0));
        surfaceCreated(activity);
        assertTrue(waitFor(() -> aliPlaying(activity)));

        assertEquals("rtmp://live.farm-api.example/live/ab12cd", aliSource(activity));
    }

    @Test
    public void aRefusedAddressShowsItsMessageAndNothingPlays() throws Exception {
        ShowMonitorActivity activity = watch(camera(1, 1));
        surfaceCreated(activity);
        // The backend refuses this camera's address. Its message must reach the user as a toast,
        // and no source may be given to the player.
        assertTrue(waitFor(() -> "设备未推流: xy98zz".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        assertNull(aliSource(activity));
        assertFalse(aliPlaying(activity));

        // The address service answers with an HTTP error: its status is shown.
        Map<String, Object> routes = ReflectionHelpers.getField(server, "routes");
        // Taking the route out of the backend's route table makes the address request answer 404.
        // The finally block puts the route back even when an assertion fails.
        Object route = routes.remove("GET api/live/getLiveAddress");
        try {
            ShowMonitorActivity failed = watch(camera(1, 0));
            surfaceCreated(failed);
            assertTrue(waitFor(() -> "404 Not Found".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
            assertFalse(aliPlaying(failed));
        } finally {
            routes.put("GET api/live/getLiveAddress", route);
        }
    }

    @Test
    public void anotherCameraInTheSameScreenPlaysInPlaceOfTheReleasedOne() throws Exception {
        ActivityController<ShowMonitorActivity> controller = Robolectric.buildActivity(ShowMonitorActivity.class,
                new Intent(app, ShowMonitorActivity.class).putExtra("dd_live_bean", camera(0, 2))).setup();
        ShowMonitorActivity activity = controller.get();
        surfaceCreated(activity);
        assertTrue(waitFor(() -> aliPlaying(activity)));
        // Each player is captured before the next switch because the activity replaces its field
        // with a new player.
        Object first = aliPlayer(activity);

        // a server-addressed camera while the stream plays
        controller.newIntent(new Intent(app, ShowMonitorActivity.class).putExtra("dd_live_bean", camera(1, 0)));
        // newIntent reuses the running activity, so the old player must already be released when
        // the new camera's player starts.
        assertTrue(released(first));
        assertTrue(waitFor(() -> aliPlaying(activity)));
        assertEquals("rtmp://live.farm-api.example/live/ab12cd", aliSource(activity));

        // the stream camera again while the screen is in the background
        Object second = aliPlayer(activity);
        // With the surface gone, the switch must still release the current player; the new camera
        // plays after the surface is created again.
        surfaceDestroyed(activity);
        controller.newIntent(new Intent(app, ShowMonitorActivity.class).putExtra("dd_live_bean", camera(0, 2)));
        assertTrue(released(second));
        surfaceCreated(activity);
        assertTrue(waitFor(() -> aliPlaying(activity)));
        assertEquals("rtmp://live.farm-api.example/live/r20230001", aliSource(activity));

        // leaving the screen
        Object third = aliPlayer(activity);
        controller.pause().stop().destroy();
        assertTrue(released(third));
    }

    @Test
    public void aCloudCameraFetchesItsTokenFromTheCloudAndPlaysThenTheDevicesOtherCamera() throws Exception {
        ShowMonitorActivity activity = watch(camera(0, 0));
        surfaceCreated(activity);
        assertTrue(waitFor(() -> ReflectionHelpers.getField(activity, "player") != null));

        // The access token the camera SDK holds must be one the cloud token service issued.
        assertTrue(cloud.issued(EZOpenSDK.getInstance().getEZAccessToken()));
        // The player's text names the device and which of its cameras is playing; this record is
        // camera 1.
        assertEquals("EZPlayer{device=E12345678, camera=1, playing=true}",
                String.valueOf((Object) ReflectionHelpers.getField(activity, "player")));
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertTrue(waitFor(() -> rv.getAdapter() != null));
        // The list shows the device's two cameras. Picking the second must finish this screen and
        // start a new one for that camera.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("牛舍2号", rowText(rv, 1, R.id.tv_position));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = nextStartedActivity();
        assertTrue(activity.isFinishing());
        // The started intent is run as a fresh activity, whose player must show camera 2 of the
        // same device.
        ShowMonitorActivity next = Robolectric.buildActivity(ShowMonitorActivity.class, started).setup().get();
        surfaceCreated(next);
        assertEquals("EZPlayer{device=E12345678, camera=2, playing=true}",
                String.valueOf((Object) ReflectionHelpers.getField(next, "player")));
    }

    @Test
    public void whenTheCloudRefusesTheAppNothingPlaysAndTheRefusalIsLogged() throws Exception {
        // The device is made a 30000 one, the other camera-SDK type; the cloud knows another app.
        for (JsonElement live : server.state().getAsJsonArray("lives")) {
            if (live.getAsJsonObject().get("id").getAsInt() == 2) {
                live.getAsJsonObject().addProperty("deviceType", 30000);
            }
        }
        // This token service knows a different key and secret, so pointing the cloud host at it
        // makes the token request fail. joinApp sets the host again before the next test.
        CameraCloudServer otherCloud = CameraCloudServer.start(0, "another-app", "another-secret");
        System.setProperty("camera.cloud.host", otherCloud.baseUrl());
        try {
            // Old log lines are cleared so that the match below can only come from this camera.
            ShadowLog.clear();
            ShowMonitorActivity activity = watch(camera(0, 1));
            surfaceCreated(activity);
            assertTrue(waitFor(() -> ShadowLog.getLogsForTag("TAG").stream()
                    .anyMatch(log -> log.msg.equals("onFailed: appKey或appSecret错误"))));

            assertNull(ReflectionHelpers.getField(activity, "player"));
            assertNull(EZOpenSDK.getInstance().getEZAccessToken());

            // A token service that answers with an HTTP error: its status is the refusal.
            System.setProperty("camera.cloud.host", server.baseUrl());
            // The backend answers this token request with 404, and that status is logged as the
            // refusal.
            ShowMonitorActivity failed = watch(camera(0, 1));
            surfaceCreated(failed);
            assertTrue(waitFor(() -> ShadowLog.getLogsForTag("TAG").stream()
                    .anyMatch(log -> log.msg.equals("onFailed: 404 Not Found"))));
            assertNull(ReflectionHelpers.getField(failed, "player"));
        } finally {
            // Only the extra token service is stopped; the one started by AppTestSupport stays up
            // for later tests.
            otherCloud.stop();
        }
    }
}
