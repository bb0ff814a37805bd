/*
 * Lists gateway channels 11 to 26 so the user can pick a new one. The current channel arrives as
 * the channel int extra. loadData builds one GatewayChannelBean per channel into the list shared
 * with the adapter. It marks the matching bean selected and adds a star to six channel names.
 * Tapping an unselected row asks for confirmation, then starts GatewayChangeChannelActivity with
 * this screen's extras plus the chosen bean. That activity closes this screen once the change
 * succeeds.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.iot;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.gateway.GatewaySelectChannelAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.gateway.GatewayChannelBean;
import com.calletor.solaiot.databinding.ActivityGatewaySelectChannelBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class GatewaySelectChannelActivity extends BaseActivity {

    public ActivityGatewaySelectChannelBinding binding;
    public List<GatewayChannelBean> channelList;
    public GatewaySelectChannelAdapter adapter;
    /**
     * Defaults to -1 when the extra is absent; -1 matches no channel from 11 to 26, so no row is
     * marked.
     */
    public int selectedChannel;


    @Override
    public void initView() {
        channelList = new ArrayList<>();
        // The adapter is given this same list instance, so beans added in loadData are its data.
        adapter = new GatewaySelectChannelAdapter(R.layout.adapter_gateway_select_channel, channelList);
        // 获取线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSelectChannel.setAdapter(adapter);
        binding.recyclerViewSelectChannel.setLayoutManager(layoutManager);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGatewaySelectChannelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        selectedChannel = getIntent().getIntExtra("channel", -1);
    }

    @Override
    public void loadData() {
        // 通道 11 到 26，其中 14,15,19,20,24,25 的名称后加 * 标记
        for (int i = 11; i < 27; i++) {
            GatewayChannelBean bean = new GatewayChannelBean();
            bean.setChannelId(i);
            if (i == 14 || i == 15 || i == 19 || i == 20 || i == 24 || i == 25) {
               // For example, channel 14 is named with the channel label followed by "14*".
               bean.setChannelName(getString(R.string.channel_cn) + i + "*");
            } else {
                bean.setChannelName(getString(R.string.channel_cn) + i);
            }
            channelList.add(bean);
            // loadData reads selectedChannel, so initData must run before it. For example, with a
            // channel of 15 the bean at index 4 is marked.
            if (selectedChannel == i) {
                bean.setSelected(true);
            }
        }
    }

    @Override
    public void initListener() {
        // 条目点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 当前条目为选中通道，不做任何事情
                if (GatewaySelectChannelActivity.this.adapter.getData().get(position).isSelected()) {
                    return;
                }
                // 打开更改通道提示框
                CommonDialog dialog = new CommonDialog(GatewaySelectChannelActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                // The channel id sits between two string resources, so for row 18 the prompt names
                // channel 18.
                dialog.setContent(getString(R.string.confirm_to_switch_to_channel) + GatewaySelectChannelActivity.this.adapter.getData().get(position).getChannelId() + getString(R.string.is_that_okay));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        Intent intent = new Intent(GatewaySelectChannelActivity.this, GatewayChangeChannelActivity.class);
                        // Forwards electric_bean from this intent, which the change screen needs
                        // for the device id.
                        intent.putExtras(getIntent());
                        // The cast selects the Parcelable overload of putExtra. The change screen
                        // reads this bean back under the same key.
                        intent.putExtra("gateway_channel_bean", (Parcelable) channelList.get(position));
                        startActivity(intent);
                    }
                });
                new XPopup.Builder(GatewaySelectChannelActivity.this).asCustom(dialog).show();
            }
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener((v -> finish()));
        binding.title.toolbarTitle.setText(getString(R.string.select_channel));
    }
}
