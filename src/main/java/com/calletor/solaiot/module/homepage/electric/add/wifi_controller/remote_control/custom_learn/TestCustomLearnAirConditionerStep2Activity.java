/*
 * Runs the second step of teaching a Wi-Fi infrared controller a custom air conditioner remote. It
 * turns the modes, wind speeds and temperature ranges chosen on the previous screen, passed in as
 * Intent extras, into InfraredCodeBean entries, one per key, and lets the user learn, test or
 * clear a code for each. On load it asks WifiControllerModel for a remoteId, which every test and
 * the final save need; if the screen is destroyed after that id arrived but before a save
 * succeeded, the remote is deleted again. Saving collects every entry that holds a code and is not
 * marked deleted into a JSON array, uploads it with updateRemoteControlLearnCode, then registers
 * the remote as a sub-device with doAddIrSubElectric, and only that second success sets saved and
 * leaves the screen. initData builds the entry lists, initView attaches them to adapters and
 * initListener wires clicks to those adapters, so each of these reads fields the one before it
 * set.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_controller.CustomLearnAirConditionerAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerBrandBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.calletor.solaiot.databinding.ActivityTestCustomLearnAirConditionerStep2Binding;
import com.calletor.solaiot.dialog.wifi_controller.WifiControllerLearnDialog;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.WifiControllerRemoteActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all per-session state in public fields; the five mode sections repeat one pattern of wind
 * list, temperature range, entry list and adapter, differing only in field names and key prefix.
 */
public class TestCustomLearnAirConditionerStep2Activity extends BaseActivity {

    /**
     * View binding inflated in setLayoutView; every view access below goes through it, so it has
     * to be set before initView, initToolBar or initListener touch a view.
     */
    public ActivityTestCustomLearnAirConditionerStep2Binding binding;
    /**
     * Context beans read from Intent extras in initData: electricBean supplies the device id for
     * every network call and learn dialog, accountFamilyBean and roomBean place the new
     * sub-device, and categoryBean and brandBean feed the save request and the remote's name.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public WifiControllerCategoryBean categoryBean;
    public WifiControllerBrandBean brandBean;

    /**
     * Fixed keys for the two power entries; unlike the mode entries they carry no wind or
     * temperature part.
     */
    public static final String POWER_OPEN = "sola_air_conditioner_open";
    public static final String POWER_CLOSE = "sola_air_conditioner_close";
    /**
     * First segment of a mode entry's key, which has the form mode_wind_temperature, for example
     * m0_w1_24 in the cold mode.
     */
    public static final String MODE_COLD = "m0";
    public static final String MODE_HEAT = "m1";
    public static final String MODE_AUTO = "m2";
    public static final String MODE_BLOW = "m3";
    public static final String MODE_XERANSIS = "m4";

    /**
     * Second segment of a mode entry's key, chosen by matching the wind-speed label against the
     * localized strings automatic, low, mid and high.
     */
    public static final String WIND_AUTO = "w0";
    public static final String WIND_LOW = "w1";
    public static final String WIND_MID = "w2";
    public static final String WIND_HIGH = "w3";

    /**
     * Remote id returned by requestRemoteId. While it is null or empty, test clicks do nothing and
     * saveLearnCodes stops with a toast; onDestroy uses it to delete the remote again if nothing
     * was saved.
     */
    public String remoteId;
    /**
     * Set only when doAddIrSubElectric succeeds; onDestroy reads it to skip deleting the remote
     * that has just been registered.
     */
    public boolean saved = false;

    /**
     * Localized labels filled at the start of initData; they become the first part of each entry's
     * key_name, for example the cold label, an underscore, the wind label, an underscore and the
     * temperature.
     */
    public String powerOpenLabel, powerCloseLabel, coldModeLabel, heatModeLabel, autoModeLabel, blowModeLabel, xeransisModeLabel;

    /**
     * Which sections the previous step enabled, each defaulting to false; they decide which
     * entries initData builds and which layouts initView shows.
     */
    public boolean powerOpenSelected, powerCloseSelected, coldModeSelected, heatModeSelected, autoModeSelected, blowModeSelected, xeransisModeSelected;
    public boolean coldExpanded, heatExpanded, autoExpanded, blowExpanded, xeransisExpanded; // 控制各模式的折叠状态

    /**
     * Wind-speed labels per mode as passed in the Intent; each label yields one block of entries
     * in that mode's code list.
     */
    public ArrayList<String> coldWindList, heatWindList, autoWindList, blowWindList, xeransisWindList;
    /**
     * Inclusive temperature bounds per mode, defaulting to 16 and 30 when the extra is absent; for
     * the auto, blow and xeransis modes they matter only when the matching adjust flag is true.
     */
    public int minColdTemp, maxColdTemp, minHeatTemp, maxHeatTemp, minAutoTemp, maxAutoTemp, minBlowTemp, maxBlowTemp, minXeransisTemp, maxXeransisTemp;
    /**
     * When false, the auto, blow or xeransis mode gets a single entry per wind speed with
     * temperature 0 instead of one per degree; the extras default to true.
     */
    public boolean autoAdjust, blowAdjust, xeransisAdjust;

    /**
     * Entries for the power keys, created only when the matching flag is set and null otherwise;
     * the save and test paths check for null before using them.
     */
    public InfraredCodeBean powerOpenCode, powerCloseCode;
    /**
     * Per-mode entry lists built in initData and null for modes that were not selected; each one
     * is handed to the adapter of the same mode, and the click handlers index it with the adapter
     * position.
     */
    public ArrayList<InfraredCodeBean> coldCodes, heatCodes, autoCodes, blowCodes, xeransisCodes;

    /**
     * Adapters exist only for modes whose list was built; initListener attaches click handlers
     * only to the non-null ones.
     */
    public CustomLearnAirConditionerAdapter coldAdapter, heatAdapter, autoAdapter, blowAdapter, xeransisAdapter;

