/*
 * Lists the device templates a gateway offers, grouped under category headings, and opens the
 * add-device guide for the template the user taps. loadData and the retry click send a
 * getElectricTemp request with a Message tagged MSG_LOAD_TEMPLATES. TemplateHandler passes the
 * reply string to applyTemplates on the main looper, and applyTemplates builds a flat list of
 * header and item beans for the linkage view. The activity itself is the item click listener
 * handed to the second-level adapter config. initStatusView must run before initListener, and
 * initView must run before loadData, because each later step dereferences what the earlier one
 * creates.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.electric;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric_template.LinkageFirstAdapterConfig;
import com.calletor.solaiot.adapter.electric_template.LinkageSecondAdapterConfig;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricTemplateBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityGatewayElectricTemplateBinding;
import com.calletor.solaiot.module.homepage.electric.add.common.AddCommonElectricGuideActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网关电器模板界面
 */
public class GatewayElectricTemplateActivity extends BaseActivity implements LinkageSecondAdapterConfig.ElectricOnClickListener {

    public static final int MSG_LOAD_TEMPLATES = 0x10;

    public ActivityGatewayElectricTemplateBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    public TemplateHandler handler;

    @Override
    public View setLayoutView() {
        binding = ActivityGatewayElectricTemplateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // multipleStatusView comes from initStatusView and is used here without a null check.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                Message message = handler.obtainMessage();
                message.what = MSG_LOAD_TEMPLATES;
                SendCmdToCloudUtil.getInstance().getElectricTemp(electricBean.getDevid(), message);
            }
        });
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_device));
    }

    @Override
    public void initView() {
        handler = new TemplateHandler(getMainLooper(), this);
    }

    @Override
    public void loadData() {
        showLoadingView();
        Message message = handler.obtainMessage();
        message.what = MSG_LOAD_TEMPLATES;
        SendCmdToCloudUtil.getInstance().getElectricTemp(electricBean.getDevid(), message);
    }

    /**
     * Example: the data is [{cat "2", A}, {cat "1", B}, {cat "2", C}]. The result is a curtain
     * header, A, C, then a panel header, B. Categories appear in first-seen order, and items keep
     * their reply order within each category. A parse error shows the exception message in the
     * error view.
     */
    public final void applyTemplates(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            String status = object.optString("status");
            String message = object.optString("msg");
            JSONArray data = object.optJSONArray("data");
            if (status.equals("1")) {

                List<ElectricTemplateBean> electricTemplateBeans = new ArrayList<>();
                List<String> list = new ArrayList<>();

                // This first pass collects each distinct category once, keeping the order in which
                // the categories first appear, by scanning the list collected so far.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject itemObject = data.optJSONObject(i);
                    String templateCategory = itemObject.optString("TemplateCategory");
                    boolean flag = true;
                    for (String s : list) {
                        if (templateCategory.equals(s)) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        list.add(templateCategory);
                    }
                }
                // For each category, this pass adds a header bean built with true, then rescans
                // the whole data array to add that category's items.
                for (String s : list) {
                    electricTemplateBeans.add(new ElectricTemplateBean(true, getCategoryName(s)));
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject itemObject = data.optJSONObject(i);
                        String templateCategory = itemObject.optString("TemplateCategory");
                        String templateName = itemObject.optString("TemplateName");
                        String type = itemObject.optString("Type");
                        if (s.equals(templateCategory)) {
                            // Each item stores its category's display name as well as its template
                            // name and type.
                            ElectricTemplateBean.ItemInfo itemInfo = new ElectricTemplateBean.ItemInfo(templateName, getCategoryName(templateCategory), type);
                            electricTemplateBeans.add(new ElectricTemplateBean(itemInfo));
                        }
                    }
                }

                // The second-level config receives this activity as its click listener, which is
                // how onClick is reached. setGridMode then lays the items out in a grid.
                binding.linkage.init(electricTemplateBeans, new LinkageFirstAdapterConfig(), new LinkageSecondAdapterConfig(this));
                binding.linkage.setGridMode(true);

                showContentView();
            } else {
                showErrorView(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showErrorView(e.getMessage());
        }
    }

    /**
     * Unknown codes, including "" for a missing key, fall back to the panel label. A code such as
     * "5" still forms its own group, so two groups can carry the same heading.
     */
    public final String getCategoryName(String category) {
        switch (category) {
            case "1":
                return getString(R.string.device_manage_panel);
            case "2":
                return getString(R.string.device_manage_curtain);
            case "9":
                return getString(R.string.device_manage_security);
            default:
                return getString(R.string.device_manage_panel);
        }
    }

    @Override
    public void onClick(ElectricTemplateBean.ItemInfo info) {
        // The tapped item's name and type go to the guide, together with the family, the room and
        // the gateway's devid.
        AddCommonElectricGuideActivity.openActivity(this, accountFamilyBean, roomBean, electricBean.getDevid(), info.getElectricName(), info.getElectricType());
    }

    /**
     * A static handler with a WeakReference, so a late reply neither leaks the activity nor runs
     * after the activity has been collected.
     */
    public static class TemplateHandler extends Handler {

        public final WeakReference<GatewayElectricTemplateActivity> activityRef;

        public TemplateHandler(Looper looper, GatewayElectricTemplateActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GatewayElectricTemplateActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Any other what code is ignored.
            if (msg.what == MSG_LOAD_TEMPLATES) {
                activity.applyTemplates(msg.obj.toString());
                return;
            }
        }
    }
}
