/*
 * Drives the customized breeding plan screen, opened for a farmer id. It waits for the saved plan
 * to fill each category's switch and name. It chooses providers by actually running the provider
 * list screen and feeding that screen's result back to the plan. Results are read on screen
 * through each category's name view and switch, which must agree, and in the plans array of the
 * server state after saving.
 */
package com.selvenex.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvenex.didiproject.AppTestSupport;
import com.selvenex.plan.ui.activity.BusinessCheckActivity;
import com.selvenex.plan.ui.activity.CustomizedBreedingPlanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class CustomizedBreedingPlanActivityTest extends AppTestSupport {

    /** Opens the plan as MainActivity routes to /plan/PlanActivity with farmer_id. */
    private CustomizedBreedingPlanActivity openPlan(int farmerId) {
        Intent intent = new Intent(app, CustomizedBreedingPlanActivity.class)
                .putExtra(CustomizedBreedingPlanActivity.FARMER_ID, farmerId);
        return Robolectric.buildActivity(CustomizedBreedingPlanActivity.class, intent).setup().get();
    }

    /** Taps a category row, picks the named provider on the list it opens and hands its result back. */
    private void choose(CustomizedBreedingPlanActivity plan, int rowId, String provider) throws Exception {
        plan.findViewById(rowId).performClick();
        // The row tap must start the provider list for a result. Its intent is replayed into a
        // real BusinessCheckActivity, so the list's own request handling and result code are used.
        ShadowActivity.IntentForResult started = shadowOf(plan).getNextStartedActivityForResult();
        assertEquals(BusinessCheckActivity.class.getName(), started.intent.getComponent().getClassName());
        BusinessCheckActivity check = Robolectric.buildActivity(BusinessCheckActivity.class, started.intent).setup().get();
        BusinessCheckActivityTest.waitForList(check);
        BusinessCheckActivityTest.tapProvider(check, provider);
        // The list is finished before its result code and data are read. receiveResult then
        // delivers them to the plan as the answer to the captured request.
        check.finish();
        shadowOf(plan).receiveResult(started.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
    }

    /**
     * Returns the provider name shown for a category, or null when the category's switch is off.
     * It also asserts that the name view is visible exactly when the switch is on, so a
     * half-updated row fails the test.
     */
    private static String shown(CustomizedBreedingPlanActivity plan, int nameId, int switchId) {
        TextView name = plan.findViewById(nameId);
        boolean checked = ((Switch) plan.findViewById(switchId)).isChecked();
        assertEquals(name.getVisibility() == View.VISIBLE, checked);
        return checked ? name.getText().toString() : null;
    }

    @Test
    public void showsEachCategorysChosenProviderOrNone() throws Exception {
        CustomizedBreedingPlanActivity plan = openPlan(1);

        // The plan loads asynchronously. Only the bank row is waited on; the other rows are read
        // straight after, on the expectation that they arrive together.
        assertTrue(waitFor(() -> shown(plan, R.id.tv_bank_name, R.id.switch_bank) != null));
        assertEquals("农村信用合作社", shown(plan, R.id.tv_bank_name, R.id.switch_bank));
        assertEquals("王业务员", shown(plan, R.id.tv_operation_salesman_name, R.id.switch_operation_salesman));
        assertEquals(null, shown(plan, R.id.tv_insurance_name, R.id.switch_insurance));
        assertEquals(null, shown(plan, R.id.tv_veterinary_name, R.id.switch_veterinary));
    }

    @Test
    public void aChosenProviderComesBackIntoItsOwnCategorysRow() throws Exception {
        loginAs("13800000001", "123456");
        CustomizedBreedingPlanActivity plan = openPlan(1);
        assertTrue(waitFor(() -> shown(plan, R.id.tv_bank_name, R.id.switch_bank) != null));

        // Opened from 兽医, a category the list does not hold, an insurer is tapped.
        choose(plan, R.id.cl_veterinary, "人保财险农业保险部");

        // The insurer must land in the insurance row even though the list was opened from the
        // veterinary row. The earlier bank choice must stay.
        assertEquals("人保财险农业保险部", shown(plan, R.id.tv_insurance_name, R.id.switch_insurance));
        assertEquals(null, shown(plan, R.id.tv_veterinary_name, R.id.switch_veterinary));
        assertEquals("农村信用合作社", shown(plan, R.id.tv_bank_name, R.id.switch_bank));
    }

    @Test
    public void savingInsertsAFarmersFirstPlanThenUpdatesIt() throws Exception {
        loginAs("13800000002", "654321");
        CustomizedBreedingPlanActivity plan = openPlan(2);
        choose(plan, R.id.cl_bank, "农村信用合作社");
        plan.findViewById(R.id.bt_save_customized_breeding_plan).performClick();
        // The test treats the screen finishing as the end of the save.
        assertTrue(waitFor(plan::isFinishing));

        CustomizedBreedingPlanActivity reopened = openPlan(2);
        // The reopened screen must show the bank chosen before, which shows the first save was
        // stored.
        assertTrue(waitFor(() -> "农村信用合作社".equals(shown(reopened, R.id.tv_bank_name, R.id.switch_bank))));
        choose(reopened, R.id.cl_operation_salesman, "赵业务员");
        reopened.findViewById(R.id.bt_save_customized_breeding_plan).performClick();
        assertTrue(waitFor(reopened::isFinishing));

        JsonArray plans = server.state().getAsJsonArray("plans");
        // Two plans means the plan already in the server data plus farmer 2's insert. The second
        // save updated that insert instead of adding a third.
        assertEquals(2, plans.size());
        JsonObject saved = plans.get(1).getAsJsonObject();
        assertEquals(2, saved.get("farmerId").getAsInt());
        assertEquals(71, saved.getAsJsonArray("bankList").get(0).getAsJsonObject().get("id").getAsInt());
        // Both choices are present, so the update kept the bank from the first save and added the
        // salesman.
        assertEquals(2, saved.getAsJsonArray("salesmanList").get(0).getAsJsonObject().get("id").getAsInt());
    }
}
