/*
 * First step of learning a custom air-conditioner remote. The activity holds on public fields
 * which power actions and modes to learn, and each mode's wind list and temperature range. Row
 * clicks toggle those flags, and per-mode dialogs edit the lists and ranges; the wind dialogs live
 * in separate listener classes that write the public fields and binding directly. loadDefaults
 * fills the state and refreshSummaryViews paints it, in that order, at startup and on restore.
 * startStudy packs the enabled parts into an Intent for step 2.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityTestCustomLearnAirConditionerStep1Binding;
import com.calletor.solaiot.dialog.wifi_controller.AirConditionerSelectTempDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 第一步：空调开关/运行模式选择与参数配置。
 */
public class TestCustomLearnAirConditionerStep1Activity extends BaseActivity {

    /**
     * Inflated in setLayoutView. It is public because the separate wind listener classes write
     * their summary text views through it.
     */
    public ActivityTestCustomLearnAirConditionerStep1Binding binding;

    /**
     * The enabled flags mark which power actions and modes are included. Row clicks flip them, and
     * startStudy reads them to decide what to send.
     */
    public boolean powerOpenEnabled;

    public boolean powerCloseEnabled;

    public boolean coldModeEnabled;

    /**
     * Cold-mode wind choices. Only loadDefaults or ColdModeWindListener replace it, and this class
     * never edits it in place.
     */
    public ArrayList<String> coldWindList;

    /**
     * minColdTemp and maxColdTemp are always written as a pair, either by the temperature dialog
     * callback or by loadDefaults (16 and 30).
     */
    public int minColdTemp;

    public int maxColdTemp;

    public boolean heatModeEnabled;

    /**
     * Heat mode keeps the same list-plus-range shape as cold mode, with HeatModeWindListener as
     * the list's writer.
     */
    public ArrayList<String> heatWindList;

    public int minHeatTemp;

    public int maxHeatTemp;

    public boolean autoModeEnabled;

    public ArrayList<String> autoWindList;

    /**
     * The adjust flag last returned by the auto-mode temperature dialog. It is passed back into
     * the next dialog, picks between the range text and the cannot_adjust string, and is sent as
     * isAutoAdjust.
     */
    public boolean autoAdjust;

    public int minAutoTemp;

    public int maxAutoTemp;

    public boolean blowModeEnabled;

    public ArrayList<String> blowWindList;

    /**
     * Same role as autoAdjust, for blow mode; it is sent as isBlowAdjust.
     */
    public boolean blowAdjust;

    public int minBlowTemp;

    public int maxBlowTemp;

    public boolean xeransisModeEnabled;

    public ArrayList<String> xeransisWindList;

    /**
     * Same role as autoAdjust, for xeransis mode; it is sent as isXeransisAdjust.
     */
    public boolean xeransisAdjust;

    public int minXeransisTemp;

    public int maxXeransisTemp;

    /**
     * Only attaches click handlers, each to a different view, so their order does not matter. The
     * handlers expect loadDefaults to have filled the lists, which initView does.
     */
    @Override
    public void initListener() {

        setupPowerOpenClick();

        setupPowerCloseClick();

        setupColdModeClick();

        setupHeatModeClick();

        setupAutoModeClick();

        setupBlowModeClick();

        setupXeransisModeClick();

        setupColdModeWindClick();

        setupColdModeTempClick();

        setupHeatModeWindClick();

        setupHeatModeTempClick();

        setupAutoModeWindClick();

        setupAutoModeTempClick();

        setupBlowModeWindClick();

        setupBlowModeTempClick();

        setupXeransisModeWindClick();

        setupXeransisModeTempClick();

        setupRestoreDefaultClick();

        setupStartStudyClick();
    }

