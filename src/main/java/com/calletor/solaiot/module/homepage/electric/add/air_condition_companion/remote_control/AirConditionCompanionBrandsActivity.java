/*
 * Lets the user pick an air-conditioner brand from a list read from an assets JSON file, or skip
 * brands and go to custom learning. loadBrands fills the shared brands list, and the brand
 * adapter, search filter and side bar all index into that same sorted list. Typing in the search
 * box swaps the full list for a filtered one held in searchResults, and item clicks read from
 * whichever list is showing. Both exits forward this screen's own intent extras plus a category
 * bean, and picking a brand also sends the chosen brand bean.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_companion.remote_control;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ResourceUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_controller.WifiControllerBrandsAdapter;
import com.calletor.solaiot.adapter.wifi_controller.WifiControllerSearchBrandsAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerBrandBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionBrandsBinding;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_companion.remote_control.custom_learn.TestCustomLearnActivity;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_companion.remote_control.quick_match.TestAirConditionCompanionActivity;
import com.calletor.solaiot.utils.PinyinUtils;
import com.calletor.solaiot.utils.WifiControllerBrandPinyinComparator;
import com.calletor.solaiot.widget.WaveSideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择品牌界面<br/>
 */
public class AirConditionCompanionBrandsActivity extends BaseActivity {

    // activity_air_condition_companion_brands
    public ActivityAirConditionCompanionBrandsBinding binding;

    // 布局管理器
    public LinearLayoutManager layoutManager;

    // WifiControllerCategoryBean
    public WifiControllerCategoryBean category;

    // 线控器品牌拼音比较器
    public WifiControllerBrandPinyinComparator pinyinComparator;

    // 线控器品牌
    public List<WifiControllerBrandBean> brands;

    // WifiControllerBrandsAdapter
    public WifiControllerBrandsAdapter brandsAdapter;

    // 搜索结果
    public List<WifiControllerBrandBean> searchResults;

    // WifiControllerSearchBrandsAdapter
    public WifiControllerSearchBrandsAdapter searchAdapter;

