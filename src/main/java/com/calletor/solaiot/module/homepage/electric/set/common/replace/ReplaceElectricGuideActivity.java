/*
 * Shows a guide image chosen by the appliance's type and, when next is pressed, opens
 * ReplaceElectricActivity with the same bean. The bean comes from the "electric_bean" extra in
 * initData and is read again by showGuideImage from initView, so initData has to run first. This
 * screen sends no cloud commands itself, and loadData is empty.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.replace;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityReplaceElectricGuideBinding;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ReplaceElectricGuideActivity extends BaseActivity {

  public ElectricBean electricBean;
  public ActivityReplaceElectricGuideBinding binding;

  public static void openActivity(Context context, ElectricBean electricBean) {
    Intent intent = new Intent(context, ReplaceElectricGuideActivity.class);
    intent.putExtra("electric_bean", electricBean);
    context.startActivity(intent);
  }

  @Override
  public void initData() {
    electricBean = getIntent().getParcelableExtra("electric_bean");
  }

  @Override
  public void initListener() {
    // Clicks are throttled to one per second; this screen stays open underneath, so back from the
    // replace screen returns here.
    RxView.clicks(binding.btnNext)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            ReplaceElectricActivity.openActivity(ReplaceElectricGuideActivity.this, electricBean);
          }
        });
  }

  @Override
  public void initToolBar() {
    binding.title.toolbar.setNavigationOnClickListener(view -> finish());
    binding.title.toolbarTitle.setText(getString(R.string.reset_device));
  }

  @Override
  public void initView() {
    showGuideImage();
  }

  @Override
  public void loadData() {

  }

  @Override
  public View setLayoutView() {
    binding = ActivityReplaceElectricGuideBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  private void showGuideImage() {
    // Glide loads the image that IconSourceUtil picks for the appliance's electric type, with the
    // request tied to this activity's lifecycle.
    Glide.with(this)
        .load(IconSourceUtil.getElectricGuideImage(electricBean.getElectricType()))
        .into(binding.imageElectricGuide);
  }

}