    /**
     * The power-open row toggles powerOpenEnabled and swaps the icon in the same branch, so the
     * icon always matches the flag. For example, true becomes false with the empty circle, and a
     * second click restores true with the check.
     */
    public final void setupPowerOpenClick() {
        binding.layoutPowerOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (powerOpenEnabled) {

                    powerOpenEnabled = false;

                    binding.imagePowerOpen.setImageResource(R.drawable.icon_no_check_circle);

                } else {

                    powerOpenEnabled = true;

                    binding.imagePowerOpen.setImageResource(R.drawable.icon_check_circle);

                }
            }
        });
    }

    /**
     * Same toggle pattern, for the power-close row and powerCloseEnabled.
     */
    public final void setupPowerCloseClick() {
        binding.layoutPowerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (powerCloseEnabled) {

                    powerCloseEnabled = false;

                    binding.imagePowerClose.setImageResource(R.drawable.icon_no_check_circle);

                } else {

                    powerCloseEnabled = true;

                    binding.imagePowerClose.setImageResource(R.drawable.icon_check_circle);

                }
            }
        });
    }

    /**
     * Turning cold mode off keeps coldWindList and the range. It only stops startStudy from
     * sending them, so turning it back on restores the earlier choices.
     */
    public final void setupColdModeClick() {
        binding.layoutColdMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (coldModeEnabled) {

                    coldModeEnabled = false;

                    binding.imageColdMode.setImageResource(R.drawable.icon_no_check_circle);

                } else {

                    coldModeEnabled = true;

                    binding.imageColdMode.setImageResource(R.drawable.icon_check_circle);

                }
            }
        });
    }

    /**
     * Same toggle for heat mode; its list and range survive while it is off.
     */
    public final void setupHeatModeClick() {
        binding.layoutHeatMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (heatModeEnabled) {

                    heatModeEnabled = false;

                    binding.imageHeatMode.setImageResource(R.drawable.icon_no_check_circle);

                } else {

                    heatModeEnabled = true;

                    binding.imageHeatMode.setImageResource(R.drawable.icon_check_circle);

                }
            }
        });
    }

    /**
     * Same toggle for auto mode. It leaves autoAdjust and the auto range untouched.
     */
    public final void setupAutoModeClick() {
        binding.layoutAutoMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (autoModeEnabled) {

                    autoModeEnabled = false;

                    binding.imageAutoMode.setImageResource(R.drawable.icon_no_check_circle);

                } else {

                    autoModeEnabled = true;

                    binding.imageAutoMode.setImageResource(R.drawable.icon_check_circle);

                }
            }
        });
    }

    /**
     * Same toggle for blow mode.
     */
    public final void setupBlowModeClick() {
        binding.layoutBlowMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (blowModeEnabled) {

                    blowModeEnabled = false;

                    binding.imageBlowMode.setImageResource(R.drawable.icon_no_check_circle);

                } else {

                    blowModeEnabled = true;

                    binding.imageBlowMode.setImageResource(R.drawable.icon_check_circle);

                }
            }
        });
    }

    /**
     * Same toggle for xeransis mode.
     */
    public final void setupXeransisModeClick() {
        binding.layoutXeransisMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (xeransisModeEnabled) {

                    xeransisModeEnabled = false;

                    binding.imageXeransisMode.setImageResource(R.drawable.icon_no_check_circle);

                } else {

                    xeransisModeEnabled = true;

                    binding.imageXeransisMode.setImageResource(R.drawable.icon_check_circle);

                }
            }
        });
    }

    /**
     * Cold-mode wind selection is handled by ColdModeWindListener, which writes coldWindList and
     * tvColdModeWind back on this activity.
     */
    public final void setupColdModeWindClick() {
        binding.layoutColdModeWind.setOnClickListener(new ColdModeWindListener(this));
    }

    /**
     * Opens the temperature dialog for cold mode and stores the range the dialog returns.
     */
    public final void setupColdModeTempClick() {
        binding.layoutColdModeTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cold and heat pass false for both flag arguments, unlike auto, blow and
                // xeransis, which pass true and their stored adjust flag. The dialog is seeded
                // with the current range.
                AirConditionerSelectTempDialog dialog = new AirConditionerSelectTempDialog(TestCustomLearnAirConditionerStep1Activity.this, false, false, minColdTemp, maxColdTemp);

                dialog.setSelectTempListener(new AirConditionerSelectTempDialog.SelectTempListener() {
                    @Override
                    public void selectTempResult(boolean isSingleStageReverseCycle, boolean adjust, int minTemp, int maxTemp) {

                        // The dialog's first two callback arguments are ignored here; only the
                        // range is kept.
                        minColdTemp = minTemp;
                        maxColdTemp = maxTemp;

                        // With the defaults 16 and 30 this shows "16℃~30℃". The default locale
                        // decides how the digits are written.
                        binding.tvColdModeTemp.setText(String.format(Locale.getDefault(), "%d℃~%d℃", minColdTemp, maxColdTemp));
                    }
                });

                new XPopup.Builder(TestCustomLearnAirConditionerStep1Activity.this).asCustom(dialog).show();
            }
        });
    }

    /**
     * HeatModeWindListener owns heat-mode wind selection.
     */
    public final void setupHeatModeWindClick() {
        binding.layoutHeatModeWind.setOnClickListener(new HeatModeWindListener(this));
    }

    /**
     * Same flow as the cold-mode temperature dialog, writing minHeatTemp, maxHeatTemp and
     * tvHeatModeTemp.
     */
    public final void setupHeatModeTempClick() {
        binding.layoutHeatModeTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AirConditionerSelectTempDialog dialog = new AirConditionerSelectTempDialog(TestCustomLearnAirConditionerStep1Activity.this, false, false, minHeatTemp, maxHeatTemp);

                dialog.setSelectTempListener(new AirConditionerSelectTempDialog.SelectTempListener() {
                    @Override
                    public void selectTempResult(boolean isSingleStageReverseCycle, boolean adjust, int minTemp, int maxTemp) {

                        minHeatTemp = minTemp;
                        maxHeatTemp = maxTemp;

                        binding.tvHeatModeTemp.setText(String.format(Locale.getDefault(), "%d℃~%d℃", minHeatTemp, maxHeatTemp));

                    }
                });

                new XPopup.Builder(TestCustomLearnAirConditionerStep1Activity.this).asCustom(dialog).show();

            }
        });
    }

    /**
     * AutoModeWindListener owns auto-mode wind selection.
     */
    public final void setupAutoModeWindClick() {
        binding.layoutAutoModeWind.setOnClickListener(new AutoModeWindListener(this));
    }

    /**
     * Auto-mode temperature dialog. Unlike cold and heat, it also carries an adjust flag back and
     * forth.
     */
    public final void setupAutoModeTempClick() {
        binding.layoutAutoModeTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passing autoAdjust lets the next dialog open with the previous answer, which is
                // true right after loadDefaults.
                AirConditionerSelectTempDialog dialog = new AirConditionerSelectTempDialog(TestCustomLearnAirConditionerStep1Activity.this, true, autoAdjust, minAutoTemp, maxAutoTemp);

                dialog.setSelectTempListener(new AirConditionerSelectTempDialog.SelectTempListener() {
                    @Override
                    public void selectTempResult(boolean isSingleStageReverseCycle, boolean adjust, int minTemp, int maxTemp) {

                        // The range is stored even when adjust comes back false, so it is still
                        // sent in the Intent when auto mode is enabled.
                        minAutoTemp = minTemp;
                        maxAutoTemp = maxTemp;

                        autoAdjust = adjust;

                        // When adjust is true the label shows the range, for example "16℃~30℃".
                        // When it is false the label shows the cannot_adjust string instead of
                        // numbers.
                        if (autoAdjust) {

                            binding.tvAutoModeTemp.setText(String.format(Locale.getDefault(), "%d℃~%d℃", minAutoTemp, maxAutoTemp));

                        } else {

                            binding.tvAutoModeTemp.setText(getString(R.string.cannot_adjust));

                        }
                    }
                });

                new XPopup.Builder(TestCustomLearnAirConditionerStep1Activity.this).asCustom(dialog).show();

            }
        });
    }

    /**
     * BlowModeWindListener owns blow-mode wind selection.
     */
    public final void setupBlowModeWindClick() {
        binding.layoutBlowModeWind.setOnClickListener(new BlowModeWindListener(this));
    }

    /**
     * Same flow as the auto-mode temperature dialog, using blowAdjust and the blow range fields.
     */
    public final void setupBlowModeTempClick() {
        binding.layoutBlowModeTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AirConditionerSelectTempDialog dialog = new AirConditionerSelectTempDialog(TestCustomLearnAirConditionerStep1Activity.this, true, blowAdjust, minBlowTemp, maxBlowTemp);

                dialog.setSelectTempListener(new AirConditionerSelectTempDialog.SelectTempListener() {
                    @Override
                    public void selectTempResult(boolean isSingleStageReverseCycle, boolean adjust, int minTemp, int maxTemp) {

                        minBlowTemp = minTemp;
                        maxBlowTemp = maxTemp;

                        blowAdjust = adjust;

                        if (blowAdjust) {

                            binding.tvBlowModeTemp.setText(String.format(Locale.getDefault(), "%d℃~%d℃", minBlowTemp, maxBlowTemp));

                        } else {

                            binding.tvBlowModeTemp.setText(getString(R.string.cannot_adjust));

                        }
                    }
                });

                new XPopup.Builder(TestCustomLearnAirConditionerStep1Activity.this).asCustom(dialog).show();
            }
        });
    }

    /**
     * XeransisModeWindListener owns xeransis-mode wind selection.
     */
    public final void setupXeransisModeWindClick() {
        binding.layoutXeransisModeWind.setOnClickListener(new XeransisModeWindListener(this));
    }

    /**
     * Same flow as the auto-mode temperature dialog, using xeransisAdjust and the xeransis range
     * fields.
     */
    public final void setupXeransisModeTempClick() {
        binding.layoutXeransisModeTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AirConditionerSelectTempDialog dialog = new AirConditionerSelectTempDialog(TestCustomLearnAirConditionerStep1Activity.this, true, xeransisAdjust, minXeransisTemp, maxXeransisTemp);

                dialog.setSelectTempListener(new AirConditionerSelectTempDialog.SelectTempListener() {
                    @Override
                    public void selectTempResult(boolean isSingleStageReverseCycle, boolean adjust, int minTemp, int maxTemp) {

                        minXeransisTemp = minTemp;
                        maxXeransisTemp = maxTemp;

                        xeransisAdjust = adjust;

                        if (xeransisAdjust) {

                            binding.tvXeransisModeTemp.setText(String.format(Locale.getDefault(), "%d℃~%d℃", minXeransisTemp, maxXeransisTemp));

                        } else {

                            binding.tvXeransisModeTemp.setText(getString(R.string.cannot_adjust));

                        }
                    }
                });

                new XPopup.Builder(TestCustomLearnAirConditionerStep1Activity.this).asCustom(dialog).show();

            }
        });
    }

    /**
     * Resets all choices to the startup state.
     */
    public final void setupRestoreDefaultClick() {
        binding.btnRestoreDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // loadDefaults must run first, because refreshSummaryViews only paints the current
                // fields.
                loadDefaults();

                refreshSummaryViews();

            }
        });
    }

    /**
     * throttleFirst passes the first click and drops any further clicks within one second, so a
     * fast double tap opens step 2 only once.
     */
    public final void setupStartStudyClick() {
        RxView.clicks(binding.btnStartStudy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object consumer) throws Exception {

                        startStudy();

                    }
                });
    }

    /**
     * Status bar color matches the toolbar background set in initToolBar, with dark icons for the
     * light color.
     */
    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initToolBar() {

        // Back navigation simply finishes; none of this screen's state is saved.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());

        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));

        binding.title.toolbarTitle.setText(getString(R.string.learn_preset));
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {



    }

    /**
     * Fills the fields and then paints them. The wind loops in refreshSummaryViews iterate the
     * lists, so they must not still be null.
     */
    @Override
    public void initView() {

        loadDefaults();

        refreshSummaryViews();
    }

    /**
     * Every other method reaches views through binding, so they depend on it having been assigned
     * here.
     */
    @Override
    public View setLayoutView() {

        binding = ActivityTestCustomLearnAirConditionerStep1Binding.inflate(getLayoutInflater());

        View view = binding.getRoot();

        return view;
    }

    /**
     * Sets every flag and adjust flag to true. Each wind list gets the localized automatic, low,
     * mid and high labels, and each range is 16 to 30.
     */
    public final void loadDefaults() {

        powerOpenEnabled = true;

        powerCloseEnabled = true;

        coldModeEnabled = true;
        heatModeEnabled = true;
        autoModeEnabled = true;
        blowModeEnabled = true;
        xeransisModeEnabled = true;

        // A new list is built rather than the old one cleared, so list objects handed out earlier
        // are left as they were.
        coldWindList = new ArrayList<>();
        coldWindList.add(getString(R.string.automatic));
        coldWindList.add(getString(R.string.low));
        coldWindList.add(getString(R.string.mid));
        coldWindList.add(getString(R.string.high));
        minColdTemp = 16;
        maxColdTemp = 30;

        heatWindList = new ArrayList<>();
        heatWindList.add(getString(R.string.automatic));
        heatWindList.add(getString(R.string.low));
        heatWindList.add(getString(R.string.mid));
        heatWindList.add(getString(R.string.high));
        minHeatTemp = 16;
        maxHeatTemp = 30;

        autoWindList = new ArrayList<>();
        autoWindList.add(getString(R.string.automatic));
        autoWindList.add(getString(R.string.low));
        autoWindList.add(getString(R.string.mid));
        autoWindList.add(getString(R.string.high));
        autoAdjust = true;
        minAutoTemp = 16;
        maxAutoTemp = 30;

        blowWindList = new ArrayList<>();
        blowWindList.add(getString(R.string.automatic));
        blowWindList.add(getString(R.string.low));
        blowWindList.add(getString(R.string.mid));
        blowWindList.add(getString(R.string.high));
        blowAdjust = true;
        minBlowTemp = 16;
        maxBlowTemp = 30;

        xeransisWindList = new ArrayList<>();
        xeransisWindList.add(getString(R.string.automatic));
        xeransisWindList.add(getString(R.string.low));
        xeransisWindList.add(getString(R.string.mid));
        xeransisWindList.add(getString(R.string.high));
        xeransisAdjust = true;
        minXeransisTemp = 16;
        maxXeransisTemp = 30;
    }

    /**
     * Paints every checkbox as checked and writes every wind and range label.
     */
    public final void refreshSummaryViews() {

        // The icons are set to checked without reading the flags. This matches the state only
        // because loadDefaults, which always runs just before, sets every flag true.
        binding.imagePowerOpen.setImageResource(R.drawable.icon_check_circle);

        binding.imagePowerClose.setImageResource(R.drawable.icon_check_circle);

        binding.imageColdMode.setImageResource(R.drawable.icon_check_circle);
        binding.imageHeatMode.setImageResource(R.drawable.icon_check_circle);
        binding.imageAutoMode.setImageResource(R.drawable.icon_check_circle);
        binding.imageBlowMode.setImageResource(R.drawable.icon_check_circle);
        binding.imageXeransisMode.setImageResource(R.drawable.icon_check_circle);

        // Same format as the wind listeners: four default labels give the four words, each
        // followed by a space.
        StringBuilder coldWind = new StringBuilder();

        for (String wind : coldWindList) {

            coldWind.append(wind);

            coldWind.append(" ");

        }

        binding.tvColdModeWind.setText(coldWind.toString());

        binding.tvColdModeTemp.setText(String.format(Locale.getDefault(), "%d℃~%d℃", minColdTemp, maxColdTemp));

        StringBuilder heatWind = new StringBuilder();

        for (String wind : heatWindList) {

            heatWind.append(wind);

            heatWind.append(" ");

        }

        binding.tvHeatModeWind.setText(heatWind.toString());

        binding.tvHeatModeTemp.setText(String.format(Locale.getDefault(), "%d℃~%d℃", minHeatTemp, maxHeatTemp));

        StringBuilder autoWind = new StringBuilder();

        for (String wind : autoWindList) {

            autoWind.append(wind);

            autoWind.append(" ");

        }

        binding.tvAutoModeWind.setText(autoWind.toString());

        // The range is written without checking autoAdjust. After loadDefaults, autoAdjust is
        // true, so this matches what the temperature callback would show.
        binding.tvAutoModeTemp.setText(String.format(Locale.getDefault(), "%d℃~%d℃", minAutoTemp, maxAutoTemp));

        StringBuilder blowWind = new StringBuilder();

        for (String wind : blowWindList) {

            blowWind.append(wind);

            blowWind.append(" ");

        }

        binding.tvBlowModeWind.setText(blowWind.toString());

        // As with auto mode, this assumes blowAdjust is true, as loadDefaults leaves it.
        binding.tvBlowModeTemp.setText(String.format(Locale.getDefault(), "%d℃~%d℃", minBlowTemp, maxBlowTemp));

        StringBuilder xeransisWind = new StringBuilder();

        for (String wind : xeransisWindList) {

            xeransisWind.append(wind);

            xeransisWind.append(" ");

        }

        binding.tvXeransisModeWind.setText(xeransisWind.toString());

        // As with auto mode, this assumes xeransisAdjust is true.
        binding.tvXeransisModeTemp.setText(String.format(Locale.getDefault(), "%d℃~%d℃", minXeransisTemp, maxXeransisTemp));

    }

    /**
     * Builds the step 2 Intent from the current choices and starts
     * TestCustomLearnAirConditionerStep2Activity.
     */
    public void startStudy() {

        // With every flag false nothing happens at all: no Intent and no message. At least one
        // power action or mode must be enabled to continue.
        if (powerOpenEnabled || powerCloseEnabled || coldModeEnabled || heatModeEnabled || autoModeEnabled || blowModeEnabled || xeransisModeEnabled) {

            Intent intent = new Intent(TestCustomLearnAirConditionerStep1Activity.this, TestCustomLearnAirConditionerStep2Activity.class);

            // The extras this activity was started with are copied in first. Any incoming extra
            // with one of the names below is then overwritten by this step's value.
            Intent extras = getIntent();

            intent.putExtras(extras);

            intent.putExtra("isPowerOpen", powerOpenEnabled);

            intent.putExtra("isPowerClose", powerCloseEnabled);

            // Every is*Mode flag is always sent. The mode's list, range and adjust flag are sent
            // only when the mode is enabled, so the receiver must check the flag before reading
            // them.
            intent.putExtra("isColdMode", coldModeEnabled);
            if (coldModeEnabled) {

                intent.putStringArrayListExtra("coldWindList", coldWindList);

                intent.putExtra("minColdTemp", minColdTemp);
                intent.putExtra("maxColdTemp", maxColdTemp);

            }

            // Heat mode, like cold mode, sends no adjust flag.
            intent.putExtra("isHeatMode", heatModeEnabled);
            if (heatModeEnabled) {

                intent.putStringArrayListExtra("heatWindList", heatWindList);

                intent.putExtra("minHeatTemp", minHeatTemp);
                intent.putExtra("maxHeatTemp", maxHeatTemp);

            }

            // Auto, blow and xeransis modes also send their adjust flag, because their temperature
            // dialog can mark the range as not adjustable.
            intent.putExtra("isAutoMode", autoModeEnabled);
            if (autoModeEnabled) {

                intent.putStringArrayListExtra("autoWindList", autoWindList);

                intent.putExtra("isAutoAdjust", autoAdjust);

                intent.putExtra("minAutoTemp", minAutoTemp);
                intent.putExtra("maxAutoTemp", maxAutoTemp);

            }

            intent.putExtra("isBlowMode", blowModeEnabled);
            if (blowModeEnabled) {

                intent.putStringArrayListExtra("blowWindList", blowWindList);

                intent.putExtra("isBlowAdjust", blowAdjust);

                intent.putExtra("minBlowTemp", minBlowTemp);
                intent.putExtra("maxBlowTemp", maxBlowTemp);

            }

            intent.putExtra("isXeransisMode", xeransisModeEnabled);
            if (xeransisModeEnabled) {

                intent.putStringArrayListExtra("xeransisWindList", xeransisWindList);

                intent.putExtra("isXeransisAdjust", xeransisAdjust);

                intent.putExtra("minXeransisTemp", minXeransisTemp);
                intent.putExtra("maxXeransisTemp", maxXeransisTemp);

            }

            // This activity stays on the back stack, so returning from step 2 shows the same
            // choices.
            startActivity(intent);

        }
    }
}
