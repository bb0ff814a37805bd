/*
 * Shows a list of remote-control categories for custom learning and opens a learning screen for
 * the tapped one. initData fills the category list, initView hands that list to the adapter, and
 * initListener routes each tap to openCategory, which starts either the "other" learning page or
 * the learn-match tip page and forwards this screen's extras along with the chosen category.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_controller.CustomLearnTypeAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.calletor.solaiot.databinding.ActivityCustomLearnTypeBinding;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.learn_match.LearnMatchTipActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomLearnTypeActivity extends BaseActivity {

    public ActivityCustomLearnTypeBinding binding;
    public CustomLearnTypeAdapter adapter;                 //自学习类型适配器
    public List<WifiControllerCategoryBean> categories;    //自学习类型列表

    @Override
    public View setLayoutView() {
        binding = ActivityCustomLearnTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        // The adapter receives whatever categories holds now, so initData must already have run;
        // otherwise the adapter gets null.
        adapter = new CustomLearnTypeAdapter(R.layout.adapter_custom_learn_type, categories);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewCustomLearnType.setLayoutManager(layoutManager);
        binding.recyclerViewCustomLearnType.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Each entry pairs a display name with a category id; openCategory tests the id, and only
        // 999 leads to the "other" page.
        categories = new ArrayList<>();
        categories.add(new WifiControllerCategoryBean(getString(R.string.television), 2));
        categories.add(new WifiControllerCategoryBean(getString(R.string.air_conditioner), 5));
        categories.add(new WifiControllerCategoryBean(getString(R.string.electric_fan), 8));
        categories.add(new WifiControllerCategoryBean(getString(R.string.other), 999));
    }

    @Override
    public void initListener() {
        // This needs the adapter created in initView, so it must run after initView.
        adapter.setOnItemClickListener((adapter, view, position) -> openCategory(position));
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.custom_learn));
    }

    /**
     * @param position 所选遥控器种类在列表中的位置
     */
    private void openCategory(int position) {
        Intent intent;
        // 999 为“其他”种类，进入其他自学习页面
        if (categories.get(position).getCategoryId() == 999) {
            intent = new Intent(this, TestCustomLearnOtherActivity.class);
        } else {
            intent = new Intent(this, LearnMatchTipActivity.class);
        }
        // Copies every extra this activity was started with, so the next page gets the same
        // context.
        intent.putExtras(getIntent());
        // Added after the copy, so this key overrides any same-named incoming extra.
        intent.putExtra("wifi_controller_category_bean", categories.get(position));
        startActivity(intent);
    }

}
