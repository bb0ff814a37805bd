/*
 * Shows the brands of one remote-control category as a pinyin-sorted list with a letter side bar,
 * plus a filtered list for text search, and opens the matching remote page when a brand is tapped.
 * The category bean and the custom-learn flag come from the launching intent, and the category id
 * selects both the asset file of brands and the target page. initView must create the adapters and
 * layout manager before initListener and loadData use them. Both lists feed openControlPage, which
 * forwards every incoming extra together with the chosen brand.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control;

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
import com.calletor.solaiot.databinding.ActivityWifiControllerBrandsBinding;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn.TestCustomLearnAirConditionerStep1Activity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn.TestCustomLearnElectricFanActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn.TestCustomLearnTelevisionActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.quick_match.TestAirConditionerActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.quick_match.TestElectricFanActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.quick_match.TestTelevisionActivity;
import com.calletor.solaiot.utils.PinyinUtils;
import com.calletor.solaiot.utils.WifiControllerBrandPinyinComparator;
import com.calletor.solaiot.widget.WaveSideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌列表
 */
public class WifiControllerBrandsActivity extends BaseActivity {
    public ActivityWifiControllerBrandsBinding binding;
    /**
     * Read from the launching intent; its category id names the brand asset file and picks the
     * target page in openControlPage, so it must be set before loadData runs.
     */
    public WifiControllerCategoryBean categoryBean;
    public WifiControllerBrandsAdapter brandsAdapter;
    /**
     * Sorted in place before it is handed to brandsAdapter, so an index in this list is the same
     * as a row position in the brand list.
     */
    public List<WifiControllerBrandBean> brandList;
    /**
     * Belongs to the full brand list only; the side bar scrolls through it to align a letter
     * section at the top.
     */
    public LinearLayoutManager layoutManager;
    public WifiControllerSearchBrandsAdapter searchAdapter;
    /**
     * True picks the custom-learn pages and false picks the quick-match pages; it defaults to
     * false when the extra is absent.
     */
    public boolean isDiy;

