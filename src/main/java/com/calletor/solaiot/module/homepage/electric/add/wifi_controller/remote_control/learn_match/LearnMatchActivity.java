/*
 * Runs a three-key infrared learning session against a cloud-connected remote controller and, once
 * matching ends, opens a test screen with the candidate remote indexes. Each key goes through the
 * same chain: switchLearnStatus(true) turns on the device's learn mode and returns a value t,
 * startCountdown polls requestInfraredCode with t every 3 seconds for up to 30 seconds, a received
 * code goes to requestSmartMatchingToken, and the returned token is polled through
 * scheduleLearnPoll and queryRemoteControlToken until progress reads "100%". keyIndex, the two
 * stored tokens and the timed-out flags carry state between these asynchronous callbacks, and
 * every server reply is an AES-decrypted JSON object checked for "success".
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.learn_match;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlIndexBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.calletor.solaiot.databinding.ActivityLearnMatchBinding;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.quick_match.TestAirConditionerActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.quick_match.TestElectricFanActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.quick_match.TestTelevisionActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智能万能遥控学习匹配
 */

public class LearnMatchActivity extends BaseActivity {

    /**
     * Length of each key's learning window in seconds; startCountdown takes learnTimeoutSeconds +
     * 1 ticks so the shown remaining time runs from 30 down to 0. The 3-second poll points in
     * startCountdown are literal values, so they do not follow a change to this constant.
     */
    public static final int learnTimeoutSeconds = 30;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public WifiControllerCategoryBean categoryBean;
    public ActivityLearnMatchBinding binding;

    /**
     * Holds every network call and the 2-second result polls, so clearing it in onDestroy disposes
     * whatever is still pending.
     */
    public CompositeDisposable requestDisposables; //请求订阅集合
    /**
     * Kept apart from requestDisposables so that a received infrared code can stop just the
     * countdown while the smart-matching requests it starts keep running.
     */
    public CompositeDisposable timerDisposables;

    /**
     * Advanced only in queryRemoteControlToken when a key's match completes, and reset to 1 when
     * no remote is found; the flow branches on it to pick the card, progress bar and last_key_code
     * for the current step.
     */
    public int keyIndex = 1;   //遥控器按键编号(当前学习匹配第几个按键)(1/2/3)
    /**
     * Holds key 1's match token, not its learned infrared code; it is sent as last_key_code when
     * key 2 is matched, and secondKeyCode plays the same part for key 3.
     */
    public String firstKeyCode;   //第一个按键学习匹配返回的token
    public String secondKeyCode;  //第二个按键学习匹配返回的token

    /**
     * Set by startCountdown when the current key's window runs out, and cleared by that key's card
     * click, which restarts learning for the key.
     */
    public boolean firstKeyTimedOut = false;   //第一个按键学习是否超时
    public boolean secondKeyTimedOut = false;   //第二个按键学习是否超时
    public boolean thirdKeyTimedOut = false;   //第三个按键学习是否超时

    @Override
    public View setLayoutView() {
        binding = ActivityLearnMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // electricBean is needed by every request and categoryBean by the matching request and
        // openTestActivity; all these extras are forwarded again in openTestActivity.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        categoryBean = intent.getParcelableExtra("wifi_controller_category_bean");
    }