    /**
     * Receives the Disposable from startRequest of the request observers, and onDestroy clears it.
     */
    public CompositeDisposable disposables;


    @Override
    public View setLayoutView() {
        // Inflates the generated binding and hands its root back as the content view.
        binding = ActivityTestCustomLearnAirConditionerStep2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        // Colors the status bar with color_f3f5f7, the same resource initToolBar uses for the
        // toolbar, with dark status icons and the content fitted below the system bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        // requestRemoteId, sendInfraredCode, saveLearnCodes and addIrSubElectric add their
        // Disposable here in startRequest, and onDestroy clears it.
        disposables = new CompositeDisposable();

        // 根据选中的模式，显示对应的布局
        binding.layoutPowerOpen.setVisibility(powerOpenSelected ? View.VISIBLE : View.GONE);
        // A section left GONE cannot be clicked, which matters for the power sections because
        // their entries stay null when not selected.
        binding.layoutPowerClose.setVisibility(powerCloseSelected ? View.VISIBLE : View.GONE);
        binding.layoutColdMode.setVisibility(coldModeSelected ? View.VISIBLE : View.GONE);
        binding.layoutHeatMode.setVisibility(heatModeSelected ? View.VISIBLE : View.GONE);
        binding.layoutAutoMode.setVisibility(autoModeSelected ? View.VISIBLE : View.GONE);
        binding.layoutBlowMode.setVisibility(blowModeSelected ? View.VISIBLE : View.GONE);
        binding.layoutXeransisMode.setVisibility(xeransisModeSelected ? View.VISIBLE : View.GONE);

        // An adapter is made only when the mode was selected and initData built its list, so
        // initData has to have run first; otherwise the adapter field stays null.
        if (coldModeSelected && coldCodes != null) {
            coldAdapter = new CustomLearnAirConditionerAdapter(R.layout.adapter_custom_learn_air_conditioner, coldCodes);
            // Each RecyclerView gets its own LinearLayoutManager because one LayoutManager
            // instance cannot be attached to two RecyclerViews.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerViewColdMode.setAdapter(coldAdapter);
            binding.recyclerViewColdMode.setLayoutManager(layoutManager);
        }

        if (heatModeSelected && heatCodes != null) {
            heatAdapter = new CustomLearnAirConditionerAdapter(R.layout.adapter_custom_learn_air_conditioner, heatCodes);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerViewHeatMode.setAdapter(heatAdapter);
            binding.recyclerViewHeatMode.setLayoutManager(layoutManager);
        }
        if (autoModeSelected && autoCodes != null) {
            autoAdapter = new CustomLearnAirConditionerAdapter(R.layout.adapter_custom_learn_air_conditioner, autoCodes);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerViewAutoMode.setAdapter(autoAdapter);
            binding.recyclerViewAutoMode.setLayoutManager(layoutManager);
        }
        if (blowModeSelected && blowCodes != null) {
            blowAdapter = new CustomLearnAirConditionerAdapter(R.layout.adapter_custom_learn_air_conditioner, blowCodes);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerViewBlowMode.setAdapter(blowAdapter);
            binding.recyclerViewBlowMode.setLayoutManager(layoutManager);
        }
        if (xeransisModeSelected && xeransisCodes != null) {
            xeransisAdapter = new CustomLearnAirConditionerAdapter(R.layout.adapter_custom_learn_air_conditioner, xeransisCodes);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerViewXeransisMode.setAdapter(xeransisAdapter);
            binding.recyclerViewXeransisMode.setLayoutManager(layoutManager);
        }
    }

    @Override
    public void loadData() {
        // Fetches the remote id that the test and save actions below depend on.
        requestRemoteId();
    }

