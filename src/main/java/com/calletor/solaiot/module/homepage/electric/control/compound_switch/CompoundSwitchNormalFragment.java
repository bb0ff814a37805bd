/*
 * Shows the plain keys of one multi-key switch device as a one-, two-, three- or four-key panel,
 * and sends on/off commands for a single key or for all keys at once. The device beans arrive as
 * parcelables in the fragment arguments and are read in initData. After that, EventBus subscribers
 * keep them current by patching key names, icons and statuses or by replacing the whole key list,
 * and each patch ends in a refreshSwitchViews redraw. A toggle tap flips the key's status locally,
 * redraws that key and passes a Message from FragmentHandler to SendCmdToCloudUtil; the handler
 * later feeds the reply to parseCmdResponse. Edit and settings taps open configuration activities
 * that get the same beans as extras.
 */
package com.calletor.solaiot.module.homepage.electric.control.compound_switch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.CompoundSwitchBean;
import com.calletor.solaiot.bean.electric.CompoundSwitchStatusBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.FragmentCompoundSwitchNormalBinding;
import com.calletor.solaiot.event.electric.CompoundSwitchStatusEvent;
import com.calletor.solaiot.module.homepage.electric.set.compound_switch.CompoundSwitchKeysSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.compound_switch.CompoundSwitchSetActivity;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.HostPushBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通开关面板
 */
public class CompoundSwitchNormalFragment extends BaseFragment {
    /**
     * View binding, created in setLayoutView. Every view access in this class goes through it, so
     * it has to exist before initView and the click bindings run.
     */
    public FragmentCompoundSwitchNormalBinding binding;
    /**
     * Created in initView on the main looper. Each command sender obtains its Message from this
     * handler, so the reply is routed back to handleMessage.
     */
    public FragmentHandler handler;
    /**
     * Marker that every command sender puts in msg.what. FragmentHandler passes only messages
     * carrying this value on to parseCmdResponse and does nothing with any other value.
     */
    public static final int CMD_MESSAGE_WHAT = 0x11;
    /**
     * Left empty because the panel gets its data from the arguments read in initData and, after
     * that, from EventBus events.
     */
    @Override
    public void loadData() {

    }

    /**
     * Only passed through as an extra to the settings and key-edit activities; nothing in this
     * class reads its contents.
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * Like accountFamilyBean, only forwarded to the activities opened from this panel.
     */
    public RoomBean roomBean;
    /**
     * Supplies the device id and electric id for every command and for filtering host pushes. Its
     * failure flag is read in parseCmdResponse and reset to 0 in getHostPushBean.
     */
    public ElectricBean electricBean;
    /**
     * Holds the key list whose size picks the layout. Indices 0 to 3 of the list map to keys 1 to
     * 4 of the shown layout. Each entry's status is changed in place by taps and events, and it
     * draws as on only when it equals 1.
     */
    public CompoundSwitchBean compoundSwitchBean;