    @Override
    public void initListener() {
        initFirstKeyListener();
        initSecondKeyListener();
        initThirdKeyListener();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initToolBar() {
        // Going back just finishes; onDestroy then disposes both sets and switches the device's
        // learn mode off.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.learn_match));
        // The relearn action starts hidden and is made visible only in the no-remote-found branch
        // of queryRemoteControlToken.
        binding.title.toolbarSubtitle.setText(getString(R.string.relearn));
        binding.title.toolbarSubtitle.setVisibility(View.GONE);
        binding.title.toolbarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keyIndex was already reset to 1 in that branch, so this restarts the session
                // from the first key.
                binding.title.toolbarSubtitle.setVisibility(View.GONE);
                switchLearnStatus(true);
            }
        });
    }

    @Override
    public void initView() {
        // Both sets must exist before switchLearnStatus first runs, because its startRequest
        // callback adds to requestDisposables.
        requestDisposables = new CompositeDisposable();
        timerDisposables = new CompositeDisposable();
    }

    @Override
    public void loadData() {
        // keyIndex starts at 1, so the first learn window is for the first key.
        switchLearnStatus(true);
    }

    @Override
    public void onDestroy() {
        // Disposing both sets first cancels the countdown and any pending polls; the learn mode is
        // then switched off with a fresh request.
        super.onDestroy();
        if (requestDisposables != null) {
            requestDisposables.clear();
        }
        if (timerDisposables != null) {
            timerDisposables.clear();
        }
        switchLearnStatus(false);
    }

    /**
     * 初始化第一个按键监听事件
     */
    public final void initFirstKeyListener() {
        binding.layoutFirstKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyIndex check means a click restarts a key only if its window just ran out
                // and it is still the current key; clicks on other cards do nothing.
                if (firstKeyTimedOut && keyIndex == 1) {
                    firstKeyTimedOut = false;
                    switchLearnStatus(true);
                }
            }
        });
    }

    /**
     * 初始化第二个按键监听事件
     */
    public final void initSecondKeyListener() {
        binding.layoutSecondKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondKeyTimedOut && keyIndex == 2) {
                    secondKeyTimedOut = false;
                    switchLearnStatus(true);
                }
            }
        });
    }

    /**
     * 初始化第三个按键监听事件
     */
    public final void initThirdKeyListener() {
        binding.layoutThirdKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thirdKeyTimedOut && keyIndex == 3) {
                    thirdKeyTimedOut = false;
                    switchLearnStatus(true);
                }
            }
        });
    }

    /**
     * 查询学习匹配进度及结果
     *
     * @param token 智能匹配接口返回的token
     */
    public final void queryRemoteControlToken(String token) {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        // Asks the server how far matching for token has got; an unfinished result reschedules
        // this call 2 seconds later, so the chain ends only at 100%, on an unsuccessful reply, a
        // request or JSON error, or when requestDisposables is cleared.
        wifiControllerModel.getRemoteControlToToken(electricBean.getElectricId(), token, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                // Registered so onDestroy can dispose this request.
                requestDisposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONObject resultJsonObject = jsonObject.optJSONObject("result");
                        // Progress is compared as the exact string "100%"; any other value,
                        // including a missing one, which optString returns as an empty string,
                        // counts as unfinished.
                        boolean progress = "100%".equals(resultJsonObject.optString("progress"));
                        if (!progress) {    //进度未到100%，继续轮询
                            scheduleLearnPoll(token);
                            return;
                        }
                        //学习码获取成功
                        binding.tvLearnTip.setText(getString(R.string.learn_success));
                        // An empty or missing remote_indexs list means no remote matched, so all
                        // three cards return to color_CDDEF0, both stored tokens are dropped,
                        // keyIndex goes back to 1 and the relearn action is shown.
                        JSONArray jsonArray = resultJsonObject.optJSONArray("remote_indexs");
                        if (jsonArray == null || jsonArray.length() <= 0) {//无法找到遥控器
                            binding.tvLearnTip.setText(getString(R.string.remote_control_not_found));
                            keyIndex = 1;   //初始按键编号(当前学习匹配第几个按键)
                            firstKeyCode = "";
                            secondKeyCode = "";
                            binding.layoutFirstKey.setCardBackgroundColor(ContextCompat.getColor(LearnMatchActivity.this, R.color.color_CDDEF0));
                            binding.progressBarFirstKey.setVisibility(View.GONE);

                            binding.layoutSecondKey.setCardBackgroundColor(ContextCompat.getColor(LearnMatchActivity.this, R.color.color_CDDEF0));
                            binding.progressBarSecondKey.setVisibility(View.GONE);

                            binding.layoutThirdKey.setCardBackgroundColor(ContextCompat.getColor(LearnMatchActivity.this, R.color.color_CDDEF0));
                            binding.progressBarThirdKey.setVisibility(View.GONE);

                            binding.title.toolbarSubtitle.setVisibility(View.VISIBLE);
                        } else {
                            if (keyIndex == 1) { // 第一个键完成，需要学习第二个键
                                // Key 1 matched: its token is kept for key 2's request, keyIndex
                                // moves on and learn mode is switched on again for the next key
                                // before the finished key's spinner is hidden.
                                firstKeyCode = token;

                                keyIndex = 2;
                                switchLearnStatus(true);
                                binding.progressBarFirstKey.setVisibility(View.GONE);
                            } else if (keyIndex == 2) { // 第二个键完成，需要学习第三个键
                                secondKeyCode = token;

                                keyIndex = 3;
                                switchLearnStatus(true);
                                binding.progressBarSecondKey.setVisibility(View.GONE);
                            } else if (keyIndex == 3) { // 第三个键完成，跳转测试
                                binding.progressBarThirdKey.setVisibility(View.GONE);
                                // Only the third key's result is turned into the list: each
                                // element of remote_indexs becomes a string, e.g. [101, 205] gives
                                // two beans with remote indexes "101" and "205".
                                ArrayList<RemoteControlIndexBean> mList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    RemoteControlIndexBean remoteControlIndexBean = new RemoteControlIndexBean();
                                    remoteControlIndexBean.setRemoteIndex(String.valueOf(jsonArray.get(i)));
                                    mList.add(remoteControlIndexBean);
                                }

                                openTestActivity(mList);
                            }
                        }
                    } else {    //获取不成功
                        jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        showToastShort(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 延时2秒后再次查询学习匹配结果
     *
     * @param token 智能匹配接口返回的token
     */
    public final void scheduleLearnPoll(String token) {
        // Waits 2 seconds and delivers on the main thread before querying again, so polls for one
        // token are spaced 2 seconds apart plus the request time.
        Disposable disposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        queryRemoteControlToken(token);
                    }
                });
        // Added to requestDisposables rather than timerDisposables, so clearing the countdown does
        // not cancel a pending poll.
        requestDisposables.add(disposable);
    }

    /**
     * 获取智能匹配信息
     */
    public final void requestSmartMatchingToken(int category_id, String last_key_code, String learn_key_code) {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        // last_key_code is an empty string for key 1 and otherwise the previous key's match token;
        // learn_key_code is the code just captured by requestInfraredCode.
        wifiControllerModel.getSmartMatchingToken(electricBean.getElectricId(), category_id, last_key_code, learn_key_code, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                requestDisposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONObject resultJsonObject = jsonObject.optJSONObject("result");
                        // This token is not stored yet; it becomes firstKeyCode or secondKeyCode
                        // only after queryRemoteControlToken reports 100% with remote indexes.
                        String token = resultJsonObject.optString("token");
                        scheduleLearnPoll(token);
                    } else {
                        jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        showToastShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    public final void openTestActivity(ArrayList<RemoteControlIndexBean> mList) {
        Intent intent = null;
        // Only categories 2, 5 and 8 have a test screen; for any other category intent stays null
        // and nothing opens, leaving the user on this screen.
        switch (categoryBean.getCategoryId()) {
            case 2: // 电视机
                intent = new Intent(this, TestTelevisionActivity.class);
                break;
            case 5: // 空调
                intent = new Intent(this, TestAirConditionerActivity.class);
                break;
            case 8: // 风扇
                intent = new Intent(this, TestElectricFanActivity.class);
                break;
        }
        if (intent != null) {
            // Copies every extra this activity received, so the test screen gets the same family,
            // room, electric and category beans alongside the index list.
            intent.putExtras(getIntent());
            intent.putParcelableArrayListExtra("remote_control_index_bean_list", mList);
            startActivity(intent);
        }
    }

    /**
     * 获取设备接收到的红外码组数据
     */
    public final void requestInfraredCode(long t) {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.getReceivedInfraredCode(electricBean.getElectricId(), t, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                requestDisposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The outer success covers the request; when the inner result.success is false
                    // nothing changes and the countdown keeps running, so its next poll point asks
                    // again with the same t.
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONObject resultJsonObject = jsonObject.optJSONObject("result");
                        boolean bolResult = resultJsonObject.optBoolean("success");
                        if (bolResult) {
                            String learnCode = resultJsonObject.optString("code");//码组数据(用于获取智能匹配信息)
                            //停止倒计时
                            if (timerDisposables != null) {
                                // Stopping the countdown first ends further polls with this t and
                                // keeps the timeout branch from firing while matching runs.
                                timerDisposables.clear();
                            }
                            //关闭设备学习状态
                            switchLearnStatus(false);
                            // From here the current key's spinner stays visible until
                            // queryRemoteControlToken finishes the match for it.
                            binding.tvLearnTip.setText(getString(R.string.receiving_learning_data));
                            //请求获取智能匹配（调用获取智能万能匹配 API 接口）
                            if (keyIndex == 1) { //第一个键，last_key_code传空字符串，learn_key_code传入码组数据
                                binding.progressBarFirstKey.setVisibility(View.VISIBLE);
                                requestSmartMatchingToken(categoryBean.getCategoryId(), "", learnCode);
                            } else if (keyIndex == 2) { //第二个键，last_key_code传第一个键的值，learn_key_code传入码组数据
                                binding.progressBarSecondKey.setVisibility(View.VISIBLE);
                                requestSmartMatchingToken(categoryBean.getCategoryId(), firstKeyCode, learnCode);
                            } else if (keyIndex == 3) { //第三个键，last_key_code传第二个键的值，learn_key_code传入码组数据
                                binding.progressBarThirdKey.setVisibility(View.VISIBLE);
                                requestSmartMatchingToken(categoryBean.getCategoryId(), secondKeyCode, learnCode);
                            }
                        }
                    } else {
                        jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        showToastShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    public final void startCountdown(long t) {
        // interval emits 0, 1, 2 and so on one second apart and take(31) stops after 30, so the
        // remaining time 30 - aLong runs from 30 at the first tick to 0 about 31 seconds after
        // subscribing.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(learnTimeoutSeconds + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the disposable lets requestInfraredCode and onDestroy stop
                        // this countdown.
                        timerDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Polls happen at remaining 27, 24, ..., 3, that is aLong 3, 6, ..., 27:
                        // nine requests, each with the same t from switchLearnStatus. At remaining
                        // 0 the current key is marked timed out, its card set to color_636370 and
                        // learn mode switched off.
                        binding.tvLearnTip.setText(String.format(Locale.getDefault(), "%s%s%d%s", getString(R.string.waiting_to_receive_data), getString(R.string.surplus_), (int) (learnTimeoutSeconds - aLong), getString(R.string.second_)));
                        //学习超时
                        if (learnTimeoutSeconds - aLong <= 0) {
                            if (keyIndex == 1) {
                                firstKeyTimedOut = true;
                                binding.layoutFirstKey.setCardBackgroundColor(ContextCompat.getColor(LearnMatchActivity.this, R.color.color_636370));
                            } else if (keyIndex == 2) {
                                secondKeyTimedOut = true;
                                binding.layoutSecondKey.setCardBackgroundColor(ContextCompat.getColor(LearnMatchActivity.this, R.color.color_636370));
                            } else if (keyIndex == 3) {
                                thirdKeyTimedOut = true;
                                binding.layoutThirdKey.setCardBackgroundColor(ContextCompat.getColor(LearnMatchActivity.this, R.color.color_636370));
                            }
                            // This replaces the countdown text written at the top of the same
                            // tick, so the timeout message is what stays shown.
                            binding.tvLearnTip.setText(getString(R.string.learning_timeout));
                            //当前按键学习超时，关闭设备学习状态
                            switchLearnStatus(false);
                        } else if ((int) (learnTimeoutSeconds - aLong) == 27
                                || (int) (learnTimeoutSeconds - aLong) == 24
                                || (int) (learnTimeoutSeconds - aLong) == 21
                                || (int) (learnTimeoutSeconds - aLong) == 18
                                || (int) (learnTimeoutSeconds - aLong) == 15
                                || (int) (learnTimeoutSeconds - aLong) == 12
                                || (int) (learnTimeoutSeconds - aLong) == 9
                                || (int) (learnTimeoutSeconds - aLong) == 6
                                || (int) (learnTimeoutSeconds - aLong) == 3) {
                            //间隔3秒查询一次学习码
                            requestInfraredCode(t);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 开始或停止学习状态(true/false)
     */
    public final void switchLearnStatus(boolean state) {
        if (state) {
            // Starting refreshes the UI for keyIndex first, e.g. keyIndex 2 shows the key label
            // followed by "(2/3)" and sets the second card to color_0A84FF; stopping changes no
            // views before the request.
            binding.tvKeyNumber.setText(String.format(Locale.getDefault(), "%s(%d/3)", getString(R.string.key), keyIndex));
            if (keyIndex == 1) {
                binding.layoutFirstKey.setCardBackgroundColor(ContextCompat.getColor(LearnMatchActivity.this, R.color.color_0A84FF));
            } else if (keyIndex == 2) {
                binding.layoutSecondKey.setCardBackgroundColor(ContextCompat.getColor(LearnMatchActivity.this, R.color.color_0A84FF));
            } else if (keyIndex == 3) {
                binding.layoutThirdKey.setCardBackgroundColor(ContextCompat.getColor(LearnMatchActivity.this, R.color.color_0A84FF));
            }
            binding.tvLearnTip.setText(getString(R.string.starting_device_learn_state));
        }
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        // The same request turns learn mode on or off; only a successful start reads the t value
        // that startCountdown and requestInfraredCode need, so the countdown begins only after the
        // server confirms.
        wifiControllerModel.switchDeviceLearnStatus(electricBean.getElectricId(), state, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                binding.tvLearnTip.setText(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.tvLearnTip.setText(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                requestDisposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(data));
                    boolean success = jsonObject.optBoolean("success");
                    // A successful stop does nothing further; a failure in either direction shows
                    // the server's code and message in the tip text.
                    if (success && state) {
                        long t = jsonObject.optLong("t");//用于查询红外码组数据的标识
                        //开始30秒倒计时，期间轮询红外码组数据
                        startCountdown(t);
                    } else if (!success) {
                        // The array is passed as the varargs of String.format, filling the two %s
                        // with code and msg in that order.
                        Object[] objects = new Object[2];
                        objects[0] = jsonObject.optString("code");
                        objects[1] = jsonObject.optString("msg");
                        binding.tvLearnTip.setText(String.format(Locale.getDefault(), "%s %s", objects));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }
}