    @Override
    public View setLayoutView() {
        // The binding is created here and used by every later setup method, so this must run
        // before initToolBar, initView and the listener setup.
        binding = ActivityAirConditionCompanionBrandsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        // 设置标题
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_brand));
    }

    @Override
    public void initData() {
        // Category id 5 drives which asset file loadBrands reads: it becomes
        // "wifi_controller_categories_5.txt". The same bean is passed on when a brand is picked.
        category = new WifiControllerCategoryBean(getString(R.string.air_conditioner), 5);
    }

    @Override
    public void initView() {
        // 线控器品牌拼音比较器
        pinyinComparator = new WifiControllerBrandPinyinComparator();
        // 布局管理器
        layoutManager = new LinearLayoutManager(this);
        // 品牌适配器
        brandsAdapter = new WifiControllerBrandsAdapter(R.layout.adapter_wifi_controller_brands);
        // 品牌列表
        binding.recyclerViewBrands.setLayoutManager(layoutManager);
        // brandsAdapter is the same object that setupSideBar and setupBrandClick use, so positions
        // in the adapter line up with indexes in brands once loadBrands has handed it that list.
        binding.recyclerViewBrands.setAdapter(brandsAdapter);

        // 搜索布局管理器
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(this);
        // A separate adapter and layout manager drive the search list, so the full list keeps its
        // scroll position while a search is showing.
        searchAdapter = new WifiControllerSearchBrandsAdapter(R.layout.adapter_wifi_controller_search_brands);
        binding.recyclerViewBrandsSearch.setLayoutManager(searchLayoutManager);
        binding.recyclerViewBrandsSearch.setAdapter(searchAdapter);
    }

    @Override
    public void initListener() {
        // 搜索
        setupSearch();

        // 清除
        setupClearButton();

        // SideBar
        setupSideBar();

        // 品牌点击
        setupBrandClick();

        // 搜索点击
        setupSearchClick();

        // 自定义遥控点击
        setupCustomLearnClick();
    }

    /**
     * Needs initData and initView to have run first, because it reads category and fills
     * brandsAdapter.
     */
    @Override
    public void loadData() {
        // 获取品牌数据
        loadBrands(category.getCategoryId());
    }

    /**
     * 设置搜索<br/>
     */
    private void setupSearch() {
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text brings back the full list, the custom-learn row and the side bar. It
                // also drops the results, so searchAdapter is handed null here.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.recyclerViewBrands.setVisibility(View.VISIBLE);
                    binding.layoutDiy.setVisibility(View.VISIBLE);
                    binding.sideBar.setVisibility(View.VISIBLE);
                    binding.recyclerViewBrandsSearch.setVisibility(View.GONE);
                    searchResults = null;
                } else {
                    binding.recyclerViewBrands.setVisibility(View.GONE);
                    binding.layoutDiy.setVisibility(View.GONE);
                    binding.sideBar.setVisibility(View.GONE);
                    binding.recyclerViewBrandsSearch.setVisibility(View.VISIBLE);
                    // A fresh list is built on every keystroke by case-insensitive substring match
                    // over all brands. For example, "AI" is lowered to "ai" and matches a brand
                    // name "Haier" because "haier" contains "ai".
                    searchResults = new ArrayList<>();
                    for (WifiControllerBrandBean brand : brands) {
                        if (brand.getBrandName().toLowerCase().contains(s.toString().toLowerCase())) {
                            searchResults.add(brand);
                        }
                    }
                }
                // Runs for both branches, so the search list always mirrors searchResults.
                // setupSearchClick depends on this when it indexes by position.
                searchAdapter.setList(searchResults);
            }
        });
    }

    /**
     * 清除<br/>
     */
    public final void setupClearButton() {
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty string, and that restores
                // the full list view.
                binding.editSearch.setText("");
            }
        });
    }

    /**
     * 设置SideBar<br/>
     */
    private void setupSideBar() {
        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Only the first character of the tapped index is used. A result of -1 means the
                // adapter found no brand for that letter, and then nothing scrolls.
                int positionForSection = brandsAdapter.getPositionForSection(index.charAt(0));
                if (positionForSection != -1) {
                    binding.recyclerViewBrands.scrollToPosition(positionForSection);
                    // scrollToPosition alone only brings the item into view. With offset 0, the
                    // first brand of the letter is pinned to the top of the list.
                    layoutManager.scrollToPositionWithOffset(positionForSection, 0);
                }
            }
        });
    }

    /**
     * 设置品牌点击<br/>
     */
    public final void setupBrandClick() {
        brandsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 选择品牌
                launchQuickMatch(brands.get(position));
            }
        });
    }

    /**
     * 设置搜索点击<br/>
     */
    public final void setupSearchClick() {
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 选择品牌
                launchQuickMatch(searchResults.get(position));
            }
        });
    }

    /**
     * 自定义遥控点击<br/>
     */
    public final void setupCustomLearnClick() {
        RxView.clicks(binding.layoutDiy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 跳转到下一个界面
                        Intent intent = new Intent(AirConditionCompanionBrandsActivity.this, TestCustomLearnActivity.class);
                        // All extras this screen received are copied forward before the category
                        // extra is added.
                        intent.putExtras(AirConditionCompanionBrandsActivity.this.getIntent());
                        // Unlike a brand pick, this sends a new category bean with the
                        // custom_learn label and id 999, in place of the air-conditioner category,
                        // and no brand bean.
                        WifiControllerCategoryBean categoryBean = new WifiControllerCategoryBean(getString(R.string.custom_learn), 999);
                        intent.putExtra("wifi_controller_category_bean", categoryBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 从json文件中读取线控器的品牌<br/>
     */
    public final void loadBrands(int categoryId) {
        try {
            // The asset name is built from the category id, for example 5 gives
            // "wifi_controller_categories_5.txt". Each array item is expected to be an object with
            // brand_name and brand_id.
            String json = ResourceUtils.readAssets2String("wifi_controller_categories_" + categoryId + ".txt");
            // brands is replaced before parsing. If the JSON fails, it is left empty or partly
            // filled and the adapter keeps its earlier content, because setList is never reached.
            brands = new ArrayList<>();
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                WifiControllerBrandBean bean = new WifiControllerBrandBean();
                // optString gives an empty string, not an exception, when a key is missing.
                bean.setBrandName(obj.optString("brand_name"));
                bean.setBrandId(obj.optString("brand_id"));
                brands.add(bean);
            }
            for (WifiControllerBrandBean brand : brands) {
                String doubleLetter = PinyinUtils.getPinYin(brand.getBrandName());
                // Only the first character of the pinyin, upper-cased, is kept as the brand's
                // index letter. A name whose pinyin starts with "g" is stored as "G".
                String letter = doubleLetter.substring(0, 1).toUpperCase();
                brand.setLetters(letter);
            }
            // 排序
            Collections.sort(brands, pinyinComparator);
            // 添加适配器
            brandsAdapter.setList(brands);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择品牌后，进入线控器配对界面<br/>
     */
    public final void launchQuickMatch(WifiControllerBrandBean brandBean) {
        Intent intent = new Intent(this, TestAirConditionCompanionActivity.class);
        // Forwards every incoming extra, then adds the category and the chosen brand under the
        // keys that the next screen reads.
        intent.putExtras(getIntent());
        intent.putExtra("wifi_controller_category_bean", category);
        intent.putExtra("wifi_controller_brand_bean", brandBean);
        startActivity(intent);
    }
}
