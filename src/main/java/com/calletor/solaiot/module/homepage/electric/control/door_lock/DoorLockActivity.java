/*
 * Drives the control screen for one door lock. It reads the family, room and lock beans from the
 * launching Intent, asks the presenter for lock details on load and on retry, and shows the
 * battery level from the result. Holding the unlock area for two seconds spins a ring and then
 * sends the unlock command, and a success reply opens a dialog. The other rows open the temp
 * password, log and linkage screens with the same beans, while the settings screen also needs the
 * loaded details. EventBus events registered in initView and dropped in onDestroy keep the title
 * current and close the screen when this lock is deleted.
 */
package com.calletor.solaiot.module.homepage.electric.control.door_lock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.door_lock.DoorLockDetailsBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityDoorLockBinding;
import com.calletor.solaiot.dialog.door_lock.DoorLockOperationDialog;
import com.calletor.solaiot.event.door_lock.DeleteDoorLockEvent;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.DoorLockSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.log.DoorLockLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.DoorLockTempPasswordActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoorLockActivity extends BaseMvpActivity<DoorLockContract.View, DoorLockContract.Presenter> implements DoorLockContract.View {

    public ActivityDoorLockBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Stays null until the first successful detail result arrives, and is replaced on every later
     * result; the settings click checks it before opening anything.
     */
    public DoorLockDetailsBean doorLockDetailsBean;
    /**
     * One rotation shared by every press of the unlock area; it is built once in initView and only
     * started and cleared afterwards.
     */
    public Animation animation;
    /**
     * The only thing added to this container is the pending unlock timer, and it is cleared before
     * each add, so at most one timer is live at a time.
     */
    public CompositeDisposable disposables;

    @Override
    public DoorLockContract.View createView() {
        return this;
    }

    @Override
    public DoorLockContract.Presenter createPresenter() {
        return new DoorLockPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityDoorLockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
    public void initStatusView() {
        // Retry asks for the same lock again, so electricBean must already hold the lock passed in
        // by initData when the user taps retry.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (null != multipleStatusView) {
            multipleStatusView.setOnRetryClickListener(v -> {
                presenter.getDoorLockInfo(electricBean.getElectricId());
            });
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These three keys are the same ones this screen puts into the Intents it starts, so child
        // screens read the beans under identical names.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        disposables = new CompositeDisposable();

        // Spins about the view's own centre (0.5 relative on both axes) at one turn per 2000 ms
        // with linear speed, repeating forever until clearAnimation is called on release, on timer
        // fire or on destroy.
        animation = new RotateAnimation(0.0f, 359.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(2000);
        animation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void loadData() {
        // Fetches details with the id of the lock bean from the Intent; the answer comes back
        // through getDoorLockInfoResult or a status view.
        presenter.getDoorLockInfo(electricBean.getElectricId());
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initListener() {
        bindSettingClick();
        bindOpenDoorTouchListener();
        bindIntelligentLinkageClick();
        bindDoorOpenRecordClick();
        bindTempPasswordClick();
    }

    public final void bindTempPasswordClick() {
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so a quick double tap opens only one screen; these click subscriptions are not added to
        // disposables.
        RxView.clicks(binding.layoutTempPassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(DoorLockActivity.this, DoorLockTempPasswordActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    public final void bindDoorOpenRecordClick() {
        RxView.clicks(binding.layoutDoorOpenRecord)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(DoorLockActivity.this, DoorLockLogActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    public final void bindIntelligentLinkageClick() {
        RxView.clicks(binding.layoutIntelligentLinkage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same one-second throttle as the other rows; the linkage screen builds
                        // its own Intent from the three beans.
                        IntelligentLinkageActivity.openActivity(DoorLockActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindOpenDoorTouchListener() {
        // Hold-to-unlock: a press starts a two-second timer, and lifting or cancelling before it
        // fires clears the timer, so no command is sent. For example, a press at 0 s released at
        // 1.5 s sends nothing, while a press held to 2 s hides the ring and sends the command
        // once, even if the finger is still down.
        binding.layoutOpenDoorLock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.imageDoorLockOpenOut.setVisibility(View.VISIBLE);
                        binding.imageDoorLockOpenOut.startAnimation(animation);

                        // Clearing first stops a timer from an earlier press that was never
                        // released from firing a second command.
                        if (disposables != null) {
                            disposables.clear();
                        }

                        // The timer runs on the io scheduler, but its result is observed on the
                        // main thread because the callback touches views.
                        Disposable disposable = Observable.timer(2, TimeUnit.SECONDS, Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        binding.imageDoorLockOpenOut.setVisibility(View.GONE);
                                        binding.imageDoorLockOpenOut.clearAnimation();

                                        presenter.doDoorLockIssuedCmd(electricBean.getElectricId());
                                    }
                                });
                        disposables.add(disposable);
                        // Returning true on ACTION_DOWN takes the gesture, so the later MOVE, UP
                        // and CANCEL events reach this listener.
                        return true;
                    // Moving the finger does not cancel the timer; the event falls through to the
                    // final return true.
                    case MotionEvent.ACTION_MOVE:
                        // 滑动事件
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 触屏结束事件
                        binding.imageDoorLockOpenOut.setVisibility(View.GONE);
                        binding.imageDoorLockOpenOut.clearAnimation();

                        // Stops a pending timer so a release before two seconds never reaches
                        // doDoorLockIssuedCmd; a timer that has already fired is unaffected.
                        if (disposables != null) {
                            disposables.clear();
                        }

                        return true;
                }
                return true;
            }
        });
    }

    public final void bindSettingClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A tap before the details have loaded does nothing, because the settings
                        // screen is given doorLockDetailsBean as well.
                        if (null == doorLockDetailsBean) {
                            return;
                        }
                        Intent intent = new Intent(DoorLockActivity.this, DoorLockSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("door_lock_details_bean", doorLockDetailsBean);
                        startActivity(intent);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        // Only an event whose appElectricId matches this lock is applied. The new bean replaces
        // the stored one, so later retries and child screens use it.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDoorLockEvent(DeleteDoorLockEvent deleteDoorLockEvent) {
        // Closes the screen only when the deleted lock has the same appElectricId as the one shown
        // here.
        if (electricBean.getAppElectricId() == deleteDoorLockEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Override
    public void getDoorLockInfoResult(DoorLockDetailsBean doorLockDetailsBean) {
        this.doorLockDetailsBean = doorLockDetailsBean;

        // A negative power value means unknown: the bar is filled to 100 and the unknown text is
        // shown. For example, a power of 37 sets the bar to 37 and the text to "37%", where %%
        // prints a literal percent sign.
        if (doorLockDetailsBean.getPower() >= 0) {
            binding.pbVoltage.setProgress(doorLockDetailsBean.getPower());
            binding.tvDoorLockVoltage.setText(String.format(Locale.getDefault(), "%d%%", doorLockDetailsBean.getPower()));
        } else {
            binding.pbVoltage.setProgress(100);
            binding.tvDoorLockVoltage.setText(getText(R.string.unknown));
        }
    }

    @Override
    public void doDoorLockIssuedCmdSuccess() {
        // Shown only after the command request succeeds; failures arrive as a toast from the
        // presenter instead.
        DoorLockOperationDialog doorLockOperationDialog = new DoorLockOperationDialog(this);
        doorLockOperationDialog.setTitle(getString(R.string.unlocked_successfully));
        new XPopup.Builder(this)
                .asCustom(doorLockOperationDialog)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to, and holding on to, a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

        if (null != disposables) {
            // Drops a timer still pending from a held press, so no unlock command is sent after
            // the screen is gone.
            disposables.clear();
        }

        binding.imageDoorLockOpenOut.clearAnimation();
    }
}
