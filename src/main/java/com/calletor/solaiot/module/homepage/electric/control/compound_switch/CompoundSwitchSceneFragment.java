/*
 * Shows the scenes bound to each key of a compound switch and opens a key-setting screen when a
 * key's edit area is tapped. getInstance packs the family, room, appliance and compound switch
 * beans into the arguments, initData reads them back, and initView draws one of five layouts
 * chosen by the size of the scene list. Each edit click sends the first three beans plus the scene
 * at a fixed list index to CompoundSwitchKeysSetActivity. Two EventBus handlers either replace the
 * compound switch bean or patch one scene's name and icon, and both redraw the views; the
 * subscription runs from initView until onDestroyView.
 */
package com.calletor.solaiot.module.homepage.electric.control.compound_switch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.CompoundSwitchBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.FragmentCompoundSwitchSceneBinding;
import com.calletor.solaiot.module.homepage.electric.set.compound_switch.CompoundSwitchKeysSetActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 复合开关-全部场景
 */
public class CompoundSwitchSceneFragment extends BaseFragment {

    /**
     * Read from the arguments in initData; this and the next two beans are passed unchanged into
     * every edit intent.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Its scene list picks the visible layout and supplies the scene for each edit click.
     * compoundSwitchStatus replaces it, and modifyPositionAndIcon changes its entries in place.
     */
    public CompoundSwitchBean compoundSwitchBean;

    /**
     * Created in setLayoutView; all view access in this class goes through it, so it must exist
     * before initView or initListener touch any view.
     */
    public FragmentCompoundSwitchSceneBinding binding;