    @Override
    public void initData() {
        //获取品类信息
        Intent intent = getIntent();
        categoryBean = intent.getParcelableExtra("wifi_controller_category_bean");
        isDiy = intent.getBooleanExtra("wifi_controller_is_diy",false);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityWifiControllerBrandsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_brand));
    }

    /**
     * Every listener here attaches to adapters or views built in initView, so initView has to run
     * first or these calls hit null.
     */
    @Override
    public void initListener() {
        setupSearch();
        setupCancel();
        setupSideBar();
        setupBrandClick();
        setupSearchClick();
    }

    private void setupSearchClick() {
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions come from the search adapter, which was given this same list, so the
                // index maps straight to the tapped brand.
                WifiControllerBrandBean brandBean = searchBrandList.get(position);
                openControlPage(brandBean);
            }
        });
    }

    /**
     * 打开遥控器页面
     * @param brandBean 品牌信息
     */
    private void openControlPage(WifiControllerBrandBean brandBean) {
        //判断是什么品类
        Intent intent=null;
        // Only ids 2, 5 and 8 build an intent; for any other id the intent stays null and a tap
        // does nothing.
        switch (categoryBean.getCategoryId()) {
            case 2:
                //电视
                if(isDiy){
                    intent=new Intent(WifiControllerBrandsActivity.this,TestCustomLearnTelevisionActivity.class);
                }else{
                    //快速配对
                    intent=new Intent(WifiControllerBrandsActivity.this,TestTelevisionActivity.class);
                }
                break;
            case 5:
                //空调
                if(isDiy){
                    intent=new Intent(WifiControllerBrandsActivity.this,TestCustomLearnAirConditionerStep1Activity.class);
                }else{
                    //快速配对
                    intent=new Intent(WifiControllerBrandsActivity.this,TestAirConditionerActivity.class);
                }

                break;
            case 8:
                //风扇
                if(isDiy){
                    intent=new Intent(WifiControllerBrandsActivity.this,TestCustomLearnElectricFanActivity.class);
                }else{
                    //快速配对
                    intent=new Intent(WifiControllerBrandsActivity.this,TestElectricFanActivity.class);
                }

                break;
        }

        if(intent!=null){
            // Copies every extra this page received, including the category bean and the
            // custom-learn flag, so the remote page gets the same context plus the brand.
            intent.putExtras(getIntent());
            intent.putExtra("wifi_controller_brand_bean", brandBean);
            startActivity(intent);
        }


    }

    private void setupCancel() {
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清空搜索信息
                binding.editSearch.setText("");
            }
        });
    }

    /**
     * Null while the search box is empty and rebuilt as a new list on each edit, so it always
     * matches what the search adapter shows.
     */
    public List<WifiControllerBrandBean> searchBrandList;

    /**
     * 设置搜索监听
     */
    private void setupSearch() {
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text restores the full list and side bar. Any other text hides them and
                // shows only the matches.
                if (TextUtils.isEmpty(editable.toString())) {
                    binding.recyclerViewBrands.setVisibility(View.VISIBLE);
                    //显示右侧边栏
                    binding.sideBar.setVisibility(View.VISIBLE);

                    binding.recyclerViewBrandsSearch.setVisibility(View.GONE);
                    searchBrandList=null;
                } else {
                    //隐藏右侧边栏
                    binding.recyclerViewBrands.setVisibility(View.GONE);
                    binding.sideBar.setVisibility(View.GONE);
                    //显示搜索列表
                    binding.recyclerViewBrandsSearch.setVisibility(View.VISIBLE);
                    searchBrandList=new ArrayList<>();
                    //根据搜索内容筛选数据
                    for (WifiControllerBrandBean brandBean: brandList) {
                        // Case-insensitive substring match over the full brand list. For example,
                        // typing "so" matches a brand named "Sony", and the results keep the
                        // pinyin order.
                        if(brandBean.getBrandName().toLowerCase().contains(editable.toString().toLowerCase())){
                            searchBrandList.add(brandBean);
                        }
                    }
                }
                //刷新数据
                searchAdapter.setList(searchBrandList);
            }
        });
    }

    /**
     * 设置右侧边栏
     */
    private void setupSideBar() {
        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Maps the tapped letter to the first row whose brand starts with it; -1 means no
                // brand has that letter, and the list does not move.
                int section = brandsAdapter.getPositionForSection(index.charAt(0));
                if (section != -1) {
                    binding.recyclerViewBrands.scrollToPosition(section);
                    // An offset of 0 puts the section's first row at the top edge, which
                    // scrollToPosition alone does not ensure.
                    layoutManager.scrollToPositionWithOffset(section, 0);
                }
            }
        });
    }


    private void setupBrandClick(){
        // brandList holds the same sorted order that was given to brandsAdapter, so the tapped
        // position selects the shown brand.
        brandsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //处理点击
                WifiControllerBrandBean brandBean = brandList.get(position);
                openControlPage(brandBean);
            }
        });
    }

    public WifiControllerBrandPinyinComparator pinyinComparator;

    @Override
    public void initView() {
        //初始化列表
        pinyinComparator = new WifiControllerBrandPinyinComparator();
        // Kept in the field because the side bar needs it later to scroll the brand list.
        layoutManager = new LinearLayoutManager(this);
        //品牌列表
        brandsAdapter = new WifiControllerBrandsAdapter(R.layout.adapter_wifi_controller_brands);
        binding.recyclerViewBrands.setLayoutManager(layoutManager);
        binding.recyclerViewBrands.setAdapter(brandsAdapter);
        //搜索列表
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // The search list gets its own local layout manager, which shadows the field, so side-bar
        // scrolling affects only the brand list.
        searchAdapter = new WifiControllerSearchBrandsAdapter(R.layout.adapter_wifi_controller_search_brands);
        binding.recyclerViewBrandsSearch.setLayoutManager(layoutManager);
        binding.recyclerViewBrandsSearch.setAdapter(searchAdapter);
    }

    @Override
    public void loadData() {
        // Needs categoryBean from initData and the adapter and comparator from initView.
        loadBrands(categoryBean.getCategoryId());

    }

    /**
     * 设置品牌数据
     *
     * @param categoryId 品类id
     */
    private void loadBrands(int categoryId) {
        try {
            // The asset name is built from the category id; for id 5 it reads
            // wifi_controller_categories_5.txt, which must hold a JSON array of brand objects.
            String data = ResourceUtils.readAssets2String("wifi_controller_categories_" + categoryId + ".txt");
            // Created before parsing, so if the JSON fails to parse the list stays empty, the
            // adapter is not updated and search finds nothing.
            brandList = new ArrayList<>();
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                WifiControllerBrandBean brandBean = new WifiControllerBrandBean();
                // optString gives an empty string instead of throwing when a brand has no
                // brand_name or brand_id.
                brandBean.setBrandName(jsonObject.optString("brand_name"));
                brandBean.setBrandId(jsonObject.optString("brand_id"));
                brandList.add(brandBean);
            }
            // Stores the upper-cased first pinyin letter of each brand name. The comparator sorts
            // on it and the side bar groups sections by it.
            for (WifiControllerBrandBean brandBean : brandList) {
                //只获取拼音首字母的字符串
                brandBean.setLetters(PinyinUtils.getPinYin(brandBean.getBrandName()).substring(0, 1).toUpperCase());
            }
            // 根据拼音排序
            Collections.sort(brandList, pinyinComparator);
            //刷新数据
            brandsAdapter.setList(brandList);
        } catch (JSONException e) {
            // Only parse errors are caught. The page then shows an empty brand list.
            e.printStackTrace();
        }
    }


}
