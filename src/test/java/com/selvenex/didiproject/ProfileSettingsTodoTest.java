package com.selvenex.didiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvenex.basecommon.base.LoginManager;
import com.selvenex.basecommon.untils.MySharePreferencesUtils;
import com.selvenex.didiproject.ui.activity.ChangeUserInfoActivity;
import com.selvenex.didiproject.ui.activity.SettingActivity;
import com.selvenex.didiproject.ui.activity.TodoItemsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The profile, settings and to-do screens against the backend's stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileSettingsTodoTest extends AppTestSupport {

    /** ButterKnife ignores clicks until a posted task runs; let it run before the next test. */
    @After
    public void enableClicksAgain() {
        ShadowLooper.idleMainLooper();
    }

    // ---- profile ----

    @Test
    public void profileShowsFarmerWithRegionFromFetchedCityTree() throws Exception {
        loginAs("13800000001", "123456");
        // The cache starts empty, so the region text below can only come from a tree the screen
        // fetched itself.
        assertNull(MySharePreferencesUtils.getCityTree(app));
        ChangeUserInfoActivity activity = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();

        // The address joins province, city and district names with hyphens once the fetched tree
        // lets the screen name the farmer's region.
        assertTrue(waitFor(() -> text(activity, R.id.tv_user_address).equals("四川省-成都市-锦江区")));
        assertEquals("张三", text(activity, R.id.et_user_name));
        assertEquals("13800000001", text(activity, R.id.tv_user_phone));
        assertEquals("幸福村8号", text(activity, R.id.et_user_details_address));
        assertNotNull("the fetched tree is stored", MySharePreferencesUtils.getCityTree(app));
        // The stored avatar's first pixel is half-transparent green, which tells it apart from the
        // red image used in the upload tests.
        assertTrue("the stored avatar shows", waitFor(() -> avatarColor(activity) == Color.argb(127, 0, 255, 0)));
    }

    @Test
    public void profileLoggedOutShowsMessageAndCloses() {
        ChangeUserInfoActivity activity = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();

        // Without login the screen shows its not-logged-in toast and finishes during setup, so
        // both are checked with no waiting.
        assertEquals("未登录，请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changedAvatarIsUploadedAsUserShownAndSaved() throws Exception {
        loginAs("13800000001", "123456");
        ChangeUserInfoActivity activity = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();

        // A red 4x4 PNG goes through the album path; the server's answer to the upload carries the
        // URL whose image then shows.
        pickImage(activity, png(Color.RED));

        assertTrue("the uploaded avatar shows", waitFor(() -> avatarColor(activity) == Color.RED));
        // Saving sends the uploaded URL as the farmer's iconUrl; the pattern expects baseUrl, then
        // files/upload/user-, digits, a dot and an extension.
        activity.findViewById(R.id.bt_save_user_info).performClick();
        assertTrue(waitFor(() -> farmer(1).get("iconUrl").getAsString()
                .matches(server.baseUrl() + "files/upload/user-\\d+\\.\\w+")));
    }

    @Test
    public void uploadRefusedByServerShowsItsMessageAndKeepsAvatar() throws Exception {
        loginAs("13800000001", "123456");
        ChangeUserInfoActivity activity = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> avatarColor(activity) == Color.argb(127, 0, 255, 0)));
        // A zero-byte file makes the server refuse the upload.
        File empty = new File(app.getCacheDir(), "empty.png");
        assertTrue(empty.createNewFile());

        pickImage(activity, empty);

        assertTrue(waitFor(() -> "上传失败: 文件为空".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal the avatar still shows the stored green image, not a blank or a new
        // one.
        assertEquals(Color.argb(127, 0, 255, 0), avatarColor(activity));
    }

    @Test
    public void regionIsPickedWithThePicker() throws Exception {
        loginAs("13800000001", "123456");
        ChangeUserInfoActivity activity = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> !text(activity, R.id.tv_user_address).isEmpty()));

        activity.findViewById(R.id.tv_user_address).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // With null text, find returns the first NumberPicker in a depth-first walk of the dialog,
        // which is the province wheel.
        NumberPicker province = find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        // Index 1 is the second province; the city and district wheels are not touched.
        province.setValue(1);
        // The confirm button is located by its label, since no id is used for it here.
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();

        // Even though only the province wheel moved, the address has all three parts for the new
        // province.
        assertEquals("内蒙古自治区-呼和浩特市-新城区", text(activity, R.id.tv_user_address));
    }

    @Test
    public void aRegionWithoutCitiesOrDistrictsIsPickedAsFarAsItGoes() throws Exception {
        // Adds a province with no cities, and a second city with no districts under the province
        // that sits at wheel index 1.
        JsonArray cities = server.state().getAsJsonArray("cities");
        cities.add(JsonParser.parseString("{\"cityId\": 710000, \"parentId\": 100000, \"name\": \"台湾省\"}"));
        cities.add(JsonParser.parseString("{\"cityId\": 150200, \"parentId\": 150000, \"name\": \"包头市\"}"));
        loginAs("13800000001", "123456");
        ChangeUserInfoActivity activity = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> !text(activity, R.id.tv_user_address).isEmpty()));

        activity.findViewById(R.id.tv_user_address).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels share one parent, so its children by index are the province wheel and then
        // the city wheel.
        ViewGroup wheels = (ViewGroup) find(picker.getWindow().getDecorView(), NumberPicker.class, null).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(2);
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();
        // A province without cities yields only its own name, with no hyphen after it.
        assertEquals("台湾省", text(activity, R.id.tv_user_address));

        // The wheels and picker found on the first tap are used again, so this step relies on the
        // screen reopening the same dialog.
        activity.findViewById(R.id.tv_user_address).performClick();
        ((NumberPicker) wheels.getChildAt(0)).setValue(1);
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();
        // City index 1 is the added city without districts, so the address stops after two parts.
        assertEquals("内蒙古自治区-包头市", text(activity, R.id.tv_user_address));
    }

    @Test
    public void savedProfileIsUpdatedOnServerAndReloaded() throws Exception {
        loginAs("13800000001", "123456");
        ChangeUserInfoActivity activity = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> !text(activity, R.id.tv_user_address).isEmpty()));
        ((TextView) activity.findViewById(R.id.et_user_name)).setText("张三丰");
        ((TextView) activity.findViewById(R.id.et_user_details_address)).setText("幸福村9号");
        // Changed on the server meanwhile; the save keeps it, so only the reload brings it here.
        farmer(1).addProperty("phone", "13900000001");

        // The save sends the edited name and address; the reload that follows is what brings the
        // phone number changed on the server.
        activity.findViewById(R.id.bt_save_user_info).performClick();

        // The new phone number showing marks that the reload after saving has finished.
        assertTrue(waitFor(() -> text(activity, R.id.tv_user_phone).equals("13900000001")));
        assertEquals("张三丰", farmer(1).get("name").getAsString());
        assertEquals("幸福村9号", farmer(1).get("address").getAsString());
        assertEquals("张三丰", text(activity, R.id.et_user_name));
        // The reload also refreshes the logged-in user held by LoginManager, not only the screen's
        // fields.
        assertEquals("13900000001", LoginManager.getInstance(app).getLoginUser().getFarmer().getPhone());
    }

    // ---- settings ----

    @Test
    public void newerVersionShowsHint() throws Exception {
        // The controller is kept so this first screen can be destroyed while its hint is still
        // open.
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = first.get();

        // This hint text appears while the server offers a newer version than the installed one.
        assertTrue(waitFor(() -> text(activity, R.id.tv_app_version).equals("有新版本")));
        // The hint is left open when its screen is closed; the next screen's hint is its own.
        activity.findViewById(R.id.ll_app_version).performClick();
        first.pause().stop().destroy();
        SettingActivity next = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(waitFor(() -> text(next, R.id.tv_app_version).equals("有新版本")));
        next.findViewById(R.id.ll_app_version).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // The dialog's context unwraps to the new activity, proving the hint was built for this
        // screen and not carried over from the destroyed one.
        assertSame(next, ((ContextWrapper) hint.getContext()).getBaseContext());
        assertEquals("是否更新", ((TextView) hint.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void sameVersionShowsInstalledNameAndNeedsNoUpdate() throws Exception {
        // Removing the second entry leaves no newer version, so the row shows the installed
        // version name instead of the hint.
        server.state().getAsJsonArray("appVersions").remove(1);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(waitFor(() -> text(activity, R.id.tv_app_version).equals("1.0.8")));

        // With nothing newer on offer, tapping the row shows a toast and no update dialog.
        activity.findViewById(R.id.ll_app_version).performClick();

        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateDownloadsReturnedApkAndInstallsItOnlyWhenSignedAsThisApp() throws Exception {
        // The storage permission is granted up front so the download runs without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(waitFor(() -> text(activity, R.id.tv_app_version).equals("有新版本")));
        // The download is expected under Android/data/<package>/files/Download inside the external
        // files directory, so the existence checks below look there.
        File apk = new File(activity.getExternalFilesDir(null), "Android/data/" + activity.getPackageName()
                + "/files/Download/ddrm.apk");
        // The device's part: Robolectric cannot read an archive's signatures, so the package
        // manager is told what the downloaded archive and the installed app carry.
        Signature appSignature = new Signature("0a0b0c");
        // The installed app and the archive carry the same signature, so the first round passes
        // the signature check and starts the installer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{appSignature};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{appSignature};
        // The archive info is registered for the exact path the download is written to.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        confirmUpdate(activity);
        // confirmUpdate has already waited for the installer intent, so it is taken at once; the
        // file check still waits.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertTrue(waitFor(() -> apk.exists()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The archive is handed to the installer through a content URI, not a file URI.
        assertEquals("content", install.getData().getScheme());

        // Another signer: the file is deleted and no installer starts.
        archive.signatures = new Signature[]{new Signature("0d0e0f")};
        confirmUpdate(activity);
        assertEquals("下载apk失败", ShadowToast.getTextOfLatestToast());
        assertFalse(apk.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The download folder cannot be made, a file stands where its parent would be: it fails.
        File folder = apk.getParentFile();
        // Deleting Download and its parent, then creating a plain file where the parent was,
        // blocks the folder from being made again; each step must succeed for the setup to hold.
        assertTrue(folder.delete() && folder.getParentFile().delete() && folder.getParentFile().createNewFile());
        confirmUpdate(activity);
        assertEquals("下载apk失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Taps the version row, answers "是否更新" and waits for the download from the returned apkUrl. */
    private static void confirmUpdate(SettingActivity activity) throws InterruptedException {
        // Toasts are reset so the wait below cannot be satisfied by a toast from an earlier round.
        ShadowToast.reset();
        activity.findViewById(R.id.ll_app_version).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否更新", ((TextView) ask.findViewById(R.id.tvContent)).getText().toString());
        // Confirming the dialog is what asks the server for the apk URL and starts the download.
        ask.findViewById(R.id.tvConfirm).performClick();
        // Either a queued installer intent or a shown toast ends the wait; peek leaves the intent
        // for the caller to take.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null));
    }

    // ---- to-do items ----

    @Test
    public void todoListShowsRemindersAndButtonsAnswer() throws Exception {
        loginAs("13800000001", "123456");
        TodoItemsActivity activity = Robolectric.buildActivity(TodoItemsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_todo_items);
        // The wait is on the count of 3 as well, since the adapter may be set before the reminders
        // arrive.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        // The list is measured and laid out by hand so getChildAt returns rows; nothing in the
        // activity is drawn.
        layOut(list);

        View open = list.getChildAt(0);
        // The expected day is formatted from the reminder's millisecond timestamp with the default
        // time zone rather than written out.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1646152838000L)),
                text(open, R.id.tv_todo_item_time));
        assertEquals("饲料补充", text(open, R.id.tv_todo_item_title));
        assertEquals("精饲料库存低于一周用量。", text(open, R.id.tv_todo_item_content));
        // A visible state marker means an open reminder; the done reminder at index 2 hides the
        // marker and both buttons.
        assertEquals(View.VISIBLE, open.findViewById(R.id.view_todo_item_state).getVisibility());
        View done = list.getChildAt(2);
        assertEquals("检疫完成", text(done, R.id.tv_todo_item_title));
        assertEquals(View.GONE, done.findViewById(R.id.view_todo_item_state).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_todo_item_received).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_todo_item_ignore).getVisibility());

        open.findViewById(R.id.tv_todo_item_received).performClick();
        // Each button only shows its toast; nothing is sent to the server here.
        assertEquals("点击了收到按钮", ShadowToast.getTextOfLatestToast());
        open.findViewById(R.id.tv_todo_item_ignore).performClick();
        assertEquals("点击了忽略按钮", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void farmerWithoutRemindersGetsAnEmptyList() throws Exception {
        loginAs("13800000002", "654321");
        TodoItemsActivity activity = Robolectric.buildActivity(TodoItemsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_todo_items);

        // This farmer has no reminders, so the adapter is set with zero items and the wait is on
        // the adapter alone.
        assertTrue(waitFor(() -> list.getAdapter() != null));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // ---- helpers ----

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JsonObject farmer(int userId) {
        // Scans the server's users for the given userId and returns that user's nested farmer
        // object, which tests both read and edit; null when no user matches.
        for (int i = 0; i < server.state().getAsJsonArray("users").size(); i++) {
            JsonObject user = server.state().getAsJsonArray("users").get(i).getAsJsonObject();
            if (user.get("userId").getAsInt() == userId) {
                return user.getAsJsonObject("farmer");
            }
        }
        return null;
    }

    /** The colour of the avatar's first pixel once Glide has set a bitmap, else 0. */
    private static int avatarColor(Activity activity) {
        Drawable drawable = ((ImageView) activity.findViewById(R.id.img_user_head_portrait)).getDrawable();
        // A drawable that is not a BitmapDrawable, such as a placeholder, gives 0, which none of
        // the awaited colours equals.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) : 0;
    }

    private File png(int color) throws Exception {
        // A 4x4 bitmap in one colour is enough for avatarColor to see the colour after decoding,
        // and PNG keeps that colour exact.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Every call writes to the same file name in the cache directory, replacing any earlier
        // image.
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps 更换头像, chooses the album in the chooser and answers the album with the file. */
    private static void pickImage(Activity activity, File image) {
        activity.findViewById(R.id.tv_txt_change_head_portrait).performClick();
        PopupWindow chooser = shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView items = (RecyclerView) chooser.getContentView();
        // The chooser's list must be laid out before getChildAt can return its rows.
        layOut(items);
        // Child 1 of the chooser is the album entry.
        items.getChildAt(1).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // The result goes straight to the activity with the file's URI as its data, as the album
        // would answer.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    private static void layOut(View view) {
        // Idling first lets pending adapter updates run before the list is measured.
        ShadowLooper.idleMainLooper();
        // A width of exactly 480 px and a height of at most 1600 px give every row room, and
        // layout then uses only the measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    /** The first view of the type under root, with the text when one is given. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The cast to TextView is reached only when text is non-null, so a type that is not a
        // TextView must be searched with null text.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // Children are searched in order and depth-first, so the first match in that order is
        // returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