    @Override
    public void initData() {
        // Labels are resolved first because the power entries and every mode key_name below are
        // built from them.
        powerOpenLabel = getString(R.string.power_open);
        powerCloseLabel = getString(R.string.power_close);
        coldModeLabel = getString(R.string.air_mode_cold);
        heatModeLabel = getString(R.string.air_mode_heat);
        autoModeLabel = getString(R.string.air_mode_automatic);
        blowModeLabel = getString(R.string.air_mode_blow);
        xeransisModeLabel = getString(R.string.air_mode_xeransis);

        // 获取传递的 accountFamilyBean 和 roomBean 等数据
        Intent intent = getIntent();
        // getParcelableExtra returns null for a missing extra; electricBean is dereferenced by
        // every learn, test and save call, so the caller has to supply it.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        categoryBean = intent.getParcelableExtra("wifi_controller_category_bean");
        brandBean = intent.getParcelableExtra("wifi_controller_brand_bean");

        // Each flag defaults to false, so a section whose extra is missing is neither built nor
        // shown.
        powerOpenSelected = intent.getBooleanExtra("isPowerOpen", false);
        powerCloseSelected = intent.getBooleanExtra("isPowerClose", false);
        coldModeSelected = intent.getBooleanExtra("isColdMode", false);
        heatModeSelected = intent.getBooleanExtra("isHeatMode", false);
        autoModeSelected = intent.getBooleanExtra("isAutoMode", false);
        blowModeSelected = intent.getBooleanExtra("isBlowMode", false);
        xeransisModeSelected = intent.getBooleanExtra("isXeransisMode", false);

        // The power entries start with only key_name and key; their code is filled in by the learn
        // dialog in bindPowerOpenLearn or bindPowerCloseLearn.
        if (powerOpenSelected) {
            powerOpenCode = new InfraredCodeBean();
            powerOpenCode.setKeyName(powerOpenLabel);
            powerOpenCode.setKey(POWER_OPEN);
        }
        if (powerCloseSelected) {
            powerCloseCode = new InfraredCodeBean();
            powerCloseCode.setKeyName(powerCloseLabel);
            powerCloseCode.setKey(POWER_CLOSE);
        }
        if (coldModeSelected) {
            // The caller has to pass coldWindList whenever isColdMode is true, because the
            // for-each below iterates it directly.
            coldWindList = intent.getStringArrayListExtra("coldWindList");
            minColdTemp = intent.getIntExtra("minColdTemp", 16);
            maxColdTemp = intent.getIntExtra("maxColdTemp", 30);
            coldCodes = new ArrayList<>();
            // Builds one block per wind label, in list order. With two labels and the default
            // range 16 to 30, the list gets 2 × 15 = 30 entries.
            for (String windSpeed : coldWindList) {
                String windCode = "";
                // Matching is against the localized strings, so the wind list has to hold the same
                // localized labels; a label matching none of the four leaves windCode empty and
                // yields keys such as m0__24.
                if (getString(R.string.automatic).equals(windSpeed)) {
                    windCode = WIND_AUTO;
                } else if (getString(R.string.low).equals(windSpeed)) {
                    windCode = WIND_LOW;
                } else if (getString(R.string.mid).equals(windSpeed)) {
                    windCode = WIND_MID;
                } else if (getString(R.string.high).equals(windSpeed)) {
                    windCode = WIND_HIGH;
                }
                // Inclusive range: 16 to 30 gives 15 entries, equal bounds give 1, and min above
                // max gives none for this wind speed.
                for (int temp = minColdTemp; temp <= maxColdTemp; temp++) {
                    // key_name carries the localized labels, while key is built only from the code
                    // constants and the number; for the low label at 24 degrees the key is
                    // m0_w1_24.
                    String keyName = coldModeLabel + "_" + windSpeed + "_" + temp;
                    String key = MODE_COLD + "_" + windCode + "_" + temp;
                    InfraredCodeBean codeBean = new InfraredCodeBean();
                    codeBean.setKeyName(keyName);
                    codeBean.setKey(key);
                    coldCodes.add(codeBean);
                }
            }
        }
        if (heatModeSelected) {
            // Same construction as the cold mode with the m1 prefix; heatWindList has to be
            // present when isHeatMode is true.
            heatWindList = intent.getStringArrayListExtra("heatWindList");
            minHeatTemp = intent.getIntExtra("minHeatTemp", 16);
            maxHeatTemp = intent.getIntExtra("maxHeatTemp", 30);
            heatCodes = new ArrayList<>();
            for (String windSpeed : heatWindList) {
                String windCode = "";
                if (getString(R.string.automatic).equals(windSpeed)) {
                    windCode = WIND_AUTO;
                } else if (getString(R.string.low).equals(windSpeed)) {
                    windCode = WIND_LOW;
                } else if (getString(R.string.mid).equals(windSpeed)) {
                    windCode = WIND_MID;
                } else if (getString(R.string.high).equals(windSpeed)) {
                    windCode = WIND_HIGH;
                }
                for (int temp = minHeatTemp; temp <= maxHeatTemp; temp++) {
                    String keyName = heatModeLabel + "_" + windSpeed + "_" + temp;
                    String key = MODE_HEAT + "_" + windCode + "_" + temp;
                    InfraredCodeBean codeBean = new InfraredCodeBean();
                    codeBean.setKeyName(keyName);
                    codeBean.setKey(key);
                    heatCodes.add(codeBean);
                }
            }
        }
        if (autoModeSelected) {
            autoWindList = intent.getStringArrayListExtra("autoWindList");
            // Unlike cold and heat, auto can skip temperatures; the extra defaults to true, which
            // gives the per-degree entries.
            autoAdjust = intent.getBooleanExtra("isAutoAdjust", true);
            minAutoTemp = intent.getIntExtra("minAutoTemp", 16);
            maxAutoTemp = intent.getIntExtra("maxAutoTemp", 30);
            autoCodes = new ArrayList<>();
            for (String windSpeed : autoWindList) {
                String windCode = "";
                if (getString(R.string.automatic).equals(windSpeed)) {
                    windCode = WIND_AUTO;
                } else if (getString(R.string.low).equals(windSpeed)) {
                    windCode = WIND_LOW;
                } else if (getString(R.string.mid).equals(windSpeed)) {
                    windCode = WIND_MID;
                } else if (getString(R.string.high).equals(windSpeed)) {
                    windCode = WIND_HIGH;
                }
                // Adjustable: one entry per degree, exactly as in the cold block.
                if (autoAdjust) {
                    for (int temp = minAutoTemp; temp <= maxAutoTemp; temp++) {
                        String keyName = autoModeLabel + "_" + windSpeed + "_" + temp;
                        String key = MODE_AUTO + "_" + windCode + "_" + temp;
                        InfraredCodeBean codeBean = new InfraredCodeBean();
                        codeBean.setKeyName(keyName);
                        codeBean.setKey(key);
                        autoCodes.add(codeBean);
                    }
                } else {
                    // Not adjustable: a single entry per wind speed whose temperature part is 0,
                    // for example m2_w0_0, so three wind labels give three entries.
                    String keyName = autoModeLabel + "_" + windSpeed + "_0";
                    String key = MODE_AUTO + "_" + windCode + "_0";
                    InfraredCodeBean codeBean = new InfraredCodeBean();
                    codeBean.setKeyName(keyName);
                    codeBean.setKey(key);
                    autoCodes.add(codeBean);
                }
            }
        }
        if (blowModeSelected) {
            blowWindList = intent.getStringArrayListExtra("blowWindList");
            // Blow repeats the auto logic with the m3 prefix and its own adjust flag, also
            // defaulting to true.
            blowAdjust = intent.getBooleanExtra("isBlowAdjust", true);
            minBlowTemp = intent.getIntExtra("minBlowTemp", 16);
            maxBlowTemp = intent.getIntExtra("maxBlowTemp", 30);
            blowCodes = new ArrayList<>();
            for (String windSpeed : blowWindList) {
                String windCode = "";
                if (getString(R.string.automatic).equals(windSpeed)) {
                    windCode = WIND_AUTO;
                } else if (getString(R.string.low).equals(windSpeed)) {
                    windCode = WIND_LOW;
                } else if (getString(R.string.mid).equals(windSpeed)) {
                    windCode = WIND_MID;
                } else if (getString(R.string.high).equals(windSpeed)) {
                    windCode = WIND_HIGH;
                }
                if (blowAdjust) {
                    for (int temp = minBlowTemp; temp <= maxBlowTemp; temp++) {
                        String keyName = blowModeLabel + "_" + windSpeed + "_" + temp;
                        String key = MODE_BLOW + "_" + windCode + "_" + temp;
                        InfraredCodeBean codeBean = new InfraredCodeBean();
                        codeBean.setKeyName(keyName);
                        codeBean.setKey(key);
                        blowCodes.add(codeBean);
                    }
                } else {
                    String keyName = blowModeLabel + "_" + windSpeed + "_0";
                    String key = MODE_BLOW + "_" + windCode + "_0";
                    InfraredCodeBean codeBean = new InfraredCodeBean();
                    codeBean.setKeyName(keyName);
                    codeBean.setKey(key);
                    blowCodes.add(codeBean);
                }
            }
        }
        if (xeransisModeSelected) {
            xeransisWindList = intent.getStringArrayListExtra("xeransisWindList");
            // xeransis repeats the auto logic with the m4 prefix; with isXeransisAdjust false and
            // one wind label it yields exactly one entry.
            xeransisAdjust = intent.getBooleanExtra("isXeransisAdjust", true);
            minXeransisTemp = intent.getIntExtra("minXeransisTemp", 16);
            maxXeransisTemp = intent.getIntExtra("maxXeransisTemp", 30);
            xeransisCodes = new ArrayList<>();
            for (String windSpeed : xeransisWindList) {
                String windCode = "";
                if (getString(R.string.automatic).equals(windSpeed)) {
                    windCode = WIND_AUTO;
                } else if (getString(R.string.low).equals(windSpeed)) {
                    windCode = WIND_LOW;
                } else if (getString(R.string.mid).equals(windSpeed)) {
                    windCode = WIND_MID;
                } else if (getString(R.string.high).equals(windSpeed)) {
                    windCode = WIND_HIGH;
                }
                if (xeransisAdjust) {
                    for (int temp = minXeransisTemp; temp <= maxXeransisTemp; temp++) {
                        String keyName = xeransisModeLabel + "_" + windSpeed + "_" + temp;
                        String key = MODE_XERANSIS + "_" + windCode + "_" + temp;
                        InfraredCodeBean codeBean = new InfraredCodeBean();
                        codeBean.setKeyName(keyName);
                        codeBean.setKey(key);
                        xeransisCodes.add(codeBean);
                    }
                } else {
                    String keyName = xeransisModeLabel + "_" + windSpeed + "_0";
                    String key = MODE_XERANSIS + "_" + windCode + "_0";
                    InfraredCodeBean codeBean = new InfraredCodeBean();
                    codeBean.setKeyName(keyName);
                    codeBean.setKey(key);
                    xeransisCodes.add(codeBean);
                }
            }
        }
    }

