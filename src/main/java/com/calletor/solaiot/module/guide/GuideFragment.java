/*
 * Shows one guide page: an image from its arguments and, on the last page only, a button that ends
 * the guide. Ending the guide opens LoginActivity when not logged in. Otherwise it restores the
 * session from stored encrypted values into MyApplication, opens MainActivity and sends a login
 * record. The host activity is finished in both cases.
 */
package com.calletor.solaiot.module.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.bean.account.AccountBean;
import com.calletor.solaiot.databinding.ViewGuideBinding;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solasdk.model.LocalHostBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuideFragment extends BaseFragment {

    public ViewGuideBinding binding;


    /**
     * Stores page count, position and image id as arguments for initView; e.g. count 5 and
     * position 4 marks the last page.
     */
    public static GuideFragment getInstance(int count, int pos, int imageId) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("count", count);
        args.putInt("position", pos);
        args.putInt("imageGuide", imageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View setLayoutView() {
        binding = ViewGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // throttleFirst lets only the first tap in any one-second window through, so repeated taps
        // do not start the next screen twice; the first-install flag is saved before leaving.
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MySpUtils.saveFirstInstall(true);
                        finishGuide();
                    }
                });
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Missing arguments default to 0; with count 0 the last index is -1, which no position
        // matches, so the button stays hidden.
        int allPageCount = bundle.getInt("count", 0);
        int curPageIndex = bundle.getInt("position", 0);
        int imageResId = bundle.getInt("imageGuide");

        //加载图片
        Glide.with(context).load(imageResId).centerCrop().into(binding.imageGuide);

        // Last page when the position equals count minus 1, e.g. position 4 of 5.
        if (curPageIndex == allPageCount - 1) {
            //最后一页显示按钮
            binding.btnNext.setVisibility(View.VISIBLE);
        } else {
            //否则隐藏
            binding.btnNext.setVisibility(View.GONE);
        }

    }

    /**
     * 引导页结束，进入登录页或主页
     */
    public final void finishGuide() {

        // The login flag alone decides the branch; the stored token is read only when it is set.
        boolean isLogin = MySpUtils.getIsLogin();
        if (!isLogin) {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else {
            String phoneNumber = MySpUtils.getPhoneNumber();
            String accountToken = MySpUtils.getAccountToken();

            // The stored account token decrypts to AccountBean JSON, and the phone number is
            // stored encrypted the same way.
            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
            String accountJson = aesUtils.decrypt(accountToken);
            Gson gson = new Gson();
            AccountBean accountBean = gson.fromJson(accountJson, AccountBean.class);

            // Fills the MyApplication session values before MainActivity is started.
            MyApplication.getInstance().setPhoneNumber(aesUtils.decrypt(phoneNumber));
            MyApplication.getInstance().setUserFlag(accountBean.getUserFlag());
            MyApplication.getInstance().setGatewayIp(accountBean.getServer().getIp());
            MyApplication.getInstance().setGatewayPort(accountBean.getServer().getPort());
            MyApplication.getInstance().setAppUserId(accountBean.getUserId());
            MyApplication.getInstance().setAccessToken(accountBean.getToken().getAccessToken());
            MyApplication.getInstance().setTokenType(accountBean.getToken().getTokenType());
            MyApplication.getInstance().setSign(accountBean.getSign());

            // The local gateway values are copied from AppCacheUtils as stored, with no
            // decryption.
            boolean localLogin = AppCacheUtils.getInstance().getLoginType();
            String localGatewayAccountNumber = AppCacheUtils.getInstance().getLocalGatewayAccountNumber();
            String localGatewayPassword = AppCacheUtils.getInstance().getLocalGatewayPassword();
            String localData = AppCacheUtils.getInstance().getLocalHostListData();

            MyApplication.getInstance().setLocalLogin(localLogin);
            MyApplication.getInstance().setLocalGatewayAccountNumber(localGatewayAccountNumber);
            MyApplication.getInstance().setLocalGatewayPassword(localGatewayPassword);
            // The TypeToken subclass keeps the generic List<LocalHostBean> type, which Gson needs
            // to build LocalHostBean elements.
            MyApplication.getInstance().setLocalHostBeanList(new Gson().fromJson(localData, new TypeToken<List<LocalHostBean>>() {
            }.getType()));

            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);

            // Sent without waiting: every callback is empty and the Disposable is not kept.
            new AccountModel().doLoginRecord(new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable disposable) {
                }

                @Override
                public void endRequest() {
                }

                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }

                @Override
                public void onFailed(int code, String errorMsg) {

                }
            });

        }
        // Runs after either branch, so the guide screen is removed once the next screen starts.
        getActivity().finish();
    }
}