    /**
     * The argument keys used here must match the keys read in initData; a key that differs leaves
     * the matching field null. The beans go in as Parcelables, so they are stored with the
     * fragment's arguments.
     */
    public static CompoundSwitchSceneFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, CompoundSwitchBean compoundSwitchBean) {
        CompoundSwitchSceneFragment instance = new CompoundSwitchSceneFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("account_family_bean", accountFamilyBean);
        arguments.putParcelable("room_bean", roomBean);
        arguments.putParcelable("electric_bean", electricBean);
        arguments.putParcelable("compound_switch_bean", compoundSwitchBean);
        instance.setArguments(arguments);

        return instance;
    }

    @Override
    public View setLayoutView() {
        // Inflated with the fragment's own layout inflater and no parent; the root is returned as
        // this fragment's view.
        binding = FragmentCompoundSwitchSceneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // With no arguments the four beans stay null, and refreshSceneViews needs
        // compoundSwitchBean to be set before it reads the scene list.
        if (arguments != null) {
            accountFamilyBean = arguments.getParcelable("account_family_bean");
            roomBean = arguments.getParcelable("room_bean");
            electricBean = arguments.getParcelable("electric_bean");
            compoundSwitchBean = arguments.getParcelable("compound_switch_bean");
        }
    }

    @Override
    public void initView() {
        // Registered before the first draw so that updates posted from then on reach the two
        // @Subscribe handlers; the unregister call in onDestroyView is the other half of this
        // pairing.
        EventBus.getDefault().register(this);
        refreshSceneViews();
    }

    /**
     * Nothing is fetched here; what the screen shows comes only from the arguments and the
     * EventBus events.
     */
    @Override
    public void loadData() {

    }

    /**
     * 编辑按钮点击
     */
    @Override
    public void initListener() {
        // All ten edit areas are bound whatever the scene count is, but only the ones in the
        // visible layout can be tapped, because the other layouts are GONE.
        bindOneSwitchClick();
        bindTwoSwitch1Click();
        bindTwoSwitch2Click();
        bindThreeSwitch1Click();
        bindThreeSwitch2Click();
        bindThreeSwitch3Click();
        bindFourSwitch1Click();
        bindFourSwitch2Click();
        bindFourSwitch3Click();
        bindFourSwitch4Click();
    }

    /**
     * 刷新界面
     */
    private void refreshSceneViews() {
        // For sizes 0 to 4 exactly one of the five containers is made visible and the rest are
        // hidden. A list of more than four matches no branch, so the visibility and texts from the
        // last call stay as they were. Example: a list of 3 shows layoutThreeScene, puts entries
        // 0, 1 and 2 into tvThree1Name to tvThree3Name as sub-appliance names, and into
        // tvThreeSceneOne to tvThreeSceneThree as scene names.
        if (compoundSwitchBean.getSightSwitchList().isEmpty()) {
            //空
            binding.layoutEmpty.layout.setVisibility(View.VISIBLE);
            binding.layoutOneScene.setVisibility(View.GONE);
            binding.layoutTwoScene.setVisibility(View.GONE);
            binding.layoutThreeScene.setVisibility(View.GONE);
            binding.layoutFourScene.setVisibility(View.GONE);

        } else if (compoundSwitchBean.getSightSwitchList().size() == 1) {
            //一个场景
            binding.layoutEmpty.layout.setVisibility(View.GONE);
            binding.layoutOneScene.setVisibility(View.VISIBLE);
            binding.layoutTwoScene.setVisibility(View.GONE);
            binding.layoutThreeScene.setVisibility(View.GONE);
            binding.layoutFourScene.setVisibility(View.GONE);

            // For each key, the name row shows the sub-appliance name and the scene row shows the
            // scene name, both taken from the same list entry.
            binding.tvOneName.setText(compoundSwitchBean.getSightSwitchList().get(0).getSubElectricName());
            binding.tvOneScene.setText(compoundSwitchBean.getSightSwitchList().get(0).getSightName());
        } else if (compoundSwitchBean.getSightSwitchList().size() == 2) {
            //两个场景开
            binding.layoutEmpty.layout.setVisibility(View.GONE);
            binding.layoutOneScene.setVisibility(View.GONE);
            binding.layoutTwoScene.setVisibility(View.VISIBLE);
            binding.layoutThreeScene.setVisibility(View.GONE);
            binding.layoutFourScene.setVisibility(View.GONE);

            binding.tvTwo1Name.setText(compoundSwitchBean.getSightSwitchList().get(0).getSubElectricName());
            binding.tvTwo2Name.setText(compoundSwitchBean.getSightSwitchList().get(1).getSubElectricName());

            binding.tvTwoSceneOne.setText(compoundSwitchBean.getSightSwitchList().get(0).getSightName());
            binding.tvTwoSceneTwo.setText(compoundSwitchBean.getSightSwitchList().get(1).getSightName());
        } else if (compoundSwitchBean.getSightSwitchList().size() == 3) {
            //三个场景开
            binding.layoutEmpty.layout.setVisibility(View.GONE);
            binding.layoutOneScene.setVisibility(View.GONE);
            binding.layoutTwoScene.setVisibility(View.GONE);
            binding.layoutThreeScene.setVisibility(View.VISIBLE);
            binding.layoutFourScene.setVisibility(View.GONE);

            binding.tvThree1Name.setText(compoundSwitchBean.getSightSwitchList().get(0).getSubElectricName());
            binding.tvThree2Name.setText(compoundSwitchBean.getSightSwitchList().get(1).getSubElectricName());
            binding.tvThree3Name.setText(compoundSwitchBean.getSightSwitchList().get(2).getSubElectricName());

            binding.tvThreeSceneOne.setText(compoundSwitchBean.getSightSwitchList().get(0).getSightName());
            binding.tvThreeSceneTwo.setText(compoundSwitchBean.getSightSwitchList().get(1).getSightName());
            binding.tvThreeSceneThree.setText(compoundSwitchBean.getSightSwitchList().get(2).getSightName());
        } else if (compoundSwitchBean.getSightSwitchList().size() == 4) {
            //四个场景开
            binding.layoutEmpty.layout.setVisibility(View.GONE);
            binding.layoutOneScene.setVisibility(View.GONE);
            binding.layoutTwoScene.setVisibility(View.GONE);
            binding.layoutThreeScene.setVisibility(View.GONE);
            binding.layoutFourScene.setVisibility(View.VISIBLE);

            binding.tvFour1Name.setText(compoundSwitchBean.getSightSwitchList().get(0).getSubElectricName());
            binding.tvFour2Name.setText(compoundSwitchBean.getSightSwitchList().get(1).getSubElectricName());
            binding.tvFour3Name.setText(compoundSwitchBean.getSightSwitchList().get(2).getSubElectricName());
            binding.tvFour4Name.setText(compoundSwitchBean.getSightSwitchList().get(3).getSubElectricName());

            binding.tvFourSceneOne.setText(compoundSwitchBean.getSightSwitchList().get(0).getSightName());
            binding.tvFourSceneTwo.setText(compoundSwitchBean.getSightSwitchList().get(1).getSightName());
            binding.tvFourSceneThree.setText(compoundSwitchBean.getSightSwitchList().get(2).getSightName());
            binding.tvFourSceneFour.setText(compoundSwitchBean.getSightSwitchList().get(3).getSightName());
        }
    }

    /**
     * 一个场景
     */
    private void bindOneSwitchClick() {
        // throttleFirst lets the first click through and drops any further clicks for one second,
        // so a quick double tap opens only one settings screen. The one-key layout always edits
        // entry 0.
        RxView.clicks(binding.layoutOneSwitchEdit)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // getContext is read when the click arrives. The three shared beans use the same
                // keys as the arguments, and the chosen scene goes under its own key.
                Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                // The scene is read from the list as it stands at click time, so a list replaced
                // by compoundSwitchStatus is used here at once.
                intent.putExtra("compound_switch_bean_scene", compoundSwitchBean.getSightSwitchList().get(0));
                startActivity(intent);
            }
        });
    }

    /**
     * 两个场景-1
     */
    private void bindTwoSwitch1Click() {
        // First key of the two-key layout; it edits list entry 0.
        RxView.clicks(binding.layoutTwoSwitch1Edit)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("compound_switch_bean_scene", compoundSwitchBean.getSightSwitchList().get(0));
                startActivity(intent);
            }
        });
    }

    /**
     * 两个场景-2
     */
    private void bindTwoSwitch2Click() {
        // Second key of the two-key layout; it edits list entry 1.
        RxView.clicks(binding.layoutTwoSwitch2Edit)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("compound_switch_bean_scene", compoundSwitchBean.getSightSwitchList().get(1));
                startActivity(intent);
            }
        });
    }

    /**
     * 三个场景-1
     */
    private void bindThreeSwitch1Click() {
        // First key of the three-key layout; it edits list entry 0.
        RxView.clicks(binding.layoutThreeSwitch1Edit)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("compound_switch_bean_scene", compoundSwitchBean.getSightSwitchList().get(0));
                startActivity(intent);
            }
        });
    }

    /**
     * 三个场景-2
     */
    private void bindThreeSwitch2Click() {
        // Second key of the three-key layout; it edits list entry 1.
        RxView.clicks(binding.layoutThreeSwitch2Edit)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("compound_switch_bean_scene", compoundSwitchBean.getSightSwitchList().get(1));
                startActivity(intent);
            }
        });
    }

    /**
     * 三个场景-3
     */
    private void bindThreeSwitch3Click() {
        // Third key of the three-key layout; it edits list entry 2, which exists whenever this
        // layout is shown.
        RxView.clicks(binding.layoutThreeSwitch3Edit)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("compound_switch_bean_scene", compoundSwitchBean.getSightSwitchList().get(2));
                startActivity(intent);
            }
        });
    }

    /**
     * 四个场景-1
     */
    private void bindFourSwitch1Click() {
        // First key of the four-key layout; it edits list entry 0.
        RxView.clicks(binding.layoutFourSwitch1Edit)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("compound_switch_bean_scene", compoundSwitchBean.getSightSwitchList().get(0));
                startActivity(intent);
            }
        });
    }

    /**
     * 四个场景-2
     */
    private void bindFourSwitch2Click() {
        // Second key of the four-key layout; it edits list entry 1.
        RxView.clicks(binding.layoutFourSwitch2Edit)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("compound_switch_bean_scene", compoundSwitchBean.getSightSwitchList().get(1));
                startActivity(intent);
            }
        });
    }

    /**
     * 四个场景-3
     */
    private void bindFourSwitch3Click() {
        // Third key of the four-key layout; it edits list entry 2.
        RxView.clicks(binding.layoutFourSwitch3Edit)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("compound_switch_bean_scene", compoundSwitchBean.getSightSwitchList().get(2));
                startActivity(intent);
            }
        });
    }

    /**
     * 四个场景-4
     */
    private void bindFourSwitch4Click() {
        // Fourth key of the four-key layout; it edits list entry 3, the highest index any binder
        // reads.
        RxView.clicks(binding.layoutFourSwitch4Edit)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), CompoundSwitchKeysSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("compound_switch_bean_scene", compoundSwitchBean.getSightSwitchList().get(3));
                startActivity(intent);
            }
        });
    }

    /**
     * 复合开关的场景更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compoundSwitchStatus(CompoundSwitchBean compoundSwitchBean) {
        // Delivered on the main thread, so the views can be changed directly. The new bean
        // replaces the stored one outright, so the redraw and later edit clicks use the new scene
        // list, whose size may select a different layout.
        this.compoundSwitchBean = compoundSwitchBean;
        refreshSceneViews();
    }

    /**
     * 更新电器名称和图标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPositionAndIcon(ElectricStatusBean electricStatusBean) {
        // Only the first scene whose status id matches gets the new name and icon, and the loop
        // then stops. When nothing matches, no entry changes, but the views are still redrawn from
        // the current list. Example: if entry 1 matches, it takes the event's sub-appliance name,
        // and the redraw shows that name on the second key's row.
        for (CompoundSwitchBean.SightSwitch sightSwitch : compoundSwitchBean.getSightSwitchList()) {
            if (sightSwitch.getAppElectricStatusId() == electricStatusBean.getAppElectricStatusId()) {
                sightSwitch.setSubElectricName(electricStatusBean.getSubElectricName());
                sightSwitch.setElectricIcon(electricStatusBean.getElectricIcon());
                break;
            }
        }
        // The redraw is needed because the name was changed inside the bean, which the text views
        // do not observe on their own.
        refreshSceneViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view so that events stop redrawing through the binding
        // once its views are destroyed. This matches the register call in initView, so each view
        // lifetime has one registration.
        EventBus.getDefault().unregister(this);
    }
}