    @Override
    public void initToolBar() {
        // Back navigation just finishes; if nothing was saved, onDestroy then deletes the remote
        // created by requestRemoteId.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.air_conditioner_learn));
        // The subtitle text doubles as the save button; its click is wired with throttling in
        // bindSaveClick.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initListener() {
        // 绑定各个模式的折叠管理
        bindColdModeFold();
        // Fold toggles are bound for every section, even hidden ones, since a GONE layout receives
        // no clicks.
        bindHeatModeFold();
        bindAutoModeFold();
        bindBlowModeFold();
        bindXeransisModeFold();

        // 开机
        bindPowerOpenLearn();
        // Power buttons are likewise bound for both sections; their handlers use powerOpenCode and
        // powerCloseCode, which exist only when that section was selected and therefore visible.
        bindPowerOpenTest();
        bindPowerOpenDelete();

        // 关机
        bindPowerCloseLearn();
        bindPowerCloseTest();
        bindPowerCloseDelete();

        // 制冷温度列表项
        if (coldAdapter != null) {
            // Attached only when initView built the cold adapter; the handler reaches the row
            // through coldCodes and the position, not through the adapter argument.
            coldAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // One listener per adapter dispatches on the child view id: tv_learn opens the
                    // learn dialog, tv_test sends the stored code, tv_delete clears it.
                    int viewId = view.getId();
                    if (viewId == R.id.tv_learn) {
                        learnInfraredCode(coldCodes, position, coldAdapter);
                    } else if (viewId == R.id.tv_test) {
                        // Passes the row's current code; if it was never learned or has been
                        // cleared, testInfraredCode returns without a request.
                        testInfraredCode(coldCodes.get(position).getCode(), coldCodes.get(position).getKeyName());
                    } else if (viewId == R.id.tv_delete) {
                        clearLearnedCode(coldCodes, position, coldAdapter);
                    }
                }
            });
        }
        // 制热温度列表项
        if (heatAdapter != null) {
            // Same dispatch for heat rows over heatCodes and heatAdapter.
            heatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    int viewId = view.getId();
                    if (viewId == R.id.tv_learn) {
                        learnInfraredCode(heatCodes, position, heatAdapter);
                    } else if (viewId == R.id.tv_test) {
                        testInfraredCode(heatCodes.get(position).getCode(), heatCodes.get(position).getKeyName());
                    } else if (viewId == R.id.tv_delete) {
                        clearLearnedCode(heatCodes, position, heatAdapter);
                    }
                }
            });
        }
        // 自动温度列表项
        if (autoAdapter != null) {
            autoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    int viewId = view.getId();
                    if (viewId == R.id.tv_learn) {
                        learnInfraredCode(autoCodes, position, autoAdapter);
                    } else if (viewId == R.id.tv_test) {
                        testInfraredCode(autoCodes.get(position).getCode(), autoCodes.get(position).getKeyName());
                    } else if (viewId == R.id.tv_delete) {
                        clearLearnedCode(autoCodes, position, autoAdapter);
                    }
                }
            });
        }
        // 送风温度列表项
        if (blowAdapter != null) {
            blowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    int viewId = view.getId();
                    if (viewId == R.id.tv_learn) {
                        learnInfraredCode(blowCodes, position, blowAdapter);
                    } else if (viewId == R.id.tv_test) {
                        testInfraredCode(blowCodes.get(position).getCode(), blowCodes.get(position).getKeyName());
                    } else if (viewId == R.id.tv_delete) {
                        clearLearnedCode(blowCodes, position, blowAdapter);
                    }
                }
            });
        }
        // 除湿温度列表项
        if (xeransisAdapter != null) {
            // The last of five identical handlers; a change to the row actions has to be repeated
            // in all five.
            xeransisAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    int viewId = view.getId();
                    if (viewId == R.id.tv_learn) {
                        learnInfraredCode(xeransisCodes, position, xeransisAdapter);
                    } else if (viewId == R.id.tv_test) {
                        testInfraredCode(xeransisCodes.get(position).getCode(), xeransisCodes.get(position).getKeyName());
                    } else if (viewId == R.id.tv_delete) {
                        clearLearnedCode(xeransisCodes, position, xeransisAdapter);
                    }
                }
            });
        }

        // 保存
        bindSaveClick();
    }

    @Override
    public void onDestroy() {
        // clear() disposes every tracked request subscription, so their callbacks stop reaching
        // this finished screen.
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }

        // Runs after clear(), and its own request is not added to disposables; it removes the
        // remote only when a remoteId was obtained and saved is still false.
        deleteRemoteControl2();
    }

    /**
     * 绑定制冷模式的折叠管理
     */
    public final void bindColdModeFold() {
        // Toggles the section on each click: expanding shows the divider view and the list with
        // ic_triangle_down, collapsing hides both with ic_triangle_up. The flag starts false, so
        // the first click takes the expanding branch.
        binding.layoutColdModeFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coldExpanded) {
                    coldExpanded = false;
                    binding.viewColdMode.setVisibility(View.GONE);
                    binding.imageColdMode.setImageResource(R.drawable.ic_triangle_up);
                    binding.recyclerViewColdMode.setVisibility(View.GONE);
                } else {
                    coldExpanded = true;
                    binding.viewColdMode.setVisibility(View.VISIBLE);
                    binding.imageColdMode.setImageResource(R.drawable.ic_triangle_down);
                    binding.recyclerViewColdMode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 绑定制热模式的折叠管理
     */
    public final void bindHeatModeFold() {
        binding.layoutHeatModeFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (heatExpanded) {
                    heatExpanded = false;
                    binding.viewHeatMode.setVisibility(View.GONE);
                    binding.imageHeatMode.setImageResource(R.drawable.ic_triangle_up);
                    binding.recyclerViewHeatMode.setVisibility(View.GONE);
                } else {
                    heatExpanded = true;
                    binding.viewHeatMode.setVisibility(View.VISIBLE);
                    binding.imageHeatMode.setImageResource(R.drawable.ic_triangle_down);
                    binding.recyclerViewHeatMode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 绑定自动模式的折叠管理
     */
    public final void bindAutoModeFold() {
        binding.layoutAutoModeFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoExpanded) {
                    autoExpanded = false;
                    binding.viewAutoMode.setVisibility(View.GONE);
                    binding.imageAutoMode.setImageResource(R.drawable.ic_triangle_up);
                    binding.recyclerViewAutoMode.setVisibility(View.GONE);
                } else {
                    autoExpanded = true;
                    binding.viewAutoMode.setVisibility(View.VISIBLE);
                    binding.imageAutoMode.setImageResource(R.drawable.ic_triangle_down);
                    binding.recyclerViewAutoMode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 绑定送风模式的折叠管理
     */
    public final void bindBlowModeFold() {
        binding.layoutBlowModeFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blowExpanded) {
                    blowExpanded = false;
                    binding.viewBlowMode.setVisibility(View.GONE);
                    binding.imageBlowMode.setImageResource(R.drawable.ic_triangle_up);
                    binding.recyclerViewBlowMode.setVisibility(View.GONE);
                } else {
                    blowExpanded = true;
                    binding.viewBlowMode.setVisibility(View.VISIBLE);
                    binding.imageBlowMode.setImageResource(R.drawable.ic_triangle_down);
                    binding.recyclerViewBlowMode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 绑定除湿模式的折叠管理
     */
    public final void bindXeransisModeFold() {
        // Same toggle as the other four sections, driven by xeransisExpanded.
        binding.layoutXeransisModeFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xeransisExpanded) {
                    xeransisExpanded = false;
                    binding.viewXeransisMode.setVisibility(View.GONE);
                    binding.imageXeransisMode.setImageResource(R.drawable.ic_triangle_up);
                    binding.recyclerViewXeransisMode.setVisibility(View.GONE);
                } else {
                    xeransisExpanded = true;
                    binding.viewXeransisMode.setVisibility(View.VISIBLE);
                    binding.imageXeransisMode.setImageResource(R.drawable.ic_triangle_down);
                    binding.recyclerViewXeransisMode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 开机
    public final void bindPowerOpenLearn() {
        // Opens a learn dialog for the power-on key; the entry changes only if the dialog calls
        // back with a result.
        binding.tvPowerOpenLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the controller's device id from electricBean.
                WifiControllerLearnDialog learnDialog = new WifiControllerLearnDialog(TestCustomLearnAirConditionerStep2Activity.this, electricBean.getElectricId());
                learnDialog.setLearnInfraredCodeListener(new WifiControllerLearnDialog.LearnInfraredCodeListener() {
                    @Override
                    public void learnInfraredCodeResult(String response) {
                        // Storing the learned code and clearing the delete flag makes the entry
                        // eligible for saveLearnCodes again, even after an earlier delete.
                        powerOpenCode.setCode(response);
                        powerOpenCode.setDelete(false);
                        // Recolors the test and delete buttons with color_0B84FF and restores the
                        // delete label, undoing what bindPowerOpenDelete set.
                        binding.tvPowerOpenTest.setTextColor(ContextCompat.getColor(TestCustomLearnAirConditionerStep2Activity.this, R.color.color_0B84FF));
                        binding.tvPowerOpenDelete.setText(getString(R.string.delete));
                        binding.tvPowerOpenDelete.setTextColor(ContextCompat.getColor(TestCustomLearnAirConditionerStep2Activity.this, R.color.color_0B84FF));
                    }
                });
                // XPopup hosts the dialog as a custom popup over this activity.
                new XPopup.Builder(TestCustomLearnAirConditionerStep2Activity.this).asCustom(learnDialog).show();
            }
        });
    }

    public final void bindPowerOpenTest() {
        binding.tvPowerOpenTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only when the entry exists, holds a code and a remote id has arrived;
                // otherwise the click is ignored without feedback.
                if (powerOpenCode != null && !TextUtils.isEmpty(powerOpenCode.getCode()) && !TextUtils.isEmpty(remoteId)) {
                    sendInfraredCode(powerOpenCode.getCode(), powerOpenCode.getKeyName());
                }
            }
        });
    }

    public final void bindPowerOpenDelete() {
        binding.tvPowerOpenDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the code and sets the delete flag; either one alone already keeps the
                // entry out of saveLearnCodes. The buttons turn color_999999 and the delete label
                // switches to delete_code.
                powerOpenCode.setCode("");
                powerOpenCode.setDelete(true);
                binding.tvPowerOpenTest.setTextColor(ContextCompat.getColor(TestCustomLearnAirConditionerStep2Activity.this, R.color.color_999999));
                binding.tvPowerOpenDelete.setText(getString(R.string.delete_code));
                binding.tvPowerOpenDelete.setTextColor(ContextCompat.getColor(TestCustomLearnAirConditionerStep2Activity.this, R.color.color_999999));
            }
        });
    }

    // 关机
    public final void bindPowerCloseLearn() {
        // Mirror of bindPowerOpenLearn for the power-off entry and its buttons.
        binding.tvPowerCloseLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WifiControllerLearnDialog learnDialog = new WifiControllerLearnDialog(TestCustomLearnAirConditionerStep2Activity.this, electricBean.getElectricId());
                learnDialog.setLearnInfraredCodeListener(new WifiControllerLearnDialog.LearnInfraredCodeListener() {
                    @Override
                    public void learnInfraredCodeResult(String response) {
                        powerCloseCode.setCode(response);
                        powerCloseCode.setDelete(false);
                        binding.tvPowerCloseTest.setTextColor(ContextCompat.getColor(TestCustomLearnAirConditionerStep2Activity.this, R.color.color_0B84FF));
                        binding.tvPowerCloseDelete.setText(getString(R.string.delete));
                        binding.tvPowerCloseDelete.setTextColor(ContextCompat.getColor(TestCustomLearnAirConditionerStep2Activity.this, R.color.color_0B84FF));
                    }
                });
                new XPopup.Builder(TestCustomLearnAirConditionerStep2Activity.this).asCustom(learnDialog).show();
            }
        });
    }

    public final void bindPowerCloseTest() {
        binding.tvPowerCloseTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the power-on test, applied to powerCloseCode.
                if (powerCloseCode != null && !TextUtils.isEmpty(powerCloseCode.getCode()) && !TextUtils.isEmpty(remoteId)) {
                    sendInfraredCode(powerCloseCode.getCode(), powerCloseCode.getKeyName());
                }
            }
        });
    }

    public final void bindPowerCloseDelete() {
        binding.tvPowerCloseDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the power-on delete, applied to powerCloseCode and its buttons.
                powerCloseCode.setCode("");
                powerCloseCode.setDelete(true);
                binding.tvPowerCloseTest.setTextColor(ContextCompat.getColor(TestCustomLearnAirConditionerStep2Activity.this, R.color.color_999999));
                binding.tvPowerCloseDelete.setText(getString(R.string.delete_code));
                binding.tvPowerCloseDelete.setTextColor(ContextCompat.getColor(TestCustomLearnAirConditionerStep2Activity.this, R.color.color_999999));
            }
        });
    }

    /**
     * Clears one row in place and redraws only that row; the entry stays in the list, so its
     * position and key are kept for a later learn.
     */
    public final void clearLearnedCode(List<InfraredCodeBean> codes, int position, CustomLearnAirConditionerAdapter adapter) {
        codes.get(position).setCode("");
        codes.get(position).setDelete(true);
        adapter.notifyItemChanged(position);
    }

    /**
     * Shared learn flow for list rows: the callback captures codes and position, writes the result
     * into that entry, clears its delete flag and refreshes only that row. The captured position
     * stays valid because no list changes size after initData.
     */
    public final void learnInfraredCode(List<InfraredCodeBean> codes, int position, CustomLearnAirConditionerAdapter adapter) {
        WifiControllerLearnDialog wifiControllerLearnDialog = new WifiControllerLearnDialog(this, electricBean.getElectricId());
        wifiControllerLearnDialog.setLearnInfraredCodeListener(new WifiControllerLearnDialog.LearnInfraredCodeListener() {
            @Override
            public void learnInfraredCodeResult(String response) {
                codes.get(position).setCode(response);
                codes.get(position).setDelete(false);
                adapter.notifyItemChanged(position);
            }
        });
        new XPopup.Builder(this).asCustom(wifiControllerLearnDialog).show();
    }

    /**
     * Guard for list rows: does nothing without a remote id or a code, otherwise hands both to
     * sendInfraredCode.
     */
    public final void testInfraredCode(String code, String keyName) {
        if (TextUtils.isEmpty(remoteId)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            return;
        }
        sendInfraredCode(code, keyName);
    }

    private void bindSaveClick() {
        // throttleFirst passes the first click and drops further clicks within the next second, so
        // a quick double tap starts only one save.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // All validation and both network steps happen inside saveLearnCodes.
                        saveLearnCodes();
                    }
                });
    }

    private void requestRemoteId() {
        // Asks the server for a remote id for this controller; on success the result field becomes
        // remoteId, otherwise code and msg are shown. remoteId is the only field it changes.
        new WifiControllerModel().saveRemoteControlLearnCode(electricBean.getElectricId(), new BaseObserver<String>(){
            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable d) {
                // Tracks the request so onDestroy can dispose it.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The response is decrypted with the CLOUD instance of AESUtils before it is
                    // parsed as JSON; the other observers handle responses the same way.
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                    if (jsonObject.optBoolean("success")) {
                        remoteId = jsonObject.optString("result");
                    } else {
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        // Shows the server's code and message joined by one space.
                        showToastShort(String.format(Locale.getDefault(), "%s %s", code, msg));
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, leaving remoteId unset, so a later save
                    // stops at the missing-id toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 收集所有未删除的已学习红外码并提交保存
     */
    public final void saveLearnCodes() {
        // Without a remote id nothing can be uploaded, so the user gets the
        // missing_remote_control_id toast and no request is sent.
        if (TextUtils.isEmpty(remoteId)) {
            showToastShort(getString(R.string.missing_remote_control_id));
            return;
        }
        try {
            // Entries go in a fixed order: power on, power off, then cold, heat, auto, blow and
            // xeransis, each list in its build order.
            JSONArray learnCodes = new JSONArray();
            // 开机状态码（未删除且code非空）
            if (powerOpenCode != null && !powerOpenCode.isDelete() && !TextUtils.isEmpty(powerOpenCode.getCode())) {
                // Each uploaded object carries key_name, key and code; an entry is included only
                // if it is not marked deleted and its code is non-empty.
                JSONObject openObj = new JSONObject();
                openObj.put("key_name", powerOpenCode.getKeyName());
                openObj.put("key", powerOpenCode.getKey());
                openObj.put("code", powerOpenCode.getCode());
                learnCodes.put(openObj);
            }
            // 关机状态码（未删除且code非空）
            if (powerCloseCode != null && !powerCloseCode.isDelete() && !TextUtils.isEmpty(powerCloseCode.getCode())) {
                JSONObject closeObj = new JSONObject();
                closeObj.put("key_name", powerCloseCode.getKeyName());
                closeObj.put("key", powerCloseCode.getKey());
                closeObj.put("code", powerCloseCode.getCode());
                learnCodes.put(closeObj);
            }
            // 制冷温度状态码（遍历未删除且code非空的）
            if (coldCodes != null) {
                // Unlearned rows are skipped, so a mode with 30 rows of which 2 were learned adds
                // 2 objects.
                for (InfraredCodeBean code : coldCodes) {
                    if (!code.isDelete() && !TextUtils.isEmpty(code.getCode())) {
                        JSONObject coldObj = new JSONObject();
                        coldObj.put("key_name", code.getKeyName());
                        coldObj.put("key", code.getKey());
                        coldObj.put("code", code.getCode());
                        learnCodes.put(coldObj);
                    }
                }
            }
            // 制热温度状态码（遍历未删除且code非空的）
            if (heatCodes != null) {
                for (InfraredCodeBean code : heatCodes) {
                    if (!code.isDelete() && !TextUtils.isEmpty(code.getCode())) {
                        JSONObject heatObj = new JSONObject();
                        heatObj.put("key_name", code.getKeyName());
                        heatObj.put("key", code.getKey());
                        heatObj.put("code", code.getCode());
                        learnCodes.put(heatObj);
                    }
                }
            }
            // 自动温度状态码（遍历未删除且code非空的）
            if (autoCodes != null) {
                for (InfraredCodeBean code : autoCodes) {
                    if (!code.isDelete() && !TextUtils.isEmpty(code.getCode())) {
                        JSONObject autoObj = new JSONObject();
                        autoObj.put("key_name", code.getKeyName());
                        autoObj.put("key", code.getKey());
                        autoObj.put("code", code.getCode());
                        learnCodes.put(autoObj);
                    }
                }
            }
            // 送风温度状态码（遍历未删除且code非空的）
            if (blowCodes != null) {
                for (InfraredCodeBean code : blowCodes) {
                    if (!code.isDelete() && !TextUtils.isEmpty(code.getCode())) {
                        JSONObject blowObj = new JSONObject();
                        blowObj.put("key_name", code.getKeyName());
                        blowObj.put("key", code.getKey());
                        blowObj.put("code", code.getCode());
                        learnCodes.put(blowObj);
                    }
                }
            }
            // 除湿温度状态码（遍历未删除且code非空的）
            if (xeransisCodes != null) {
                for (InfraredCodeBean code : xeransisCodes) {
                    if (!code.isDelete() && !TextUtils.isEmpty(code.getCode())) {
                        JSONObject xeransisObj = new JSONObject();
                        xeransisObj.put("key_name", code.getKeyName());
                        xeransisObj.put("key", code.getKey());
                        xeransisObj.put("code", code.getCode());
                        learnCodes.put(xeransisObj);
                    }
                }
            }
            // 验证是否有至少一条学习记录
            if (learnCodes.length() == 0) {
                // With no collected entries the save stops before the loading indicator or any
                // request.
                showToastShort(getString(R.string.please_learn_any_key_and_save_it));
                return;
            }


            // The loading indicator started here is hidden on each failure branch of this observer
            // or, after success, in the endRequest of addIrSubElectric.
            showLoading(getString(R.string.adding_in));
            // Uploads the collected codes with device id, remote id, category id, brand id, brand
            // name and a display name built from the air_conditioner string, the brand name in
            // full-width parentheses and the suffix DIY; addIrSubElectric builds the same name.
            new WifiControllerModel().updateRemoteControlLearnCode(
                    electricBean.getElectricId(),
                    remoteId,
                    categoryBean.getCategoryId(),
                    brandBean.getBrandId(),
                    brandBean.getBrandName(),
                    getString(R.string.air_conditioner) + "（" + brandBean.getBrandName() + "）DIY",
                    learnCodes,
                    new BaseObserver<String>() {
                        @Override
                        public void onError(int code, String msg) {
                            showFailedToast(msg);
                            hideLoading();
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            showFailedToast(msg);
                            hideLoading();
                        }

                        @Override
                        public void startRequest(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                                JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                                // The result field of the update response is passed on as the
                                // remote id for the sub-device registration; saved is not set yet,
                                // so a failure there still leaves the remote to be deleted in
                                // onDestroy.
                                if (jsonObject.optBoolean("success")) {
                                    String result = jsonObject.optString("result");
                                    addIrSubElectric(result);
                                } else {
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    // On a refused update the loading indicator is closed and the
                                    // server msg is shown.
                                    hideLoading();
                                    showToastShort(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A response that is not valid JSON also ends the loading state
                                // and shows the parser's message.
                                hideLoading();
                                showFailedToast(e.getMessage());
                            }
                        }

                        @Override
                        public void endRequest() {

                        }
                    });
        } catch (JSONException e) {
            // Only JSONObject.put can throw while the array is built; such a failure is logged and
            // nothing is sent.
            e.printStackTrace();
        }
    }

    /**
     * Deletes the server-side remote created by requestRemoteId when the screen closes without a
     * successful save.
     */
    private void deleteRemoteControl2() {
        // Both conditions are needed: no id means nothing was created, and saved means the remote
        // now backs a registered sub-device.
        if (!TextUtils.isEmpty(remoteId) && !saved) {
            // Every callback is empty and startRequest does not add the Disposable to disposables,
            // so the clear() in onDestroy does not cancel this request and its outcome is not
            // reported.
            new WifiControllerModel().deleteRemoteControl(electricBean.getElectricId(), remoteId, new BaseObserver<String>() {
                @Override
                public void onSuccess(String response) {

                }

                @Override
                public void onError(int code, String msg) {

                }

                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void startRequest(Disposable d) {

                }

                @Override
                public void endRequest() {

                }
            });
        }
    }

    public final void sendInfraredCode(String code, String keyName) {
        // Sends a code through the controller under the current remoteId together with keyName;
        // only a response whose success is false produces a toast.
        new WifiControllerModel().sendInfraredCodeFromLearn(electricBean.getElectricId(), remoteId, code, keyName, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                    // A successful send gives no feedback; a refused one shows the server msg.
                    if (!jsonObject.optBoolean("success")) {
                        String errCode = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        showToastShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Registers the learned remote as a sub-device of the controller in the family, floor and room
     * passed in through the Intent. The parameter remoteId is the result of the update call and
     * shadows the field of the same name.
     */
    private void addIrSubElectric(String remoteId) {
        try {
            JSONObject bodyObject = new JSONObject();
            // accountFamilyBean and roomBean have to be present; they are dereferenced here and
            // again in the success callback.
            bodyObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            bodyObject.put("appFloorId", accountFamilyBean.getAppFloorId());
            bodyObject.put("appRoomId", roomBean.getAppRoomId());
            bodyObject.put("parentAppElectricId", electricBean.getAppElectricId());
            bodyObject.put("deviceId", electricBean.getElectricId());
            bodyObject.put("remoteId", remoteId);
            // Built exactly like the name sent in saveLearnCodes; keep the two in step when
            // changing either.
            bodyObject.put("remoteName", getString(R.string.air_conditioner) + "（" + brandBean.getBrandName() + "）DIY");
            // Fixed device type string sent with every registration from this screen.
            bodyObject.put("electricType", "wifiDIYAir");
            new WifiControllerModel().doAddIrSubElectric(bodyObject.toString(), new BaseObserver<String>() {
                @Override
                public void onSuccess(String response) {
                    // saved is set before finish() so that onDestroy, reached through finish,
                    // keeps the remote instead of deleting it.
                    saved = true;
                    showSuccessToast(getString(R.string.add_success));
                    AddRemoteControlEvent addRemoteControlEvent = new AddRemoteControlEvent();
                    addRemoteControlEvent.setAppFamilyId(accountFamilyBean.getAppFamilyId());
                    addRemoteControlEvent.setAppFloorId(accountFamilyBean.getAppFloorId());
                    addRemoteControlEvent.setAppRoomId(roomBean.getAppRoomId());
                    // The event carries the family, floor and room ids of the new device for any
                    // EventBus subscribers.
                    EventBus.getDefault().post(addRemoteControlEvent);

                    // Opens the remote screen without extras, then finishes this step.
                    Intent intent = new Intent(TestCustomLearnAirConditionerStep2Activity.this, WifiControllerRemoteActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(int code, String msg) {
                    // A failure leaves saved false, so leaving the screen afterwards deletes the
                    // remote.
                    showFailedToast(msg);
                }

                @Override
                public void onFailed(int code, String msg) {
                    showFailedToast(msg);
                }

                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void endRequest() {
                    // Closes the loading indicator opened in saveLearnCodes; the error callbacks
                    // here do not close it themselves.
                    hideLoading();
                }
            });
        } catch (JSONException e) {
            // A failure while building the body is only logged, and no registration request is
            // made.
            e.printStackTrace();
        }
    }
}
