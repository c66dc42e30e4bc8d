/*
 * Exercises the provider list screen against the test server's state. It opens the screen for a
 * category id, waits for the asynchronous load, and reads the list back as section titles and
 * provider names. Tests remove provider records from the server's companies array to cover empty
 * categories and refused contacts. A tapped row is checked through the toast text and the
 * planRelas entries the server stores. The static helpers are also used by the plan screen tests,
 * which open the same screen for a result.
 */
package com.selvenex.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvenex.didiproject.AppTestSupport;
import com.selvenex.plan.adapter.BusinessMultiAdapter;
import com.selvenex.plan.bean.BusinessMultiBean;
import com.selvenex.plan.ui.activity.BusinessCheckActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusinessCheckActivityTest extends AppTestSupport {

    /** Opens the provider list as the plan opens it for a category (startActivityForResult's extras). */
    static BusinessCheckActivity openCheck(int businessId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessCheckActivity.class)
                .putExtra(BusinessCheckActivity.BUSINESS_ID, businessId);
        BusinessCheckActivity check = Robolectric.buildActivity(BusinessCheckActivity.class, intent).setup().get();
        // The method returns only after the list or the no-data view is up, so callers can read
        // rows at once.
        waitForList(check);
        return check;
    }

    /** Waits until every request has answered and the list or ll_no_data shows. */
    static void waitForList(BusinessCheckActivity check) throws InterruptedException {
        // waitFor reports false when neither an adapter nor a visible no-data view appears, and
        // the assertion then fails the test.
        assertTrue(waitFor(() -> list(check).getAdapter() != null
                || check.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE));
    }

    static RecyclerView list(BusinessCheckActivity check) {
        return check.findViewById(R.id.rv_business_check);
    }

    /** The rows the list shows: section titles and provider names, in order. */
    static List<String> rows(BusinessCheckActivity check) {
        List<String> rows = new ArrayList<>();
        for (BusinessMultiBean bean : ((BusinessMultiAdapter) list(check).getAdapter()).getData()) {
            // Title rows get a "#" prefix so they cannot be confused with a provider of the same
            // name; the bank section, for example, reads "#银行" followed by its providers.
            rows.add(bean.getItemType() == BusinessMultiBean.TYPE_TITLE ? "#" + bean.getTitle().getTitle() : bean.getBusinessBeans().getName());
        }
        return rows;
    }

    /** Taps the row of the named provider. */
    static void tapProvider(BusinessCheckActivity check, String name) {
        RecyclerView rv = list(check);
        // A name that is not in the rows gives -1. The view holder lookup below then finds
        // nothing, and the test fails.
        int position = rows(check).indexOf(name);
        rv.scrollToPosition(position);
        // Measuring and laying out at 1080x1920 after the scroll makes the list bind view holders
        // for the rows on screen, so the row at the target position can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // The test checks that the bound view really shows this provider before it clicks it.
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_business_name)).getText().toString());
        row.performClick();
    }

    /**
     * Deletes from the server state every company whose type equals the given category, or every
     * company when type is 0. It walks backwards so that removing index i does not shift the
     * entries still to be visited.
     */
    private static void removeProviders(int type) {
        JsonArray companies = server.state().getAsJsonArray("companies");
        for (int i = companies.size() - 1; i >= 0; i--) {
            if (type == 0 || companies.get(i).getAsJsonObject().get("type").getAsInt() == type) {
                companies.remove(i);
            }
        }
    }

    @Test
    public void listsTheRequestedCategoriesInSections() throws Exception {
        BusinessCheckActivity check = openCheck(BusinessCheckActivity.BUSINESS_BANK);

        assertEquals(Arrays.asList("#业务员", "王业务员", "赵业务员", "#银行", "农村信用合作社", "#保险", "人保财险农业保险部",
                "#动物营养", "牧康动物营养有限公司", "#动物保健", "安牧动物保健站", "#检验检疫", "县动物卫生监督所",
                "#牛犊牛源", "优质牛犊繁育场"), rows(check));
        assertEquals(View.GONE, check.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void aCategoryWithNoProvidersIsLeftOutAndNoneAtAllShowsNoData() throws Exception {
        // Once the bank category is emptied, its section title and provider must disappear while
        // the other sections stay.
        removeProviders(BusinessCheckActivity.BUSINESS_BANK);
        List<String> rows = rows(openCheck(BusinessCheckActivity.BUSINESS_BANK));
        assertTrue(rows.contains("#保险"));
        assertTrue(!rows.contains("#银行") && !rows.contains("农村信用合作社"));

        removeProviders(0);
        BusinessCheckActivity empty = openCheck(BusinessCheckActivity.BUSINESS_BANK);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_no_data).getVisibility());
        // With no providers at all, the list itself is hidden as well as the no-data view being
        // shown.
        assertEquals(View.GONE, list(empty).getVisibility());
    }

    @Test
    public void contactingAProviderStoresTheRequest() throws Exception {
        loginAs("13800000001", "123456");
        BusinessCheckActivity check = openCheck(BusinessCheckActivity.BUSINESS_BANK);

        tapProvider(check, "农村信用合作社");

        assertTrue(waitFor(() -> "已经联系，请耐心等待".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        JsonArray relas = server.state().getAsJsonArray("planRelas");
        assertEquals(1, relas.size());
        JsonObject rela = relas.get(0).getAsJsonObject();
        // The stored request must name the logged-in farmer, the tapped provider's id and the
        // category the screen was opened with.
        assertEquals(1, rela.get("farmerId").getAsInt());
        assertEquals(71, rela.get("serviceId").getAsInt());
        assertEquals(BusinessCheckActivity.BUSINESS_BANK, rela.get("serviceType").getAsInt());
    }

    @Test
    public void aRefusedContactShowsTheServersMessage() throws Exception {
        loginAs("13800000001", "123456");
        BusinessCheckActivity check = openCheck(BusinessCheckActivity.BUSINESS_BANK);
        // Removal happens after the list has loaded, so the row is still shown but the server no
        // longer has the provider when the tap reaches it.
        removeProviders(BusinessCheckActivity.BUSINESS_BANK);

        tapProvider(check, "农村信用合作社");

        assertTrue(waitFor(() -> "服务商不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // A refused contact must leave no request behind.
        assertEquals(0, server.state().getAsJsonArray("planRelas").size());
    }
}
