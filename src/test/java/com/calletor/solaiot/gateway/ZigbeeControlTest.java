/*
 * Robolectric tests that open Zigbee device screens after login and check both directions of
 * gateway traffic. One direction is the commands a screen sends, which Gateway.stub records. The
 * other is state the stub pushes with setState, which the screen must then show. Gateway.start and
 * Gateway.stop wrap every test. The last test builds a bean with bean() for each device row of the
 * stub's sample file and opens the screen ElectricUtil maps its type to. It collects the types
 * whose screen asked nothing about its device, together with any uncaught exception.
 */
package com.calletor.solaiot.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.MultiLamp2Activity;
import com.calletor.solaiot.module.homepage.electric.control.SwitchSocketActivity;
import com.calletor.solaiot.utils.ElectricUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.gateway.GatewayStub;

/** Controlling Zigbee devices behind the gateway: the screen sends the command and follows the gateway's pushes. */
@RunWith(RobolectricTestRunner.class)
public class ZigbeeControlTest {

    @Before
    public void setUp() {
        Gateway.start();
    }

    @After
    public void tearDown() {
        Gateway.stop();
    }

    @Test
    public void socketSwitchesAndFollowsPush() {
        MainActivity main = TestApp.login();
        assertTrue("gateway logged in through the relay", Gateway.online());
        SwitchSocketActivity socket = TestApp.start(TestApp.openDevice(main, "Living Room", "Socket"));
        TestApp.click(socket.findViewById(R.id.layout_open));
        // state("2001", null) reads the socket as a whole, with no key; the click on the open area
        // must turn it to "1".
        assertTrue(Gateway.waitFor(() -> "1".equals(Gateway.stub.state("2001", null)), 5000));
        assertEquals("2001", Gateway.stub.commands("setOn").get(0).params().get("eid"));
        // The open label turning white is the sign that the screen took the new state.
        int white = ContextCompat.getColor(socket, R.color.white);
        assertTrue(Gateway.waitFor(() -> socket.binding.tvOpen.getCurrentTextColor() == white, 5000));
        // the socket is switched off at the device: the gateway pushes it and the screen follows
        Gateway.stub.setState("2001", null, "0");
        assertTrue(Gateway.waitFor(() -> socket.binding.tvClose.getCurrentTextColor() == white, 5000));
        // After the push, close is white and open is back to black, so the highlight moved rather
        // than both being lit.
        assertEquals(ContextCompat.getColor(socket, R.color.color_000000), socket.binding.tvOpen.getCurrentTextColor());
    }

    @Test
    public void wallSwitchSendsItsKeyAndFollowsTheOtherKeysPush() {
        MainActivity main = TestApp.login();
        assertTrue(Gateway.online());
        MultiLamp2Activity wall = TestApp.start(TestApp.openDevice(main, "Living Room", "Wall Switch"));
        TestApp.click(wall.binding.bgLeftLamp);
        // The left lamp is key 1: the command carries eid 2002 and bit 1.
        assertTrue(Gateway.waitFor(() -> "1".equals(Gateway.stub.state("2002", "1")), 5000));
        GatewayStub.Command on = Gateway.stub.commands("setSwitchOn").get(0);
        assertEquals("2002", on.params().get("eid"));
        assertEquals("1", on.params().get("bit"));
        // Key 2 is switched on from the device; index 1 of the screen's status list is expected to
        // hold that second key.
        Gateway.stub.setState("2002", "2", "1");
        assertTrue(Gateway.waitFor(() -> wall.electricBean.getElectricStatusBeanList().get(1).getStatus() == 1, 5000));
    }

