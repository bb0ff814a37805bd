/*
 * Offers a fixed grid of remote-control categories and routes a tap either to the brand list of
 * that category or, for the custom-learn entry, to a separate custom-learn page. initData must
 * build the category list before initView hands it to the adapter. Each launched page also
 * receives every extra this page was started with.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_controller.WifiControllerCategoriesAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.calletor.solaiot.databinding.ActivityWifiControllerCategoriesBinding;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn.CustomLearnTypeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 带WIFI 遥控器品类界面
 */
public class WifiControllerCategoriesActivity extends BaseActivity {
    public ActivityWifiControllerCategoriesBinding binding;
    /**
     * Built in a fixed order: television 2, air conditioner 5, electric fan 8 and custom learn
     * 999. Row positions in the grid index this list directly.
     */
    public List<WifiControllerCategoryBean> categories;
    public WifiControllerCategoriesAdapter adapter;

    @Override
    public void initData() {
        categories = new ArrayList<>();
        categories.add(new WifiControllerCategoryBean(getString(R.string.television), 2));
        categories.add(new WifiControllerCategoryBean(getString(R.string.air_conditioner), 5));
        categories.add(new WifiControllerCategoryBean(getString(R.string.electric_fan), 8));
        // The id 999 is not a brand category; openCategory checks for it to send the user to the
        // custom-learn flow instead of a brand list.
        categories.add(new WifiControllerCategoryBean(getString(R.string.custom_learn), 999));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityWifiControllerCategoriesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_remote_control));
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //打开所选品类
                openCategory(position);
            }
        });
    }

    @Override
    public void initView() {
        adapter = new WifiControllerCategoriesAdapter(R.layout.adapter_wifi_controller_categories, categories);
        // A three-column grid, so the four entries fill one full row plus one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewCategoriesList.setAdapter(adapter);
        binding.recyclerViewCategoriesList.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {

    }

    /**
     * 打开品类
     */
    public final void openCategory(int position) {
        Intent intent;
        // The custom-learn entry goes to its own page without the category bean or the
        // custom-learn flag.
        if (categories.get(position).getCategoryId() == 999) {
            //自定义学习
            intent = new Intent(WifiControllerCategoriesActivity.this, CustomLearnTypeActivity.class);
        } else {
            //打开品牌列表页面
            intent = new Intent(WifiControllerCategoriesActivity.this, WifiControllerBrandsActivity.class);
            // Fixed to false so the brand page opens quick-match remote pages.
            intent.putExtra("wifi_controller_is_diy",false);
            intent.putExtra("wifi_controller_category_bean", categories.get(position));
        }
        // Incoming extras are added after the explicit ones, so an incoming key with the same name
        // replaces the value set above.
        intent.putExtras(getIntent());
        startActivity(intent);
    }
}
