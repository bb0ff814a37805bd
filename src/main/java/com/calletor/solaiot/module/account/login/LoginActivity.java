/*
 * Hosts the login screen: a ViewPager2 fed by LoginTypeAdapter, with a TabLayout whose tabs are
 * custom TextViews. TabLayoutMediator keeps tabs and pages in step. A page-change callback
 * enlarges and darkens the selected tab's text and resets the others. initData supplies the
 * titles, initView wires the pager and tabs, and onDestroy detaches the mediator and unregisters
 * the callback.
 */
package com.calletor.solaiot.module.account.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.LoginTypeAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityLoginBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class LoginActivity extends BaseActivity {

    public ActivityLoginBinding binding;

    public TabLayoutMediator tabLayoutMediator;

    public String[] tabTitles;

    @Override
    public void initPresenter() {

    }

    @Override
    public View createContentView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initView() {
        //去除viewPager2的过度滑动模式
        View childAt = binding.viewPager.getChildAt(0);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Turning off
        // that child's over-scroll removes the edge glow when swiping past the first or last page.
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        //设置适配器
        binding.viewPager.setAdapter(new LoginTypeAdapter(getSupportFragmentManager(), getLifecycle()));
        //注册页面改变回调
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        //设置TabLayoutMediator
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // 在此处自定义Tab样式
                TextView customTabView = new TextView(LoginActivity.this);
                // 设置tab的文本
                customTabView.setText(tabTitles[position]);
                // 设置Tab的样式，例如文本大小和颜色
                customTabView.setTextSize(16);
                // Every tab starts in the unselected look, 16sp in black_6. onPageSelected then
                // switches the current tab to 24sp in black.
                customTabView.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.black_6));
                tab.setCustomView(customTabView);
            }
        });
        tabLayoutMediator.attach();
    }

    @Override
    public void initData() {
        //数据初始化(标签)
        tabTitles = new String[]{getString(R.string.login_166), getString(R.string.account_0_10)};
    }

    @Override
    public void initListener() {

    }



    /**
     * 在onDestroy中解除TabLayoutMediator的关联
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        //移除页面监听器
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Restyles every tab, not just the old and new ones, so the looks stay consistent however many
     * pages exist. The cast to TextView holds because onConfigureTab gives each tab a TextView as
     * its custom view.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            //设置标签栏
            int tabCount=binding.tabLayout.getTabCount();
            for (int i=0;i<tabCount;i++){
                //获取标签
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                TextView customTextView =(TextView) tab.getCustomView();
                //设置选中状态的字体大小和颜色
                if (tab.getPosition() == position) {
                    customTextView.setTextSize(24);
                    customTextView.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.black));
                }else {
                    //设置未选中状态的字体大小和颜色
                    customTextView.setTextSize(16);
                    customTextView.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.black_6));
                }
            }

        }
    };
}
