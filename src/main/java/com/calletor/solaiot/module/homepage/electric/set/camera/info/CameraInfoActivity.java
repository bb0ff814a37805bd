/*
 * Shows a camera's name, id, IP and MAC address and firmware versions for the device passed in the
 * intent under "electric_bean". initData reads the bean and encrypts its password with P2PHandler.
 * loadData sends two P2P queries with the id and that encrypted password. The replies come back as
 * EventBus events, handled on the main thread, which fill the labels. The activity registers on
 * EventBus in initView and unregisters in onDestroy, so replies only reach it while it lives.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.info;

import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityCameraInfoBinding;
import com.calletor.solaiot.event.camera.RetGetDeviceIpInfoEvent;
import com.calletor.solaiot.event.camera.RetGetDeviceVersionEvent;
import com.p2p.core.P2PHandler;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 摄像机信息
 */
public class CameraInfoActivity extends BaseActivity {

    public ElectricBean electricBean;

    public String electricId;

    public String encryptedPassword;

    public ActivityCameraInfoBinding binding;

    @Override
    public View setLayoutView() {
        binding = ActivityCameraInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        electricBean = getIntent().getParcelableExtra("electric_bean");
        electricId = electricBean.getElectricId();
        // The P2P queries in loadData take this encrypted form rather than the raw device
        // password, so it is computed once here and reused for both.
        encryptedPassword = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.device_info));
    }

    @Override
    public void initView() {
        // Without this registration the two @Subscribe handlers never receive the query replies;
        // it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding.tvDeviceName.setText(electricBean.getElectricName());
        binding.tvCameraId.setText(electricBean.getElectricId());
    }

    @Override
    public void loadData() {
        P2PHandler.getInstance().getDeviceVersion(electricId, encryptedPassword, 0);
        P2PHandler.getInstance().getDeviceIPInfo(electricId, encryptedPassword, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetDeviceIpInfo(RetGetDeviceIpInfoEvent event) {
        // The reply bytes at indexes 7 to 10 are read as an IPv4 address, and bytes 11 to 16 are
        // read as the MAC address below.
        InetAddress inetAddress = intToInetAddress(event.getData(), 7);
        String ipString = inetAddress.getHostAddress();
        binding.tvIpAddress.setText(ipString);

        byte[] mac = new byte[6];
        System.arraycopy(event.getData(), 11, mac, 0, 6);
        String macAddr = getMacAddress(mac, ":");
        binding.tvMacAddress.setText(macAddr);
    }

    /**
     * Formats each byte as two lowercase hex digits joined by split, with no separator after the
     * last one; for example, bytes 10 and -1 give "0a:ff". An empty array gives an empty string.
     */
    public String getMacAddress(byte[] mac, String split){
        StringBuilder builder = new StringBuilder();
        int subLength = mac.length;
        for (int i = 0; i < mac.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString yields
            // "ff" instead of the sign-extended "ffffffff".
            String subS = Integer.toHexString(mac[i] & 0xFF);
            builder.append(subS.length() == 1 ? "0" + subS : subS);
            if (i >= subLength - 1)
                break;
            builder.append(split);
        }
        return builder.toString();
    }

    /**
     * Copies the four bytes starting at startIndex into an address. It returns null when fewer
     * than four bytes remain, for example a 10-byte list with startIndex 7.
     */
    public InetAddress intToInetAddress(byte[] list, int startIndex) {
        if (list.length - startIndex < 4)
            return null;

        byte[] result;
        result = new byte[] { list[startIndex], list[startIndex + 1], list[startIndex + 2], list[startIndex + 3] };
        try {
            return InetAddress.getByAddress(result);
        } catch (UnknownHostException e) {
            // InetAddress.getByAddress only throws for an illegal array length, and four bytes is
            // a valid IPv4 length, so this branch is not expected to run.
            throw new AssertionError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetDeviceVersion(RetGetDeviceVersionEvent event) {
        // 成功
        if (event.getResult() == 1) {
            // On success the camera id label is replaced with the contact id the device reports,
            // overriding the value set from the bean in initView.
            binding.tvCameraId.setText(String.format(Locale.getDefault(), "%d", event.getContactId()));
            binding.tvFirmwareVersion.setText(String.format(Locale.getDefault(), "%s", event.getCurVersion()));
            binding.tvKernelVersion.setText(String.format(Locale.getDefault(), "%d", event.getiKernelVersion()));
            binding.tvSystemVersion.setText(String.format(Locale.getDefault(), "%d", event.getiRootfsVersion()));
            binding.tvUbootVersion.setText(String.format(Locale.getDefault(), "%d", event.getiUbootVersion()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {

    }
}
