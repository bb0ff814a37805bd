/*
 * Robolectric tests of the device management screen reached from the Mine tab. setUp starts the
 * home stubs and a gateway stub, logs in, and waits until the app has sent getAllEleState to the
 * gateway before opening the screen. Each test picks a category tab with tab(), which waits until
 * that tab's list has rows, and deletes rows with delete() through the long-press menu and confirm
 * dialog. The checks cover request parameters from Home.lastParam, commands the gateway stub
 * recorded, toasts and the rows left.
 */
package com.calletor.solaiot.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.mine.device_manage.DeviceManageActivity;
import com.calletor.solaiot.module.mine.device_manage.DeviceManageElectricListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.gateway.GatewayStub;

/** Device management (job 43): Mine → device management: the family's devices by category, delete through the gateway, unbind a gateway. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageTest {

    private GatewayStub gateway;
    private DeviceManageActivity manage;

    @Before
    public void setUp() {
        Home.start();
        gateway = Home.startGateway();
        MainActivity main = TestApp.login();
        // The screen is opened only after the app has queried the gateway, so the gateway session
        // is already in use when deletes go through it.
        Home.await(() -> !gateway.commands("getAllEleState").isEmpty(), 8000);
        TestApp.click(main.findViewById(R.id.rb_nav_mine));
        Home.run(300);
        Home.click(main.findViewById(R.id.layout_device_manage));
        manage = Home.next(main, DeviceManageActivity.class);
    }

    @After
    public void tearDown() {
        // The gateway stub is stopped before the server; both are started anew in setUp.
        gateway.stop();
        TestApp.stopServer();
    }

    /** The list of the tab at position once it has loaded. */
    private RecyclerView tab(int position) {
        ((ViewPager2) manage.findViewById(R.id.view_pager_device_manage_electric_list)).setCurrentItem(position, false);
        // The found list is kept in a one-element array because the lambda can only assign through
        // an effectively final reference.
        RecyclerView[] list = new RecyclerView[1];
        Home.await(() -> {
            // ViewPager2's fragment adapter tags each page "f" plus its item id, which by default
            // is the position, e.g. "f1" for tab 1.
            Fragment f = manage.getSupportFragmentManager().findFragmentByTag("f" + position);
            if (f instanceof DeviceManageElectricListFragment && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.recycler_view_device_manage_electric_list);
                // A list counts as loaded only once its adapter holds at least one row, so a tab
                // whose data stays empty ends in the failure below.
                if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) {
                    list[0] = rv;
                }
            }
            return list[0] != null;
        }, 5000);
        if (list[0] == null) {
            // The failure reports the screen's visible texts, to show what appeared instead.
            throw new AssertionError("tab " + position + " did not load; screen shows " + TestApp.texts(manage));
        }
        return list[0];
    }

    private static List<?> rows(RecyclerView list) {
        // Reads the adapter's backing data rather than the drawn child views, so the count does
        // not depend on layout.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private void delete(RecyclerView list, String name) {
        // The row is found by its name text; the long press opens its menu, and run(100) lets it
        // show before Delete and the dialog's confirm are tapped.
        Home.row(list, R.id.tv_electric_name, name).performLongClick();
        Home.run(100);
        Home.click(Home.viewWithText(manage, manage.getString(R.string.delete)));
        Home.click(Home.view(manage, R.id.tv_confirm));
    }

    @Test
    public void categoriesListTheFamilysDevicesWithTheirState() {
        RecyclerView panels = tab(1);
        // Tab 1 asks the server for menuCate 2.
        assertEquals("2", String.valueOf(Home.lastParam("electric/listDeviceManager").get("menuCate")));
        assertEquals(List.of("Socket", "Wall Switch"), Home.texts(panels, R.id.tv_electric_name));
        View socket = Home.row(panels, R.id.tv_electric_name, "Socket");
        assertEquals("1F Living Room", ((TextView) socket.findViewById(R.id.tv_electric_position)).getText().toString());
        assertEquals(manage.getString(R.string.online), ((TextView) socket.findViewById(R.id.tv_electric_status)).getText().toString());
    }

    @Test
    public void deleteRemovesTheDeviceOnItsGateway() {
        RecyclerView panels = tab(1);
        int toasts = TestApp.toastMark();
        delete(panels, "Wall Switch");
        // Waiting until one row is left means the delete reply was applied before the gateway
        // command and the toast are checked.
        Home.await(() -> rows(panels).size() == 1, 5000);

        assertEquals("2002", gateway.commands("delElectric").get(0).params().get("eid"));
        TestApp.assertToast(manage.getString(R.string.delete_successfully), toasts);
        assertEquals(List.of("Socket"), Home.texts(panels, R.id.tv_electric_name));
    }

    @Test
    public void deletingAGatewayUnbindsItThenRemovesIt() {
        RecyclerView gateways = tab(0);
        int toasts = TestApp.toastMark();
        delete(gateways, "Gateway");
        Home.await(() -> rows(gateways).isEmpty(), 5000);

        // Deleting a gateway sends unBindUserIdAndFamilyId to the gateway with FamilyId 1, and
        // also the server's gateway/v2/del with its devid; both are checked.
        assertEquals("1", gateway.commands("unBindUserIdAndFamilyId").get(0).params().get("FamilyId"));
        assertEquals("GW0001", Home.lastParam("gateway/v2/del").get("devid"));
        TestApp.assertToast(manage.getString(R.string.delete_successfully), toasts);
        assertEquals(0, rows(gateways).size());
    }
}
