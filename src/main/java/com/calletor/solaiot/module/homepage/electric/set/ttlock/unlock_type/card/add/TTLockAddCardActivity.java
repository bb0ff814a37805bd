/*
 * Screen for adding a lock card, offering three validity modes (permanent, limited time, loop) as
 * tabs over a ViewPager2. initData reads the account family, room, electric and lock detail
 * parcelables from the Intent and builds the tab titles. setupViewPager then passes those beans to
 * TTLockAddCardTypeAdapter and links the pager to the TabLayout with custom tab views. Page
 * changes recolor the tabs through a registered callback, and onDestroy detaches the mediator and
 * unregisters that callback.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockAddCardTypeAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockAddCardBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 添加卡页面
 */
public class TTLockAddCardActivity extends BaseActivity {

    public ActivityTtlockAddCardBinding binding;

    /**
     * Indexed by tab position in createTabView, so the adapter must expose no more pages than its
     * three entries.
     */
    public String[] tabTitles;

    //页面滑动
    public final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // The custom tab views have their own text and indicator views, so the selection styling
        // is applied by hand on every page change.
        @Override
        public void onPageSelected(int position) {
            //设置viewPager滑动事件,回调时,接受当前viewPager所在的位置
            //设置tab样式
            updateTabStyles(position);
        }
    };

    //连接viewPager2和tabLayout
    public TabLayoutMediator tabMediator;

    //门锁bean
    public TTLockDetailBean ttlockDetailBean;
    public RoomBean roomBean;
    public AccountFamilyBean accountFamilyBean;
    public ElectricBean electricBean;


    @Override
    public View setLayoutView() {
        binding = ActivityTtlockAddCardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_lock_card));
    }

    @Override
    public void initData() {
        tabTitles = new String[]{getString(R.string.lock_password_permanent), getString(R.string.lock_password_limited_time), getString(R.string.lock_password_loop)};

        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttlockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initView() {
        //设置viewPager2
        setupViewPager();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    /**
     * This needs tabTitles and the four beans already filled by initData, since both the adapter
     * and createTabView read them.
     */
    public final void setupViewPager() {
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child, and turning
        // off its overscroll removes the edge glow when swiping past the first or last page.
        View childAt = binding.viewPager.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        binding.viewPager.setAdapter(new TTLockAddCardTypeAdapter(getSupportFragmentManager(), getLifecycle(), accountFamilyBean, roomBean, electricBean, ttlockDetailBean));
        //注册
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);

        // 连接tabLayout和viewPager2
        tabMediator = new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> {
            tab.setCustomView(createTabView(position));
        });
        // attach() creates one tab per adapter page and calls the lambda for each, so every tab
        // ends up with a custom view holding tv_item and tv_ind.
        tabMediator.attach();
    }

    /**
     * 创建 自定义Tab布局View
     *
     * @param position 当前位置
     * @return 自定义tab布局
     */
    private View createTabView(final int position) {
        //实例化布局
        View createView = LayoutInflater.from(this).inflate(R.layout.view_door_lock, null);
        //当前tab
        TextView tabView = createView.findViewById(R.id.tv_item);
        // 设置标题
        tabView.setText(tabTitles[position]);
        return createView;
    }

    /**
     * 更新tab的文字颜色和指示器颜色
     *
     * @param position 选中的位置
     */
    private void updateTabStyles(int position) {
        //tabLayout数量
        int itemCount = binding.tab.getTabCount();
        for (int i = 0; i < itemCount; i++) {
            //当前tab
            TabLayout.Tab tabView = binding.tab.getTabAt(i);
            // getCustomView() is assumed non-null here, which holds for tabs created by the
            // mediator in setupViewPager.
            TextView textView = tabView.getCustomView().findViewById(R.id.tv_item);
            TextView textViewInd = tabView.getCustomView().findViewById(R.id.tv_ind);
            // For example, selecting position 1 colors tab 1's text and indicator blue
            // (color_0A84FF), while tabs 0 and 2 get grey text (color_BCBCBE) and a transparent
            // indicator.
            if (tabView.getPosition() == position) {
                // 选中状态下的文本颜色
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_0A84FF));
                textViewInd.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0A84FF));
            } else {
                // 未选中状态下的文本颜色
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_BCBCBE));
                textViewInd.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除关联
        if (tabMediator != null) {
            // Detaching removes the mediator's listeners from the pager and the tab layout, and
            // the callback registered in setupViewPager is released on the next line.
            tabMediator.detach();
        }
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
    }
}
