/*
 * Screen that pages between two temporary password lists, in use and invalid, through a ViewPager2
 * linked to a TabLayout with custom tab views. initData builds the tab titles and reads the
 * family, room and device beans. initView hands those beans to the page adapter, and the add
 * button forwards them to DoorLockAddTempPasswordActivity. A page change callback recolors the
 * tabs so that the selected one is highlighted, and onDestroy detaches the mediator and
 * unregisters the callback.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.door_lock.DoorLockTempPasswordAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityDoorLockTempPasswordBinding;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.add.DoorLockAddTempPasswordActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DoorLockTempPasswordActivity extends BaseMvpActivity<DoorLockTempPasswordContract.View, DoorLockTempPasswordContract.Presenter> implements DoorLockTempPasswordContract.View {
    private ActivityDoorLockTempPasswordBinding binding;

    private TabLayoutMediator tabLayoutMediator;
    /**
     * Indexed by tab position, so the order here is the order of the tabs.
     */
    private String[] tabTitles;

    /**
     * These three beans are passed through unchanged from the starting intent, both to the page
     * adapter and to the add screen.
     */
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;

    @Override
    public DoorLockTempPasswordContract.View createView() {
        return this;
    }

    @Override
    public DoorLockTempPasswordContract.Presenter createPresenter() {
        return new DoorLockTempPasswordPresenter();
    }

    @Override
    public void initData() {
        // tabLayout数据
        tabTitles = new String[]{getString(R.string.in_use), getString(R.string.invalid)};

        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initToolBar() {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbarTitle.setText(getString(R.string.temp_password));
    }

    @Override
    public void initListener() {
        bindAddButton();
    }

    @Override
    public void initView() {
        // 去除ViewPager2滑动阴影
        View child = binding.viewPager.getChildAt(0);
        // Guards against the pager's first child not being its inner RecyclerView; over-scroll is
        // turned off only on a RecyclerView.
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // 设置Adapter
        binding.viewPager.setAdapter(new DoorLockTempPasswordAdapter(getSupportFragmentManager(), getLifecycle(), accountFamilyBean, roomBean, electricBean));

        // 添加PageChangeCallback
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // 设置TabLayoutMediator
        tabLayoutMediator = new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> {
            // The mediator calls this for each tab when attached; because createTabView indexes
            // tabTitles[position], the adapter must offer no more pages than tabTitles holds
            // (two).
            tab.setCustomView(createTabView(position));
        });

        // 绑定关系
        tabLayoutMediator.attach();
    }

    // ViewPager2滑动监听
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // Runs on each page change, whether from a swipe or from a tab tap routed through the
        // mediator, so the tab colors follow the current page.
        @Override
        public void onPageSelected(int position) {
            setTabSelectionStyle(position);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // TabLayoutMediator解绑注册
        if (tabLayoutMediator != null) {
            // Detaching here and unregistering below drop the two listeners set up in initView.
            tabLayoutMediator.detach();
        }

        // ViewPager2解绑注册
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityDoorLockTempPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 设置标签选择样式
     *
     * @param position 位置
     */
    private void setTabSelectionStyle(int position) {
        // Walks every tab and gives the highlight color only to the one at position, while the
        // others get the dim text color and a transparent indicator; e.g. position 1 highlights
        // the invalid tab and dims the in-use one. Each tab must have the custom view from
        // createTabView, since tv_item and tv_ind are looked up in it.
        for (int i = 0; i < binding.tab.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tab.getTabAt(i);
            //修改默认选择样式
            TextView tvItem = tab.getCustomView().findViewById(R.id.tv_item);
            TextView tvInd = tab.getCustomView().findViewById(R.id.tv_ind);
            if (tab.getPosition() == position) {
                tvItem.setTextColor(ContextCompat.getColor(this, R.color.color_0A84FF));
                tvInd.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0A84FF));
            } else {
                tvItem.setTextColor(ContextCompat.getColor(this, R.color.color_BCBCBE));
                tvInd.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            }
        }
    }

    /**
     * 绑定添加按钮
     */
    private void bindAddButton() {
        // 点击事件
        RxView.clicks(binding.toolbarSubtitle)
                // 防止快速点击
                .throttleFirst(1, TimeUnit.SECONDS)
                // 订阅事件
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The three beans are forwarded under the same extra keys that initData
                        // reads on this screen.
                        Intent intent = new Intent(DoorLockTempPasswordActivity.this, DoorLockAddTempPasswordActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 创建TabView
     *
     * @param position 位置
     * @return 结果
     */
    private View createTabView(int position) {
        // Inflated without a parent; the layout has to contain tv_item, which gets the title, and
        // tv_ind, which setTabSelectionStyle uses as the indicator.
        View view = LayoutInflater.from(this).inflate(R.layout.view_door_lock, null);
        TextView tv = view.findViewById(R.id.tv_item);
        tv.setText(tabTitles[position]);
        return view;
    }
}