    /**
     * Stores the four beans under fixed string keys. initData reads them back with the same
     * strings, so renaming a key on only one side leaves the matching field null.
     */
    public static CompoundSwitchNormalFragment getInstance(AccountFamilyBean accountFamilyBean,
                                                           RoomBean roomBean, ElectricBean electricBean,
                                                           CompoundSwitchBean compoundSwitchBean) {
        CompoundSwitchNormalFragment fragment = new CompoundSwitchNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", accountFamilyBean);
        bundle.putParcelable("room_bean", roomBean);
        bundle.putParcelable("electric_bean", electricBean);
        bundle.putParcelable("compound_switch_bean", compoundSwitchBean);
        // Arguments are used instead of constructor fields so that the beans survive when the
        // system recreates the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies the argument beans into the fields. Without arguments, every field stays null, and
     * refreshSwitchViews reads compoundSwitchBean without a null check, so the fragment has to be
     * created through getInstance.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            accountFamilyBean = bundle.getParcelable("account_family_bean");
            roomBean = bundle.getParcelable("room_bean");
            electricBean = bundle.getParcelable("electric_bean");
            compoundSwitchBean = bundle.getParcelable("compound_switch_bean");
        }
    }

    /**
     * Subscribes click streams for all four layouts up front, hidden ones included. A key's
     * handler can only fire while its layout is visible, and that is what keeps each fixed list
     * index within the size that refreshSwitchViews chose.
     */
    @Override
    public void initListener() {
        bindOneSwitchClick();
        bindOneSwitchEditClick();

        bindTwoSwitch1Click();
        bindTwoSwitch2Click();
        bindTwoSwitch1EditClick();
        bindTwoSwitch2EditClick();

        bindThreeSwitch1Click();
        bindThreeSwitch2Click();
        bindThreeSwitch3Click();
        bindThreeSwitch1EditClick();
        bindThreeSwitch2EditClick();
        bindThreeSwitch3EditClick();

        bindFourSwitch1Click();
        bindFourSwitch2Click();
        bindFourSwitch3Click();
        bindFourSwitch4Click();
        bindFourSwitch1EditClick();
        bindFourSwitch2EditClick();
        bindFourSwitch3EditClick();
        bindFourSwitch4EditClick();

        // After the per-key bindings come the group commands for all keys and then the settings
        // entry.
        bindFullOpenClick();
        bindFullCloseClick();

        bindSetUpClick();
    }

    @Override
    public void initView() {
        // Registers before the first draw so that pushes arriving while the panel is shown reach
        // the subscribers below. onDestroyView unregisters, which gives one unregister for each
        // register per view lifecycle.
        EventBus.getDefault().register(this);

        // Uses the main looper so that handleMessage, and with it parseCmdResponse and its toast,
        // runs on the UI thread whatever thread delivers the reply.
        handler = new FragmentHandler(Looper.getMainLooper(), this);

        // First draw from the argument beans, done before any event has arrived.
        refreshSwitchViews();
    }

    /**
     * 显示开关样式
     */
    private void refreshSwitchViews() {
        // Picks a layout by list size: 0 shows the empty view, and 1 to 4 show the matching panel
        // and hide the others. A list with more than four entries matches no branch, so the
        // visibility from the previous draw stays. Each matching branch sets all five
        // visibilities, so going from three keys to two hides the three-key panel.
        if (compoundSwitchBean.getNormalSwitchList().isEmpty()) {
            binding.layoutEmpty.layout.setVisibility(View.VISIBLE);
            binding.layoutOneSwitch.setVisibility(View.GONE);
            binding.layoutTwoSwitch.setVisibility(View.GONE);
            binding.layoutThreeSwitch.setVisibility(View.GONE);
            binding.layoutFourSwitch.setVisibility(View.GONE);
        } else if (compoundSwitchBean.getNormalSwitchList().size() == 1) {
            binding.layoutEmpty.layout.setVisibility(View.GONE);
            binding.layoutOneSwitch.setVisibility(View.VISIBLE);
            binding.layoutTwoSwitch.setVisibility(View.GONE);
            binding.layoutThreeSwitch.setVisibility(View.GONE);
            binding.layoutFourSwitch.setVisibility(View.GONE);

            // For each key, the name comes from the entry and the icon pair from
            // getElectricKeyImage. Element 0 and bg_one_lamp_on are drawn when the status is 1;
            // element 1 and bg_one_lamp_off are drawn otherwise. For example, status 0 and status
            // 2 both give the off pair.
            binding.tvOneName.setText(compoundSwitchBean.getNormalSwitchList().get(0).getSubElectricName());
            int[] keyImage = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(0).getElectricIcon());
            if (compoundSwitchBean.getNormalSwitchList().get(0).getStatus() == 1) {
                binding.imageOneBg.setImageResource(R.drawable.bg_one_lamp_on);
                binding.imageOneIcon.setImageResource(keyImage[0]);
            } else {
                binding.imageOneBg.setImageResource(R.drawable.bg_one_lamp_off);
                binding.imageOneIcon.setImageResource(keyImage[1]);
            }

        } else if (compoundSwitchBean.getNormalSwitchList().size() == 2) {
            binding.layoutEmpty.layout.setVisibility(View.GONE);
            binding.layoutOneSwitch.setVisibility(View.GONE);
            binding.layoutTwoSwitch.setVisibility(View.VISIBLE);
            binding.layoutThreeSwitch.setVisibility(View.GONE);
            binding.layoutFourSwitch.setVisibility(View.GONE);

            // Entry 0 feeds the Two1 views and entry 1 the Two2 views. The two-key tap and edit
            // handlers use the same indices, so what is drawn and what is commanded stay paired.
            binding.tvTwo1Name.setText(compoundSwitchBean.getNormalSwitchList().get(0).getSubElectricName());
            binding.tvTwo2Name.setText(compoundSwitchBean.getNormalSwitchList().get(1).getSubElectricName());

            int[] keyImageOne = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(0).getElectricIcon());
            if (compoundSwitchBean.getNormalSwitchList().get(0).getStatus() == 1) {
                binding.imageTwo1Bg.setImageResource(R.drawable.bg_one_lamp_on);
                binding.imageTwo1Icon.setImageResource(keyImageOne[0]);
            } else {
                binding.imageTwo1Bg.setImageResource(R.drawable.bg_one_lamp_off);
                binding.imageTwo1Icon.setImageResource(keyImageOne[1]);
            }

            int[] keyImageTwo = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(1).getElectricIcon());
            if (compoundSwitchBean.getNormalSwitchList().get(1).getStatus() == 1) {
                binding.imageTwo2Bg.setImageResource(R.drawable.bg_one_lamp_on);
                binding.imageTwo2Icon.setImageResource(keyImageTwo[0]);
            } else {
                binding.imageTwo2Bg.setImageResource(R.drawable.bg_one_lamp_off);
                binding.imageTwo2Icon.setImageResource(keyImageTwo[1]);
            }
        } else if (compoundSwitchBean.getNormalSwitchList().size() == 3) {
            binding.layoutEmpty.layout.setVisibility(View.GONE);
            binding.layoutOneSwitch.setVisibility(View.GONE);
            binding.layoutTwoSwitch.setVisibility(View.GONE);
            binding.layoutThreeSwitch.setVisibility(View.VISIBLE);
            binding.layoutFourSwitch.setVisibility(View.GONE);

            // Entries 0, 1 and 2 map to Three1, Three2 and Three3, which are the indices used by
            // the three-key tap and edit handlers.
            binding.tvThree1Name.setText(compoundSwitchBean.getNormalSwitchList().get(0).getSubElectricName());
            binding.tvThree2Name.setText(compoundSwitchBean.getNormalSwitchList().get(1).getSubElectricName());
            binding.tvThree3Name.setText(compoundSwitchBean.getNormalSwitchList().get(2).getSubElectricName());

            int[] keyImageOne = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(0).getElectricIcon());
            if (compoundSwitchBean.getNormalSwitchList().get(0).getStatus() == 1) {
                binding.imageThree1Bg.setImageResource(R.drawable.bg_one_lamp_on);
                binding.imageThree1Icon.setImageResource(keyImageOne[0]);
            } else {
                binding.imageThree1Bg.setImageResource(R.drawable.bg_one_lamp_off);
                binding.imageThree1Icon.setImageResource(keyImageOne[1]);
            }

            int[] keyImageTwo = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(1).getElectricIcon());
            if (compoundSwitchBean.getNormalSwitchList().get(1).getStatus() == 1) {
                binding.imageThree2Bg.setImageResource(R.drawable.bg_one_lamp_on);
                binding.imageThree2Icon.setImageResource(keyImageTwo[0]);
            } else {
                binding.imageThree2Bg.setImageResource(R.drawable.bg_one_lamp_off);
                binding.imageThree2Icon.setImageResource(keyImageTwo[1]);
            }

            int[] keyImageThree = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(2).getElectricIcon());
            if (compoundSwitchBean.getNormalSwitchList().get(2).getStatus() == 1) {
                binding.imageThree3Bg.setImageResource(R.drawable.bg_one_lamp_on);
                binding.imageThree3Icon.setImageResource(keyImageThree[0]);
            } else {
                binding.imageThree3Bg.setImageResource(R.drawable.bg_one_lamp_off);
                binding.imageThree3Icon.setImageResource(keyImageThree[1]);
            }
        } else if (compoundSwitchBean.getNormalSwitchList().size() == 4) {
            binding.layoutEmpty.layout.setVisibility(View.GONE);
            binding.layoutOneSwitch.setVisibility(View.GONE);
            binding.layoutTwoSwitch.setVisibility(View.GONE);
            binding.layoutThreeSwitch.setVisibility(View.GONE);
            binding.layoutFourSwitch.setVisibility(View.VISIBLE);

            // Entries 0 to 3 map to Four1 to Four4 in order, matching the indices in the four-key
            // tap and edit handlers.
            binding.tvFour1Name.setText(compoundSwitchBean.getNormalSwitchList().get(0).getSubElectricName());
            binding.tvFour2Name.setText(compoundSwitchBean.getNormalSwitchList().get(1).getSubElectricName());
            binding.tvFour3Name.setText(compoundSwitchBean.getNormalSwitchList().get(2).getSubElectricName());
            binding.tvFour4Name.setText(compoundSwitchBean.getNormalSwitchList().get(3).getSubElectricName());

            int[] keyImageOne = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(0).getElectricIcon());
            if (compoundSwitchBean.getNormalSwitchList().get(0).getStatus() == 1) {
                binding.imageFour1Bg.setImageResource(R.drawable.bg_one_lamp_on);
                binding.imageFour1Icon.setImageResource(keyImageOne[0]);
            } else {
                binding.imageFour1Bg.setImageResource(R.drawable.bg_one_lamp_off);
                binding.imageFour1Icon.setImageResource(keyImageOne[1]);
            }

            int[] keyImageTwo = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(1).getElectricIcon());
            if (compoundSwitchBean.getNormalSwitchList().get(1).getStatus() == 1) {
                binding.imageFour2Bg.setImageResource(R.drawable.bg_one_lamp_on);
                binding.imageFour2Icon.setImageResource(keyImageTwo[0]);
            } else {
                binding.imageFour2Bg.setImageResource(R.drawable.bg_one_lamp_off);
                binding.imageFour2Icon.setImageResource(keyImageTwo[1]);
            }

            int[] keyImageThree = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(2).getElectricIcon());
            if (compoundSwitchBean.getNormalSwitchList().get(2).getStatus() == 1) {
                binding.imageFour3Bg.setImageResource(R.drawable.bg_one_lamp_on);
                binding.imageFour3Icon.setImageResource(keyImageThree[0]);
            } else {
                binding.imageFour3Bg.setImageResource(R.drawable.bg_one_lamp_off);
                binding.imageFour3Icon.setImageResource(keyImageThree[1]);
            }

            int[] keyImageFour = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(3).getElectricIcon());
            if (compoundSwitchBean.getNormalSwitchList().get(3).getStatus() == 1) {
                binding.imageFour4Bg.setImageResource(R.drawable.bg_one_lamp_on);
                binding.imageFour4Icon.setImageResource(keyImageFour[0]);
            } else {
                binding.imageFour4Bg.setImageResource(R.drawable.bg_one_lamp_off);
                binding.imageFour4Icon.setImageResource(keyImageFour[1]);
            }
        }
    }

    /**
     * 绑定全关按钮点击事件
     */
    private void bindFullCloseClick() {
        // Not throttled, so every tap sends a command. Uses the same Message path as the
        // single-key taps but changes no local status and redraws nothing; the panel only follows
        // when a host push or status event updates the keys.
        RxView.clicks(binding.layoutFullClose)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Message message = handler.obtainMessage();
                        message.what = CMD_MESSAGE_WHAT;
                        // Passes 0 as the last argument, in the position where the single-key
                        // handlers pass the key's ZigBee port.
                        SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message, electricBean.getElectricId(), 0);
                    }
                });
    }

    /**
     * 绑定设置按钮点击事件
     */
    private void bindSetUpClick() {
        // throttleFirst lets through the first tap in each one-second window and drops the rest,
        // so a double tap opens only one settings screen.
        RxView.clicks(binding.imageSetUp)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // Sends the account, room and device beans but no key entry. The key-edit
                        // activities are the ones that receive a single key entry.
                        Intent intent = new Intent(getContext(), CompoundSwitchSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Finds the key whose app electric status id equals the event's, comparing with ==, and copies
     * the new name and icon into it. The redraw runs even when no key matched; in that case the
     * views are only repainted unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPositionAndIcon(ElectricStatusBean event) {
        for (CompoundSwitchBean.NormalSwitch normalSwitch : compoundSwitchBean.getNormalSwitchList()) {
            if (normalSwitch.getAppElectricStatusId() == event.getAppElectricStatusId()) {
                //更新子开关名称与图标
                normalSwitch.setSubElectricName(event.getSubElectricName());
                normalSwitch.setElectricIcon(event.getElectricIcon());
                // Stops at the first hit, so if two entries share an id, only the earlier one is
                // updated.
                break;
            }
        }

        //按钮名称要时时更新
        refreshSwitchViews();
    }

    /**
     * 绑定全开按钮点击事件
     */
    public final void bindFullOpenClick() {
        RxView.clicks(binding.layoutFullOpen)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Message message = handler.obtainMessage();
                        message.what = CMD_MESSAGE_WHAT;
                        SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message, electricBean.getElectricId(), 0);
                    }
                });
    }

    /**
     * Merges a batch of port/status pairs into the key list. For each key, the first status entry
     * whose port matches sets its status. For example, entries [port "2" status "1", port "2"
     * status "0"] give the port-2 key status 1, and keys with no entry keep their status. A single
     * redraw then covers all the changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compoundSwitchStatus(CompoundSwitchStatusEvent event) {
        for (CompoundSwitchBean.NormalSwitch normalSwitchBean : compoundSwitchBean.getNormalSwitchList()) {
            for (CompoundSwitchStatusBean compoundSwitchStatusBean : event.getCompoundSwitchStatusBeanList()) {
                // Both port and status arrive as strings and go through Integer.parseInt, so a
                // non-numeric value throws NumberFormatException out of this subscriber before the
                // redraw.
                if (Integer.parseInt(compoundSwitchStatusBean.getZigBeePort()) == normalSwitchBean.getZigBeePort()) {
                    normalSwitchBean.setStatus(Integer.parseInt(compoundSwitchStatusBean.getStatus()));
                    // Leaves only the inner loop; the outer loop goes on with the next key.
                    break;
                }
            }
        }
        refreshSwitchViews();
    }

    /**
     * Replaces the whole bean with the posted one, so the tap and edit handlers index into the new
     * list from then on. The redraw may switch to a layout of a different size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compoundSwitchStatus(CompoundSwitchBean compoundSwitchBean) {
        // Assigns the field rather than copying entries, so later taps change the posted object's
        // list directly.
        this.compoundSwitchBean = compoundSwitchBean;
        refreshSwitchViews();
    }

    /**
     * 绑定第二个开关编辑按钮点击事件
     */
    public final void bindThreeSwitch2EditClick() {
        // Opens the key editor for entry 1, the second key of the three-key panel. The entry
        // travels as the compound_switch_bean_normal extra together with the three shared beans.
        // throttleFirst keeps a double tap to a single activity.
        RxView.clicks(binding.layoutThreeSwitch2Edit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("compound_switch_bean_normal", compoundSwitchBean.getNormalSwitchList().get(1));
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定第四个开关编辑按钮点击事件
     */
    public final void bindFourSwitch4EditClick() {
        // Opens the key editor for entry 3, the last key of the four-key panel. This index only
        // exists when the list holds four entries, which is the only size that shows this layout.
        RxView.clicks(binding.layoutFourSwitch4Edit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("compound_switch_bean_normal", compoundSwitchBean.getNormalSwitchList().get(3));
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定第一个开关编辑按钮点击事件
     */
    public final void bindTwoSwitch1EditClick() {
        // Opens the key editor for entry 0, the first key of the two-key panel. The extra name
        // matches the one used by the other edit handlers, so the editor reads one key the same
        // way whatever the layout.
        RxView.clicks(binding.layoutTwoSwitch1Edit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("compound_switch_bean_normal", compoundSwitchBean.getNormalSwitchList().get(0));
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定单个开关编辑按钮点击事件
     */
    public final void bindOneSwitchEditClick() {
        // Opens the key editor for entry 0, the only key of the one-key panel, throttled to one
        // launch per second.
        RxView.clicks(binding.layoutOneSwitchEdit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("compound_switch_bean_normal", compoundSwitchBean.getNormalSwitchList().get(0));
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定第三个开关编辑按钮点击事件
     */
    public final void bindFourSwitch3EditClick() {
        // Opens the key editor for entry 2, the third key of the four-key panel, with the same
        // extras as the other edit handlers.
        RxView.clicks(binding.layoutFourSwitch3Edit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("compound_switch_bean_normal", compoundSwitchBean.getNormalSwitchList().get(2));
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定第三个开关点击事件
     */
    public final void bindFourSwitch3Click() {
        // Toggles the third key of the four-key panel. When the status is 0, it draws the on
        // background and keyImage[0], stores 1 and sends cosSetOn with the key's port. Any other
        // status draws the off pair, stores 0 and sends cosSetOff. The view and model change at
        // once, before any reply comes back.
        RxView.clicks(binding.imageFour3Bg)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // Icons are looked up at tap time, so a name or icon change applied by
                        // modifyPositionAndIcon is already in effect.
                        int[] keyImage = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(2).getElectricIcon());
                        if (compoundSwitchBean.getNormalSwitchList().get(2).getStatus() == 0) {
                            binding.imageFour3Bg.setImageResource(R.drawable.bg_one_lamp_on);
                            binding.imageFour3Icon.setImageResource(keyImage[0]);
                            compoundSwitchBean.getNormalSwitchList().get(2).setStatus(1);
                            // A fresh Message per tap carries CMD_MESSAGE_WHAT, so the handler
                            // routes this command's reply to parseCmdResponse.
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(2).getZigBeePort());
                        } else {
                            binding.imageFour3Bg.setImageResource(R.drawable.bg_one_lamp_off);
                            binding.imageFour3Icon.setImageResource(keyImage[1]);
                            compoundSwitchBean.getNormalSwitchList().get(2).setStatus(0);

                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(2).getZigBeePort());
                        }
                    }
                });
    }

    /**
     * 绑定第二个开关编辑按钮点击事件
     */
    public final void bindFourSwitch2EditClick() {
        // Opens the key editor for entry 1, the second key of the four-key panel.
        RxView.clicks(binding.layoutFourSwitch2Edit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("compound_switch_bean_normal", compoundSwitchBean.getNormalSwitchList().get(1));
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定第二个开关点击事件
     */
    public final void bindFourSwitch2Click() {
        // Same toggle rule for entry 1. The tap tests for 0 while refreshSwitchViews tests for 1,
        // so a stored status of 2 draws as off, yet a tap on it takes the else branch and sends
        // cosSetOff.
        RxView.clicks(binding.imageFour2Bg)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        int[] keyImage = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(1).getElectricIcon());
                        if (compoundSwitchBean.getNormalSwitchList().get(1).getStatus() == 0) {
                            binding.imageFour2Bg.setImageResource(R.drawable.bg_one_lamp_on);
                            binding.imageFour2Icon.setImageResource(keyImage[0]);
                            compoundSwitchBean.getNormalSwitchList().get(1).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(1).getZigBeePort());
                        } else {
                            binding.imageFour2Bg.setImageResource(R.drawable.bg_one_lamp_off);
                            binding.imageFour2Icon.setImageResource(keyImage[1]);
                            compoundSwitchBean.getNormalSwitchList().get(1).setStatus(0);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(1).getZigBeePort());
                        }
                    }
                });
    }

    /**
     * 绑定第一个开关点击事件
     */
    public final void bindFourSwitch1Click() {
        // Toggles entry 0 of the four-key panel. There is no throttle, and each tap flips the
        // stored status, so two quick taps send cosSetOn and then cosSetOff, each with its own
        // Message.
        RxView.clicks(binding.imageFour1Bg)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // The key's port is read from the same entry when the command is sent, so
                        // the command targets the port the list holds at tap time.
                        int[] keyImage = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(0).getElectricIcon());
                        if (compoundSwitchBean.getNormalSwitchList().get(0).getStatus() == 0) {
                            binding.imageFour1Bg.setImageResource(R.drawable.bg_one_lamp_on);
                            binding.imageFour1Icon.setImageResource(keyImage[0]);
                            compoundSwitchBean.getNormalSwitchList().get(0).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(0).getZigBeePort());
                        } else {
                            binding.imageFour1Bg.setImageResource(R.drawable.bg_one_lamp_off);
                            binding.imageFour1Icon.setImageResource(keyImage[1]);
                            compoundSwitchBean.getNormalSwitchList().get(0).setStatus(0);

                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(0).getZigBeePort());
                        }
                    }
                });
    }

    /**
     * 绑定第一个开关编辑按钮点击事件
     */
    public final void bindFourSwitch1EditClick() {
        // Opens the key editor for entry 0, the first key of the four-key panel.
        RxView.clicks(binding.layoutFourSwitch1Edit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("compound_switch_bean_normal", compoundSwitchBean.getNormalSwitchList().get(0));
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定第三个开关编辑按钮点击事件
     */
    public final void bindThreeSwitch3EditClick() {
        // Opens the key editor for entry 2, the third key of the three-key panel.
        RxView.clicks(binding.layoutThreeSwitch3Edit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("compound_switch_bean_normal", compoundSwitchBean.getNormalSwitchList().get(2));
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定第三个开关点击事件
     */
    private void bindThreeSwitch3Click() {
        // Toggles entry 2 of the three-key panel. The stored status is updated before the command
        // goes out, so a host push or status event that arrives later overwrites it with what the
        // device reports.
        RxView.clicks(binding.imageThree3Bg)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        int[] keyImage = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(2).getElectricIcon());
                        if (compoundSwitchBean.getNormalSwitchList().get(2).getStatus() == 0) {
                            binding.imageThree3Bg.setImageResource(R.drawable.bg_one_lamp_on);
                            binding.imageThree3Icon.setImageResource(keyImage[0]);
                            compoundSwitchBean.getNormalSwitchList().get(2).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(2).getZigBeePort());
                        } else {
                            binding.imageThree3Bg.setImageResource(R.drawable.bg_one_lamp_off);
                            binding.imageThree3Icon.setImageResource(keyImage[1]);
                            compoundSwitchBean.getNormalSwitchList().get(2).setStatus(0);

                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(2).getZigBeePort());
                        }
                    }
                });
    }

    /**
     * 绑定第一个开关编辑按钮点击事件
     */
    public final void bindThreeSwitch1EditClick() {
        // Opens the key editor for entry 0, the first key of the three-key panel.
        RxView.clicks(binding.layoutThreeSwitch1Edit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("compound_switch_bean_normal", compoundSwitchBean.getNormalSwitchList().get(0));
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定第二个开关点击事件
     */
    private void bindThreeSwitch2Click() {
        // Toggles entry 1 of the three-key panel. It redraws only this key's two views and leaves
        // the other keys as they are, unlike the event subscribers, which repaint the whole panel.
        RxView.clicks(binding.imageThree2Bg)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        int[] keyImage = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(1).getElectricIcon());
                        if (compoundSwitchBean.getNormalSwitchList().get(1).getStatus() == 0) {
                            binding.imageThree2Bg.setImageResource(R.drawable.bg_one_lamp_on);
                            binding.imageThree2Icon.setImageResource(keyImage[0]);
                            compoundSwitchBean.getNormalSwitchList().get(1).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(1).getZigBeePort());
                        } else {
                            binding.imageThree2Bg.setImageResource(R.drawable.bg_one_lamp_off);
                            binding.imageThree2Icon.setImageResource(keyImage[1]);
                            compoundSwitchBean.getNormalSwitchList().get(1).setStatus(0);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(1).getZigBeePort());
                        }
                    }
                });
    }

    /**
     * 绑定第一个开关点击事件
     */
    private void bindThreeSwitch1Click() {
        // Toggles entry 0 of the three-key panel. For example, status 0 becomes 1 with cosSetOn,
        // and the next tap turns 1 back into 0 with cosSetOff.
        RxView.clicks(binding.imageThree1Bg)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        int[] keyImage = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(0).getElectricIcon());
                        if (compoundSwitchBean.getNormalSwitchList().get(0).getStatus() == 0) {
                            binding.imageThree1Bg.setImageResource(R.drawable.bg_one_lamp_on);
                            binding.imageThree1Icon.setImageResource(keyImage[0]);
                            compoundSwitchBean.getNormalSwitchList().get(0).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(0).getZigBeePort());
                        } else {
                            binding.imageThree1Bg.setImageResource(R.drawable.bg_one_lamp_off);
                            binding.imageThree1Icon.setImageResource(keyImage[1]);
                            compoundSwitchBean.getNormalSwitchList().get(0).setStatus(0);

                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(0).getZigBeePort());
                        }
                    }
                });
    }

    /**
     * 绑定第二个开关编辑按钮点击事件
     */
    public final void bindTwoSwitch2EditClick() {
        // Opens the key editor for entry 1, the second key of the two-key panel.
        RxView.clicks(binding.layoutTwoSwitch2Edit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("compound_switch_bean_normal", compoundSwitchBean.getNormalSwitchList().get(1));
                        startActivity(intent);
                    }
                });
    }

    /**
     * 绑定第二个开关点击事件
     */
    private void bindTwoSwitch2Click() {
        // Toggles entry 1 of the two-key panel using the same on/off rule and command path as the
        // other keys.
        RxView.clicks(binding.imageTwo2Bg)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        int[] keyImage = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(1).getElectricIcon());
                        if (compoundSwitchBean.getNormalSwitchList().get(1).getStatus() == 0) {
                            binding.imageTwo2Bg.setImageResource(R.drawable.bg_one_lamp_on);
                            binding.imageTwo2Icon.setImageResource(keyImage[0]);
                            compoundSwitchBean.getNormalSwitchList().get(1).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(1).getZigBeePort());
                        } else {
                            binding.imageTwo2Bg.setImageResource(R.drawable.bg_one_lamp_off);
                            binding.imageTwo2Icon.setImageResource(keyImage[1]);
                            compoundSwitchBean.getNormalSwitchList().get(1).setStatus(0);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(1).getZigBeePort());
                        }
                    }
                });
    }

    /**
     * 绑定第一个开关点击事件
     */
    private void bindTwoSwitch1Click() {
        // Toggles entry 0 of the two-key panel. The command uses the device id and electric id
        // from electricBean and the port from the entry, so two keys of one device differ only in
        // the port.
        RxView.clicks(binding.imageTwo1Bg)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        int[] keyImage = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(0).getElectricIcon());
                        if (compoundSwitchBean.getNormalSwitchList().get(0).getStatus() == 0) {
                            binding.imageTwo1Bg.setImageResource(R.drawable.bg_one_lamp_on);
                            binding.imageTwo1Icon.setImageResource(keyImage[0]);
                            compoundSwitchBean.getNormalSwitchList().get(0).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(0).getZigBeePort());
                        } else {
                            binding.imageTwo1Bg.setImageResource(R.drawable.bg_one_lamp_off);
                            binding.imageTwo1Icon.setImageResource(keyImage[1]);
                            compoundSwitchBean.getNormalSwitchList().get(0).setStatus(0);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(0).getZigBeePort());
                        }
                    }
                });
    }

    /**
     * 绑定开关点击事件
     */
    private void bindOneSwitchClick() {
        // Toggles the single key of the one-key panel, using entry 0 for the icon pair, the status
        // and the port.
        RxView.clicks(binding.imageOneBg)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        int[] keyImage = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(0).getElectricIcon());
                        if (compoundSwitchBean.getNormalSwitchList().get(0).getStatus() == 0) {
                            binding.imageOneBg.setImageResource(R.drawable.bg_one_lamp_on);
                            binding.imageOneIcon.setImageResource(keyImage[0]);
                            compoundSwitchBean.getNormalSwitchList().get(0).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(0).getZigBeePort());
                        } else {
                            binding.imageOneBg.setImageResource(R.drawable.bg_one_lamp_off);
                            binding.imageOneIcon.setImageResource(keyImage[1]);
                            compoundSwitchBean.getNormalSwitchList().get(0).setStatus(0);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(0).getZigBeePort());
                        }
                    }
                });
    }

    /**
     * 绑定第四个开关点击事件
     */
    public final void bindFourSwitch4Click() {
        // Toggles entry 3 of the four-key panel. It can only fire while the four-key layout is
        // visible, which means the list holds four entries when index 3 is read.
        RxView.clicks(binding.imageFour4Bg)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        int[] keyImage = IconSourceUtil.getElectricKeyImage(compoundSwitchBean.getNormalSwitchList().get(3).getElectricIcon());
                        if (compoundSwitchBean.getNormalSwitchList().get(3).getStatus() == 0) {
                            binding.imageFour4Bg.setImageResource(R.drawable.bg_one_lamp_on);
                            binding.imageFour4Icon.setImageResource(keyImage[0]);
                            compoundSwitchBean.getNormalSwitchList().get(3).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOn(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(3).getZigBeePort());
                        } else {
                            binding.imageFour4Bg.setImageResource(R.drawable.bg_one_lamp_off);
                            binding.imageFour4Icon.setImageResource(keyImage[1]);
                            compoundSwitchBean.getNormalSwitchList().get(3).setStatus(0);
                            Message message = handler.obtainMessage();
                            message.what = CMD_MESSAGE_WHAT;
                            SendCmdToCloudUtil.getInstance().cosSetOff(electricBean.getDevid(), message,
                                    electricBean.getElectricId(), compoundSwitchBean.getNormalSwitchList().get(3).getZigBeePort());
                        }
                    }
                });
    }

    /**
     * 接收主机推送的电器状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean cmdBean) {
        // Only pushes whose bean status is the string "5" are handled here; pushes with any other
        // status pass through untouched.
        if (cmdBean.getStatus().equals("5")) {
            try {
                // The payload is JSON text. optString returns an empty string for a missing key,
                // so a push lacking bit, value, eid or devId reaches the checks below with empty
                // strings, not nulls.
                JSONObject jsonObject = new JSONObject(cmdBean.getData());
                String eid = jsonObject.optString("eid");
                String bit = jsonObject.optString("bit");
                String value = jsonObject.optString("value");
                String devId = jsonObject.optString("devId");

                // Both the electric id and the device id have to match this panel's device; pushes
                // for other devices stop here.
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    // Any matching push resets the failure flag to 0, even one without a value.
                    // This is how the push built in parseCmdResponse clears the flag.
                    electricBean.setIsFailed(Integer.parseInt("0"));

                    // An empty value means no key update, and the push built in parseCmdResponse
                    // carries neither bit nor value, so it stops here. For example, data with
                    // matching eid and devId, bit "2" and value "1" sets the port-2 key to status
                    // 1.
                    if (!TextUtils.isEmpty(value)) {
                        for (CompoundSwitchBean.NormalSwitch normalSwitchBean : compoundSwitchBean.getNormalSwitchList()) {
                            // bit is parsed only when a value is present. A non-numeric bit or
                            // value throws NumberFormatException, which the JSONException catch
                            // does not handle.
                            if (normalSwitchBean.getZigBeePort() == Integer.parseInt(bit)) {
                                normalSwitchBean.setStatus(Integer.parseInt(value));

                                // Redraws once, for the first key on that port, and then stops. A
                                // push whose bit matches no key changes only the failure flag.
                                refreshSwitchViews();
                                break;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A payload that is not valid JSON is logged, and the push is dropped without any
                // change.
                e.printStackTrace();
            }
        }
    }

    /**
     * 接收命令执行结果
     */
    public final void parseCmdResponse(String result) {
        // Parses the reply text. Status "1" means the command succeeded; any other status shows
        // msg as a short toast. Reply text that is not a JSON object is logged and dropped.
        try {
            JSONObject response = new JSONObject(result);
            String status = response.optString("status");
            String msg = response.optString("msg");
            if (status.equals("1")) {
                //命令执行成功
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        // Builds a HostPushBean shaped like a real status "5" push, with eid and
                        // devId but no bit or value. Posting it reaches every registered
                        // HostPushBean subscriber, including getHostPushBean here, which resets
                        // the flag through the same path a real push takes.
                        HostPushBean cmdBean = new HostPushBean();
                        cmdBean.setStatus("5");
                        //构造一条状态推送,用于重置电器的失败标记
                        JSONObject jsonObject = new JSONObject();
                        // getHostPushBean does not read this inner status key; it checks the bean
                        // status set just above.
                        jsonObject.put("status", 5);
                        jsonObject.put("eid", electricBean.getElectricId());
                        jsonObject.put("devId", electricBean.getDevid());
                        cmdBean.setData(jsonObject.toString());
                        // Posted from the main thread, so EventBus calls this fragment's MAIN-mode
                        // subscriber directly, before post returns.
                        EventBus.getDefault().post(cmdBean);
                    } catch (JSONException e) {
                        // Building the JSON object from these fields is the only thing here that
                        // can throw; the exception is logged and no push is sent.
                        e.printStackTrace();
                    }
                }
            } else {
                //命令执行失败
                showToastShort(msg);
            }
        } catch (JSONException e) {
            // Reached when the whole reply text is not a JSON object; no toast is shown in that
            // case.
            e.printStackTrace();
        }
    }

    @Override
    public View setLayoutView() {
        // This is where binding is set. The base class uses the returned root as the fragment's
        // view, and initView and initListener then read the binding's children.
        binding = FragmentCompoundSwitchNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops EventBus delivery when the view goes away, pairing with the register in initView.
        // Without this, the bus would keep calling into the views of a destroyed layout and would
        // keep a reference to this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 主线程消息处理器
     */
    public static class FragmentHandler extends Handler {
        /**
         * A weak reference, so that a queued reply does not keep a closed fragment in memory;
         * handleMessage checks it on every message.
         */
        public final WeakReference<CompoundSwitchNormalFragment> fragmentRef;

        /**
         * Takes the looper explicitly, and initView passes the main one, so messages are handled
         * on the UI thread.
         */
        public FragmentHandler(Looper looper, CompoundSwitchNormalFragment fragment) {
            super(looper);
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The reference is null once the fragment has been collected, and isAdded is false
            // once it is detached; in either case the reply is dropped without being parsed.
            CompoundSwitchNormalFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                switch (msg.what) {
                    // Expects msg.obj to hold the reply, and the text from its toString() goes to
                    // parseCmdResponse. A message with any other what value does nothing.
                    case CMD_MESSAGE_WHAT:
                        //接收下发命令返回的结果
                        fragment.parseCmdResponse(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