    /**
     * Every Zigbee device type the gateway holds opens the control screen ElectricUtil picks for it (with the extras the
     * home list puts) and the screen asks the gateway about that device, without failing on the reply.
     */
    @Test
    public void everyZigbeeControlScreenAsksItsGateway() throws Exception {
        MainActivity main = TestApp.login();
        assertTrue(Gateway.online());
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Exceptions left unhandled on any thread are collected here instead of being lost, so a
        // screen that fails on the gateway's reply makes the final assertion fail.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> errors.add(e));
        JSONArray rows = new JSONObject(Files.readString(Paths.get("stubs/gateway/sample-gateway.json"))).getJSONArray("devices");
        List<String> silent = new ArrayList<>();
        // screens with endless animations (the refresh header's) would otherwise have the main looper's clock run ahead
        // of the gateway's heartbeat replies, so that the app drops the connection as timed out
        ShadowChoreographer.setPaused(true);
        for (int r = 0; r < rows.length(); r++) {
            // Row r gets app id 1000 + r, and bean() numbers its keys from that id; e.g. row 2
            // gives id 1002 and keys 10020, 10021, and so on.
            ElectricBean device = bean(rows.getJSONObject(r), 1000 + r);
            Intent intent = ElectricUtil.electricTypeToElectricView(main, device.getElectricType());
            intent.putExtra("account_family_bean", MyApplication.getInstance().getAccountFamilyBean());
            intent.putExtra("room_bean", MyApplication.getInstance().getRoomBean());
            intent.putExtra("electric_bean", device);
            // Commands are cleared before each screen, so a match can only come from the screen
            // just started.
            Gateway.stub.clearCommands();
            Activity screen = TestApp.start(intent);
            // The screen counts as asking if any recorded command names the device's id, under
            // either eid or objectId.
            boolean asked = Gateway.waitFor(() -> Gateway.stub.commands().stream().anyMatch(c ->
                    device.getElectricId().equals(c.params().get("eid")) || device.getElectricId().equals(c.params().get("objectId"))), 3000);
            // A condition that is never true turns waitFor into a 300 ms pause. The reply to the
            // request can then arrive and be handled while the screen is still open, so a failure
            // on that reply lands in errors.
            Gateway.waitFor(() -> false, 300);
            if (!asked) {
                silent.add(device.getElectricType());
            }
            screen.finish();
        }
        // Listing the silent types in one assertion reports every failing type at once rather than
        // only the first one.
        assertEquals("screens that asked nothing", List.of(), silent);
        assertEquals("failures", List.of(), errors);
    }

    /** The home list's bean for a device the gateway holds (one key per bit). */
    private static ElectricBean bean(JSONObject row, int appElectricId) {
        ElectricBean bean = new ElectricBean();
        bean.setAppElectricId(appElectricId);
        bean.setDevid(row.optString("devId"));
        bean.setElectricId(row.optString("ElectricID"));
        bean.setElectricName(row.optString("ElectricName"));
        bean.setElectricType(row.optString("ElectricType"));
        bean.setDeviceIsValid(1);
        bean.setParentElectricIcon("SmartTeaCabinet.png");
        JSONArray bits = row.optJSONArray("MultiElectrics");
        List<ElectricStatusBean> keys = new ArrayList<>();
        // A row without MultiElectrics is a one-key device: the loop runs once and that key takes
        // the device's name. Otherwise each MultiElectrics entry becomes a key named after it.
        // Ports and sort orders count from 1, e.g. index 2 gets port 3 and sort 3, and with id
        // 1002 its key id is 10022.
        for (int i = 0; i < (bits == null ? 1 : bits.length()); i++) {
            ElectricStatusBean key = new ElectricStatusBean();
            key.setAppElectricStatusId(appElectricId * 10 + i);
            key.setElectricId(bean.getElectricId());
            key.setSubElectricName(bits == null ? bean.getElectricName() : bits.optJSONObject(i).optString("ElectricName"));
            key.setElectricIcon("");
            key.setZigBeePort(i + 1);
            key.setSort(i + 1);
            // Each key gets an empty list of sub-bits rather than null.
            key.setElectricSubBitBeanList(new ArrayList<>());
            keys.add(key);
        }
        bean.setElectricStatusBeanList(keys);
        return bean;
    }
}
