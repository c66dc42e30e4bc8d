/*
 * Exercises the form screen that shows a farmer's list as tabs. There is one TableFragment page
 * per module, and each page holds a RecyclerView of typed form rows. Helpers find the pages
 * through the fragment manager, lay the lists out so row views exist, type into or tap the
 * editors, and save. Results are checked against the bean behind each row and the detailValues
 * array of the server state. Pictures are picked through the app's chooser popup with a fake
 * content URI, and the right-hand title text switches every page between editing and reading. Some
 * tests add form rows and values to the server state before opening a list, so the list loads
 * them.
 */
package com.selvenex.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvenex.basecommon.adapter.TableListAdapter;
import com.selvenex.basecommon.bean.TableListBean;
import com.selvenex.basecommon.widget.TableListView;
import com.selvenex.didiproject.AppTestSupport;
import com.selvenex.wish.bean.TableInfoBean;
import com.selvenex.wish.ui.activity.WishActivity;
import com.selvenex.wish.ui.fragment.TableFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class WishActivityTest extends AppTestSupport {

    /** Opens a list as the drawer and the home page do (ARouter's list_id and title extras). */
    static WishActivity openList(int listId, String title) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WishActivity.class)
                .putExtra(WishActivity.LIST_ID, listId).putExtra(WishActivity.TITLE, title);
        WishActivity wish = Robolectric.buildActivity(WishActivity.class, intent).setup().get();
        // A list counts as open once its first page has a view and an adapter; later pages may
        // still be loading.
        assertTrue("no rows", waitFor(() -> pages(wish).size() > 0 && rows(pages(wish).get(0)) != null));
        return wish;
    }

    static List<TableFragment> pages(WishActivity wish) {
        List<TableFragment> pages = new ArrayList<>();
        // Only TableFragments are kept. The tests index the result as if the fragment manager's
        // order matched tab order.
        for (Fragment f : wish.getSupportFragmentManager().getFragments()) {
            if (f instanceof TableFragment) {
                pages.add((TableFragment) f);
            }
        }
        return pages;
    }

    static RecyclerView list(TableFragment page) {
        TableListView view = page.getView().findViewById(R.id.tablelistview);
        // The list is taken as the first child of the TableListView.
        return (RecyclerView) view.getChildAt(0);
    }

    static List<TableListBean> rows(TableFragment page) {
        // null means the page has not loaded yet, which is what the waitFor conditions poll on.
        if (page.getView() == null || list(page).getAdapter() == null) {
            return null;
        }
        return ((TableListAdapter) list(page).getAdapter()).getData();
    }

    static TableListBean bean(TableFragment page, String title) {
        for (TableListBean bean : rows(page)) {
            if (title.equals(bean.getTitle())) {
                return bean;
            }
        }
        // Failing here names the missing title, which is clearer than a later
        // NullPointerException.
        throw new AssertionError("no row " + title);
    }

    /** The shown view of the row with the title, the list laid out tall enough to hold every row. */
    static View row(TableFragment page, String title) {
        RecyclerView rv = list(page);
        // A 9000 px tall layout binds every row at once, so any row's view can be found. scrollTo
        // below does the opposite, on purpose, to force views to be recycled.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 9000);
        return rv.findViewHolderForAdapterPosition(rows(page).indexOf(bean(page, title))).itemView;
    }

    static TextView save(TableFragment page) {
        return page.getView().findViewById(R.id.tv_save);
    }

    static TextView titleRight(WishActivity wish) {
        return wish.findViewById(R.id.base_tv_right);
    }

    /** The stand-in's stored value of the farmer for the form row, or null. */
    static JsonObject stored(int farmerId, int detailId) {
        JsonObject found = null;
        // The last matching record wins, so a record added later for the same farmer and row hides
        // an earlier one.
        for (JsonElement e : server.state().getAsJsonArray("detailValues")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("farmerId").getAsInt() == farmerId && v.get("detailId").getAsInt() == detailId) {
                found = v;
            }
        }
        return found;
    }

    static void saveAndWait(TableFragment page) throws InterruptedException {
        // Resetting first means the wait below sees only the toast from this save, not one left
        // over from earlier.
        ShadowToast.reset();
        save(page).performClick();
        assertTrue("no toast", waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
    }

    /** Taps the option rows of a choice row by their names. */
    static void choose(TableFragment page, String title, String... names) {
        for (String name : names) {
            // row() lays the list out again for each name, so each tap acts on the current
            // binding.
            RecyclerView options = row(page, title).findViewById(R.id.rc_list);
            // Only option views that are laid out as children are searched. A name with no
            // matching option is skipped without failing.
            for (int i = 0; i < options.getChildCount(); i++) {
                View option = options.getChildAt(i);
                if (name.equals(((TextView) option.findViewById(R.id.tv_item_name)).getText().toString())) {
                    option.performClick();
                }
            }
        }
    }

    /** The names of the chosen options in a stored choice value. */
    static String chosen(JsonObject value) {
        List<String> names = new ArrayList<>();
        // detailValueList holds a JSON array encoded as a string, so it is parsed a second time.
        // Entries with isSelect 1 are collected, and List.toString gives the form "[a, b]".
        for (JsonElement e : JsonParser.parseString(value.get("detailValueList").getAsString()).getAsJsonArray()) {
            if (e.getAsJsonObject().get("isSelect").getAsInt() == 1) {
                names.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        return names.toString();
    }

    /** Picks a picture through the app's chooser: the tap, "从相册选择", and the album's answer. */
    static void pickFromAlbum(WishActivity wish, View tapped) throws InterruptedException {
        tapped.performClick();
        // The chooser is found as the latest PopupWindow that Robolectric recorded for the
        // application.
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        RecyclerView choices = (RecyclerView) chooser.getContentView();
        // The 400x400 layout creates a view holder for position 1, which is expected to be the
        // album choice; the next assertion confirms it.
        choices.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 400, 400);
        View album = choices.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("从相册选择", ((TextView) album.findViewById(R.id.tvContent)).getText().toString());
        album.performClick();

        ShadowActivity.IntentForResult request = shadowOf(wish).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // nanoTime makes each URI distinct. Registering a three-byte stream gives the app content
        // to read from that URI.
        Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(wish.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Answering the GET_CONTENT request with RESULT_OK and the URI completes the pick. The
        // upload that follows is awaited by callers through the row's bean.
        shadowOf(wish).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    static ViewPager previewPager() {
        // The preview is expected to be the latest dialog shown, holding a ViewPager of large
        // images.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.vp_big_img);
    }

    static RecyclerView grid(TableFragment page) {
        // The image grid of the pen photo row; its tile after the photos is the add tile.
        return row(page, "圈舍照片").findViewById(R.id.rc_img);
    }

    @Test
    public void opensTheListWithTheFarmerAndOneTabPerModule() throws Exception {
        loginAs("13800000001", "123456");
        WishActivity wish = openList(1, "我的心愿");

        assertEquals("我的心愿", ((TextView) wish.findViewById(R.id.base_tv_title)).getText().toString());
        assertEquals("张三", ((TextView) wish.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("幸福村8号", ((TextView) wish.findViewById(R.id.tv_user_address)).getText().toString());
        ViewGroup tabs = wish.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getChildCount());
        assertEquals("基本信息", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("证件资料", ((TextView) tabs.getChildAt(1)).getText().toString());

        List<TableFragment> pages = pages(wish);
        assertEquals(2, pages.size());
        // Each page's arguments carry its module id, here 1 and 2 in tab order.
        assertEquals(1, pages.get(0).getArguments().getInt("moduleId"));
        assertEquals(2, pages.get(1).getArguments().getInt("moduleId"));
        // The second page also receives the module's table info as a Serializable list.
        List<TableInfoBean> saved = (List<TableInfoBean>) pages.get(1).getArguments().getSerializable("tableInfoBean");
        assertEquals(3, saved.size());
        assertEquals(View.VISIBLE, save(pages.get(0)).getVisibility());

        // a tab tap shows its page
        tabs.getChildAt(1).performClick();
        // Tapping a tab moves the pager to that tab's index.
        assertEquals(1, ((ViewPager) wish.findViewById(R.id.viewpager)).getCurrentItem());
        // The second page's rows may arrive after the tap, so the test waits for them.
        assertTrue(waitFor(() -> rows(pages.get(1)) != null));
        assertEquals(4, rows(pages.get(1)).size());
    }

    @Test
    public void titleRightTextSwitchesEveryPageBetweenEditingAndReading() throws Exception {
        loginAs("13800000001", "123456");
        // A saved front image on the ID card row makes its clear button visible while editing.
        JsonObject idCard = savedValue(201, 1001);
        idCard.addProperty("detailLeftMedia", "files/farm1.png");
        JsonObject third = new JsonObject();
        third.addProperty("id", 5);
        third.addProperty("listId", 1);
        third.addProperty("name", "补充材料");
        // A third module added before opening gives a third tab.
        server.state().getAsJsonArray("applyModules").add(third);
        WishActivity wish = openList(1, "我的心愿");
        List<TableFragment> pages = pages(wish);
        assertTrue(waitFor(() -> rows(pages.get(1)) != null));
        assertEquals("关闭编辑", titleRight(wish).getText().toString());
        assertEquals(View.VISIBLE, row(pages.get(1), "身份证").findViewById(R.id.img_id_close).getVisibility());

        titleRight(wish).performClick();
        assertEquals("打开编辑", titleRight(wish).getText().toString());
        // Every existing page must follow the switch, not only the visible one.
        for (TableFragment page : pages) {
            assertEquals(View.GONE, save(page).getVisibility());
        }
        assertEquals(View.GONE, row(pages.get(1), "身份证").findViewById(R.id.img_id_close).getVisibility());
        // a page built later, or rebuilt, still loads its own module, in the new mode
        ViewPager pager = wish.findViewById(R.id.viewpager);
        // The pager's default offscreen limit is one, so the third page is created only when it
        // comes near. The checks below confirm it loads module 5 in reading mode.
        pager.setCurrentItem(2);
        assertTrue(waitFor(() -> pages(wish).size() == 3 && rows(pages(wish).get(2)) != null));
        assertEquals(5, pages(wish).get(2).getArguments().getInt("moduleId"));
        assertEquals(View.GONE, save(pages(wish).get(2)).getVisibility());
        // Returning from page 2 may have destroyed page 0's view. Waiting for all 8 rows checks
        // that the page reloaded while in reading mode.
        pager.setCurrentItem(0);
        TableFragment first = pages.get(0);
        assertTrue(waitFor(() -> rows(first) != null && rows(first).size() == 8));
        assertEquals(View.GONE, save(first).getVisibility());

        titleRight(wish).performClick();
        assertEquals("关闭编辑", titleRight(wish).getText().toString());
        for (TableFragment page : pages) {
            assertEquals(View.VISIBLE, save(page).getVisibility());
        }
        assertEquals(View.VISIBLE, row(pages.get(1), "身份证").findViewById(R.id.img_id_close).getVisibility());

        // list 3 has a plain title
        WishActivity progress = openList(3, "申请进度");
        assertEquals("申请进度", ((TextView) progress.findViewById(R.id.base_tv_title)).getText().toString());
        assertEquals(View.GONE, titleRight(progress).getVisibility());
    }

    @Test
    public void rowsShowTheSavedValuesOfTheSameRowAndKind() throws Exception {
        loginAs("13800000001", "123456");
        // saved under another kind than the row's: matches nothing
        JsonObject otherKind = savedValue(103, 6);
        otherKind.addProperty("detailValueNumber", "7");
        TableFragment page = pages(openList(1, "我的心愿")).get(0);

        assertEquals(8, rows(page).size());
        assertEquals("张三", ((EditText) row(page, "姓名").findViewById(R.id.ed_input_str)).getText().toString());
        // getId is the id of the saved record bound to the row; it is 1 for the name row.
        assertEquals(1, bean(page, "姓名").getId());
        assertTrue(((CompoundButton) row(page, "是否已婚").findViewById(R.id.radio_yes)).isChecked());
        assertEquals("", ((EditText) row(page, "家庭人口").findViewById(R.id.ed_input_integer)).getText().toString());
        TableListBean unsaved = bean(page, "家庭人口");
        // An unsaved row has id 0 but still carries its row id and the farmer, which gives a save
        // what it needs to insert it.
        assertEquals(0, unsaved.getId());
        assertEquals(103, unsaved.getDetailId());
        assertEquals(1, unsaved.getFarmerId());
    }

    @Test
    public void eachEditorOfTheBasicModuleWritesItsField() throws Exception {
        loginAs("13800000001", "123456");
        TableFragment page = pages(openList(1, "我的心愿")).get(0);

        ((EditText) row(page, "姓名").findViewById(R.id.ed_input_str)).setText("王五");
        // Tapping no must store 0 in detailValueBool.
        row(page, "是否已婚").findViewById(R.id.radio_no).performClick();
        ((EditText) row(page, "家庭人口").findViewById(R.id.ed_input_integer)).setText("4");
        ((EditText) row(page, "年收入（万元）").findViewById(R.id.ed_input_double)).setText("12.5");
        choose(page, "养殖品种", "奶牛", "肉羊");
        choose(page, "意向服务", "贷款", "技术指导");
        ((EditText) row(page, "备注").findViewById(R.id.ed_input_more_str)).setText("想扩大规模\n明年");
        ((EditText) row(page, "家庭住址").findViewById(R.id.ed_address)).setText("幸福村9号");
        saveAndWait(page);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王五", stored(1, 101).get("detailValueString").getAsString());
        assertEquals(0, stored(1, 102).get("detailValueBool").getAsInt());
        // Numbers are stored as strings: the integer 4 as "4" and the decimal 12.5 as "12.5".
        assertEquals("4", stored(1, 103).get("detailValueNumber").getAsString());
        assertEquals("12.5", stored(1, 104).get("detailValueNumber").getAsString());
        // After tapping both names, only "肉羊" is expected to be selected in the stored value.
        assertEquals("[肉羊]", chosen(stored(1, 105)));
        assertEquals("[贷款, 技术指导]", chosen(stored(1, 106)));
        // Multi-line text is stored with its newline intact.
        assertEquals("想扩大规模\n明年", stored(1, 107).get("detailValueString").getAsString());
        assertEquals("幸福村9号", stored(1, 108).get("detailValueString").getAsString());
    }

    @Test
    public void yesNoEditorsWithAValueWriteBoth() throws Exception {
        loginAs("13800000001", "123456");
        TableFragment page = pages(openList(2, "养殖需求")).get(0);
        EditText amount = row(page, "是否需要贷款（万元）").findViewById(R.id.ed_intager);
        assertEquals(View.GONE, amount.getVisibility());

        // Choosing yes reveals the amount field. The row then saves both the bool and the number.
        row(page, "是否需要贷款（万元）").findViewById(R.id.radio_yes).performClick();
        assertEquals(View.VISIBLE, amount.getVisibility());
        amount.setText("20");
        row(page, "是否需要技术指导").findViewById(R.id.radio_yes).performClick();
        ((EditText) row(page, "是否需要技术指导").findViewById(R.id.ed_select_string)).setText("防疫");
        saveAndWait(page);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Row 301 stores a bool plus a number; row 302 stores a bool plus text.
        assertEquals(1, stored(1, 301).get("detailValueBool").getAsInt());
        assertEquals("20", stored(1, 301).get("detailValueNumber").getAsString());
        assertEquals(1, stored(1, 302).get("detailValueBool").getAsInt());
        assertEquals("防疫", stored(1, 302).get("detailValueString").getAsString());
    }

    @Test
    public void twoSidedPhotosUploadAsApplyAndClearAndPreview() throws Exception {
        loginAs("13800000001", "123456");
        WishActivity wish = openList(1, "我的心愿");
        ((ViewGroup) wish.findViewById(R.id.tablayout)).getChildAt(1).performClick();
        TableFragment page = pages(wish).get(1);
        assertTrue(waitFor(() -> rows(page) != null));

        // Each two-sided row uploads its front into detailLeftMedia and its back into
        // detailRightMedia. Uploaded paths contain "files/upload/apply-".
        for (String title : new String[]{"身份证", "户口本", "结婚证"}) {
            TableListBean bean = bean(page, title);
            pickFromAlbum(wish, row(page, title).findViewById(R.id.img_id_positive));
            assertTrue(title, waitFor(() -> bean.getDetailLeftMedia() != null));
            assertTrue(bean.getDetailLeftMedia(), bean.getDetailLeftMedia().contains("files/upload/apply-"));
            pickFromAlbum(wish, row(page, title).findViewById(R.id.img_id_other));
            assertTrue(title, waitFor(() -> bean.getDetailRightMedia() != null));
            assertEquals(View.VISIBLE, row(page, title).findViewById(R.id.img_id_close).getVisibility());
            assertEquals(View.VISIBLE, row(page, title).findViewById(R.id.img_other_close).getVisibility());
        }

        TableListBean idCard = bean(page, "身份证");
        String back = idCard.getDetailRightMedia();
        row(page, "身份证").findViewById(R.id.img_id_close).performClick();
        // Clearing the front sets an empty string rather than null. That empty value is what gets
        // saved, while the back is kept.
        assertEquals("", idCard.getDetailLeftMedia());
        assertEquals(View.GONE, row(page, "身份证").findViewById(R.id.img_id_close).getVisibility());
        saveAndWait(page);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", stored(1, 201).get("detailLeftMedia").getAsString());
        assertEquals(back, stored(1, 201).get("detailRightMedia").getAsString());

        // reading: a tap previews instead of picking
        titleRight(wish).performClick();
        row(page, "身份证").findViewById(R.id.img_id_other).performClick();
        assertEquals(1, previewPager().getAdapter().getCount());
        assertEquals(View.GONE, row(page, "身份证").findViewById(R.id.img_other_close).getVisibility());
    }

    @Test
    public void photoGridAddsRemovesAndPreviews() throws Exception {
        loginAs("13800000001", "123456");
        WishActivity wish = openList(1, "我的心愿");
        TableFragment page = pages(wish).get(1);
        assertTrue(waitFor(() -> rows(page) != null));
        TableListBean bean = bean(page, "圈舍照片");

        // An empty grid shows only the add tile.
        assertEquals(1, grid(page).getChildCount());
        pickFromAlbum(wish, grid(page).getChildAt(0));
        assertTrue(waitFor(() -> bean.getDetailMediaImages() != null));
        // After the first photo the add tile moves to index 1, so the second pick taps index 1.
        pickFromAlbum(wish, grid(page).getChildAt(1));
        assertTrue(waitFor(() -> bean.getDetailMediaImages().split(",").length == 2));
        String[] urls = bean.getDetailMediaImages().split(",");
        assertTrue(urls[0], urls[0].contains("files/upload/apply-"));
        // Two photos plus the add tile make three tiles, and only the photo tiles show a close
        // button.
        assertEquals(3, grid(page).getChildCount());
        assertEquals(View.VISIBLE, grid(page).getChildAt(0).findViewById(R.id.img_item_close).getVisibility());
        assertEquals(View.GONE, grid(page).getChildAt(2).findViewById(R.id.img_item_close).getVisibility());

        // Removing the first photo moves the second to the front of the comma-separated list and
        // removes one tile.
        grid(page).getChildAt(0).findViewById(R.id.img_item_close).performClick();
        assertEquals(urls[1], bean.getDetailMediaImages().split(",")[0]);
        assertEquals(1, bean.getDetailMediaImages().split(",").length);
        assertEquals(2, grid(page).getChildCount());

        titleRight(wish).performClick();
        // In reading mode the close buttons are hidden, and a tile tap previews the photo.
        assertEquals(View.GONE, grid(page).getChildAt(0).findViewById(R.id.img_item_close).getVisibility());
        grid(page).getChildAt(0).performClick();
        assertEquals(1, previewPager().getAdapter().getCount());
    }

    @Test
    public void saveSendsOneInsertOrUpdatePerRowAndFailsOnARefusedRow() throws Exception {
        loginAs("13800000001", "123456");
        TableFragment page = pages(openList(1, "我的心愿")).get(0);
        // This is a live reference to the server's array, so later size checks see every change
        // the saves make.
        JsonArray values = server.state().getAsJsonArray("detailValues");
        ((EditText) row(page, "姓名").findViewById(R.id.ed_input_str)).setText("王五");
        saveAndWait(page);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // rows 101 and 102 update their records 1 and 2, the six others are inserted
        assertEquals(3 + 6, values.size());
        assertEquals(1, stored(1, 101).get("id").getAsInt());
        assertEquals("王五", stored(1, 101).get("detailValueString").getAsString());
        assertEquals(2, stored(1, 102).get("id").getAsInt());

        // the record of row 101 is gone: its update is refused
        values.remove(0);
        saveAndWait(page);
        // Eight records remain after the removal. Reaching 14 shows the six other rows are still
        // written as inserts even though the refused row makes the save fail.
        assertTrue(waitFor(() -> values.size() == 8 + 6));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedValueComesBackIntoItsRowWhenTheListIsReopened() throws Exception {
        loginAs("13800000001", "123456");
        TableFragment page = pages(openList(1, "我的心愿")).get(0);
        ((EditText) row(page, "家庭人口").findViewById(R.id.ed_input_integer)).setText("4");
        choose(page, "养殖品种", "奶牛");
        saveAndWait(page);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Reopening builds new pages that load from the server, so the values shown come from
        // storage.
        TableFragment reopened = pages(openList(1, "我的心愿")).get(0);
        assertEquals("4", ((EditText) row(reopened, "家庭人口").findViewById(R.id.ed_input_integer)).getText().toString());
        // The reopened bean carries the stored record's id, so a later save would update that
        // record.
        assertEquals(stored(1, 103).get("id").getAsInt(), bean(reopened, "家庭人口").getId());
        RecyclerView options = row(reopened, "养殖品种").findViewById(R.id.rc_list);
        // "奶牛" is expected at option index 1; the option at index 0 stays unchecked.
        assertTrue(((CompoundButton) options.getChildAt(1).findViewById(R.id.check_item)).isChecked());
        assertFalse(((CompoundButton) options.getChildAt(0).findViewById(R.id.check_item)).isChecked());
    }

    @Test
    public void removingAPhotoLeavesOneAddTileWhetherTheGridWasFullOrNot() throws Exception {
        loginAs("13800000001", "123456");
        JsonObject photos = savedValue(204, 8);
        // The loop runs with 8 photos (not full: 8 plus the add tile makes 9 tiles) and with 9
        // (full: 9 tiles and no add tile), matching Math.min(count + 1, 9).
        for (int count : new int[]{8, 9}) {
            List<String> urls = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                urls.add("files/pen" + i + ".png");
            }
            // The same record object is edited in place and the list is reopened, so each pass
            // loads the new photo string.
            photos.addProperty("detailMediaImages", String.join(",", urls));
            TableFragment page = pages(openList(1, "我的心愿")).get(1);
            assertTrue(waitFor(() -> rows(page) != null));
            assertEquals(Math.min(count + 1, 9), grid(page).getChildCount());

            grid(page).getChildAt(0).findViewById(R.id.img_item_close).performClick();
            // count - 1 photos, then one add tile
            assertEquals(count, grid(page).getChildCount());
            assertEquals(View.VISIBLE, grid(page).getChildAt(count - 2).findViewById(R.id.img_item_close).getVisibility());
            assertEquals(View.GONE, grid(page).getChildAt(count - 1).findViewById(R.id.img_item_close).getVisibility());
            assertEquals(count - 1, bean(page, "圈舍照片").getDetailMediaImages().split(",").length);
        }
    }

    /** A value of farmer 1 for the form row, stored at the stand-in as record 4. */
    static JsonObject savedValue(int detailId, int kvtype) {
        JsonObject value = new JsonObject();
        value.addProperty("id", 4);
        value.addProperty("farmerId", 1);
        value.addProperty("detailId", detailId);
        value.addProperty("detailKVType", kvtype);
        server.state().getAsJsonArray("detailValues").add(value);
        return value;
    }

    /**
     * Adds a form row with status 1 to the server's applyRows for a module. It must be added
     * before the list is opened for the row to appear.
     */
    static JsonObject formRow(int id, int moduleId, String title, int kvtype) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("moduleId", moduleId);
        row.addProperty("status", 1);
        row.addProperty("title", title);
        row.addProperty("kvtype", kvtype);
        server.state().getAsJsonArray("applyRows").add(row);
        return row;
    }

    /**
     * Scrolls a short list, one row high, down to the row with the title, so that the fields of
     * the rows above are recycled and bound again to the rows below; returns that row's view.
     */
    static View scrollTo(TableFragment page, String title) {
        RecyclerView rv = list(page);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        // The 10 px height keeps only about one row on screen at a time.
        rv.layout(0, 0, 1080, 10);
        int position = rows(page).indexOf(bean(page, title));
        // The scroll gives up after 2000 steps of 10 px. If the row never binds, the lookup below
        // returns null and the test fails.
        for (int i = 0; i < 2000 && rv.findViewHolderForAdapterPosition(position) == null; i++) {
            rv.scrollBy(0, 10);
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowsBoundAgainOnScrollingKeepTheirOwnValuesAndARowWithoutOptionsSaves() throws Exception {
        loginAs("13800000001", "123456");
        // Two extra rows make module 1 longer, so scrolling down recycles the views of earlier
        // rows.
        formRow(109, 1, "联系电话", 6);
        formRow(110, 1, "其他需求", 5);
        TableFragment page = pages(openList(1, "我的心愿")).get(0);

        EditText phone = scrollTo(page, "联系电话").findViewById(R.id.ed_input_str);
        assertEquals("", phone.getText().toString());
        // The name row's value must stay as loaded even though its recycled field was bound to the
        // phone row and typed into.
        assertEquals("张三", bean(page, "姓名").getDetailValueString());
        phone.setText("13900000001");
        assertEquals("13900000001", bean(page, "联系电话").getDetailValueString());
        assertEquals("张三", bean(page, "姓名").getDetailValueString());
        saveAndWait(page);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", stored(1, 101).get("detailValueString").getAsString());
        assertEquals("13900000001", stored(1, 109).get("detailValueString").getAsString());

        // yes/no rows with a number: a field bound again shows and changes its own row's number
        formRow(305, 3, "是否需要补贴（万元）", 11);
        JsonObject loan = savedValue(301, 11);
        loan.addProperty("detailValueBool", 1);
        loan.addProperty("detailValueNumber", "20");
        TableFragment needs = pages(openList(2, "养殖需求")).get(0);
        View subsidy = scrollTo(needs, "是否需要补贴（万元）");
        subsidy.findViewById(R.id.radio_yes).performClick();
        EditText amount = subsidy.findViewById(R.id.ed_intager);
        // The recycled amount field must start empty for the new row, not show the loan row's 20.
        assertEquals("", amount.getText().toString());
        amount.setText("5");
        assertEquals("5", bean(needs, "是否需要补贴（万元）").getDetailValueNumber());
        assertEquals("20", bean(needs, "是否需要贷款（万元）").getDetailValueNumber());
    }
}
