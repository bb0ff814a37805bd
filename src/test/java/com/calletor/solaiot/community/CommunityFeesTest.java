/*
 * Drives the community fee flow under Robolectric against a local fake server. setUp starts the
 * server and makes set/listFunc enable only the community module. Both tests begin with
 * openColdWaterFee: it logs in, goes from the community tab through the community and house
 * pickers, and reaches the cold-water fee screen. At each step it waits for the values the
 * server's canned data gives, so a later step runs only once the earlier screen has loaded. The
 * tests then check what the fee screen shows and what a recharge sends, or that an empty amount
 * sends nothing.
 */
package com.calletor.solaiot.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.community.pay_fees.CommunityPayFeesActivity;
import com.calletor.solaiot.module.community.pay_fees.water_cost.WaterCostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Community tab (its module on): pick a community and a house, then the cold-water fee screen and its recharge. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeesTest {

    /**
     * The pay-fees screen started in openColdWaterFee; the wait lambdas there read it after it is
     * assigned.
     */
    private CommunityPayFeesActivity payFees;

    @Before
    public void setUp() {
        TestApp.startServer();
        // Only the community module is flagged on, so the community tab is the one that has to
        // become visible.
        TestApp.answer("set/listFunc", "{\"status\":1,\"msg\":\"\",\"data\":[{\"comName\":\"community\",\"comFlag\":1,\"flag\":2}]}");
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /**
     * Waits up to three seconds until the list has more than position rows, so position 1 needs
     * two, then clicks that row. The wait's result is not asserted here.
     */
    private static void pickInPopup(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.getWindow().getDecorView().findViewById(recyclerId);
        TestApp.waitFor(() -> list.getChildCount() > position, 3000);
        TestApp.click(list.getChildAt(position));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Main → community tab → second community → pay fees → second house → cold water fee screen. */
    private WaterCostActivity openColdWaterFee() {
        MainActivity main = TestApp.login();
        View tab = main.findViewById(R.id.rb_nav_community);
        assertTrue(TestApp.waitFor(() -> tab.getVisibility() == View.VISIBLE, 5000));
        TestApp.click(tab);
        // The default community is shown first; its selector's second row is Lakeside Court.
        assertTrue(TestApp.waitFor(() -> "Sunshine Garden".equals(text(main, R.id.tv_community_name)), 5000));
        TestApp.click(main.findViewById(R.id.layout_community));
        pickInPopup(main, R.id.recycler_view_community_select, 1);
        assertEquals("Lakeside Court", text(main, R.id.tv_community_name));

        TestApp.click(main.findViewById(R.id.layout_pay_fees));
        // Robolectric records activity starts instead of running them, so the pay-fees screen is
        // started by hand from the intent main recorded.
        payFees = TestApp.start(TestApp.nextStarted(main));
        assertTrue(TestApp.waitFor(() -> "Lakeside Court 1-101".equals(text(payFees, R.id.tv_real_estate_name)), 5000));
        // The house list must be requested with the picked community's id, 32, which proves the
        // selection reached the request.
        assertEquals("32", String.valueOf(((Map<?, ?>) TestApp.server.requests("com/listOwnerHouse").get(0).param()).get("communityId")));
        // The first house's cold water value, 20.00, has to load before switching. Picking the
        // second house must then change it to 12.50 and hot water to -3.25, so the values follow
        // the selected house.
        assertTrue(TestApp.waitFor(() -> text(payFees, R.id.tv_cold_water_cost_value).endsWith("20.00"), 5000));
        TestApp.click(payFees.findViewById(R.id.layout_real_estate));
        pickInPopup(payFees, R.id.recycler_view_house_select, 1);
        assertTrue(TestApp.waitFor(() -> text(payFees, R.id.tv_cold_water_cost_value).endsWith("12.50"), 5000));
        assertTrue(text(payFees, R.id.tv_hot_water_cost_value).endsWith("-3.25"));

        TestApp.click(payFees.findViewById(R.id.layout_cold_water_fee));
        Intent next = TestApp.nextStarted(payFees);
        // cate 1 marks the cold water kind. The default of -1 makes a missing extra fail this
        // check.
        assertEquals(1, next.getIntExtra("cate", -1));
        return TestApp.start(next);
    }

    @Test
    public void coldWaterFeeScreenAndRecharge() {
        WaterCostActivity fee = openColdWaterFee();
        assertEquals(fee.getString(R.string.cold_water_fee), text(fee, R.id.toolbar_title));
        assertEquals("Lakeside Court 2-202", text(fee, R.id.tv_house_name));
        // The balance equals the 12.50 the list showed for this house.
        assertEquals("12.50", text(fee, R.id.tv_balance_value));
        // the record and device pages show what the server gave for this house and fee type
        ViewPager2 pages = fee.findViewById(R.id.view_pager_water_cost);
        // Switching without smooth scroll jumps straight to each page. The test then waits for a
        // text that only that page's data produces: +¥50.00, -¥8.25, then 123.40m3 with meter
        // 9001.
        pages.setCurrentItem(1, false);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(fee).contains("+¥50.00"), 5000));
        pages.setCurrentItem(2, false);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(fee).contains("-¥8.25"), 5000));
        pages.setCurrentItem(3, false);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(fee).contains("123.40m3"), 5000));
        assertEquals("9001", text(fee, R.id.tv_water_meter_number));
        // Returns to the first page and lets pending work run before the recharge input is filled.
        pages.setCurrentItem(0, false);
        TestApp.idle();


        ((EditText) fee.findViewById(R.id.edit)).setText("50");
        TestApp.click(fee.findViewById(R.id.btn_confirm_recharge));
        // Confirms the prompt that the recharge button raised.
        TestApp.click(fee.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(TestApp.waitFor(() -> fee.getString(R.string.recharge_successful).equals(TestApp.toast()), 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("com/pay").get(0).param();
        // The amount is sent as the typed string, and the house is sent as structureId 3202.
        assertEquals("50", sent.get("fee"));
        assertEquals("3202", String.valueOf(sent.get("structureId")));
        // A successful recharge closes the fee screen.
        assertTrue(fee.isFinishing());
    }

    @Test
    public void emptyRechargeAmountIsRefused() {
        WaterCostActivity fee = openColdWaterFee();
        // assertToast checks the refusal against this mark, which is taken before the click.
        int toasts = TestApp.toastMark();
        TestApp.click(fee.findViewById(R.id.btn_confirm_recharge));
        TestApp.assertToast(fee.getString(R.string.please_enter_the_recharge_amount), toasts);
        // A refused amount must not reach com/pay.
        assertTrue(TestApp.server.requests("com/pay").isEmpty());
    }
}
