/*
 * Shows a single image, loaded by Glide from the file path the fragment was created with, as one
 * page of the details pager.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.image;

import android.os.Bundle;
import android.view.View;

import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.databinding.FragmentCameraImageBinding;
import com.bumptech.glide.Glide;

public class CameraImageFragment extends BaseFragment {

  public FragmentCameraImageBinding binding;
  public String imagePath;

  /**
   * The path travels in the arguments bundle rather than a field set by the constructor, so it is
   * available again if the system recreates the fragment.
   */
  public static CameraImageFragment getInstance(String imagePath) {
    CameraImageFragment cameraImageFragment = new CameraImageFragment();
    Bundle bundle = new Bundle();
    bundle.putString("imagePath", imagePath);
    cameraImageFragment.setArguments(bundle);
    return cameraImageFragment;
  }

  @Override
  public View setLayoutView() {
    binding = FragmentCameraImageBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void initData() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      imagePath = arguments.getString("imagePath");
    }
  }

  @Override
  public void initListener() {

  }

  @Override
  public void initView() {
    // imagePath stays null when no arguments were set, as happens when the fragment is not created
    // through getInstance.
    Glide.with(getContext()).load(imagePath).into(binding.image);
  }

  @Override
  public void loadData() {

  }
}
