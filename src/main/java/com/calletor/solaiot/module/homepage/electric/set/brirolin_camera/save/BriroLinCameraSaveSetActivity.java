/*
 * Shows the camera's storage card capacity and state, and offers formatting through
 * FormatSdCardClickListener. initView creates the DeviceFacade and subscribes
 * connectStatusObserver, and loadData shows the loading view and connects. A successful connection
 * runs loadSdCardState, which queries the card through a StorageInstruction and picks the content,
 * empty or error view from the reported state. The listener reuses that StorageInstruction and
 * calls refreshSdCardStatus after a successful format, and onDestroy unsubscribes and disconnects.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.save;

import android.content.Intent;
import android.view.View;

import androidx.core.util.Consumer;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraSaveSetBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.universal.instructions.StorageInstruction;

public class BriroLinCameraSaveSetActivity extends BaseActivity {
    private ActivityBriroLinCameraSaveSetBinding binding;
    /**
     * Public so FormatSdCardClickListener can read the device id and type for its log entries; all
     * three beans are filled from the launching Intent in initData.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraSaveSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.save_setting));
    }

    @Override
    public void initListener() {
        binding.layoutFormatSdCard.setOnClickListener(new FormatSdCardClickListener(this));
    }

    @Override
    public void initStatusView() {
        // attach may return null, in which case no retry is wired. A retry only reconnects; the
        // status observer then reloads the card state.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                deviceFacade.connect();
            });
        }
    }

    /**
     * Created in initView; the retry lambda, loadData and onDestroy all dereference it, so
     * initView must run before any of them.
     */
    private DeviceFacade deviceFacade;
    /**
     * Stays null until a successful connection reaches loadSdCardState, so getStorageInstruction
     * returns null before that; each reload replaces it with a new instance.
     */
    private StorageInstruction storageInstruction;

    @Override
    public void initView() {
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(connectStatusObserver);
    }

    @Override
    public void loadData() {
        showLoadingView();
        deviceFacade.connect();
    }

    /**
     * Only SUCCESS and FAILED are handled; any other status leaves the current loading, content or
     * error view in place.
     */
    private final Consumer<ConnectStatus> connectStatusObserver = connectStatus -> {
        if (connectStatus.getStatus() == Status.SUCCESS) {
            loadSdCardState();
        } else if (connectStatus.getStatus() == Status.FAILED) {
            showErrorView(connectStatus.getErrorMessage());
        }
    };

    private void loadSdCardState() {
        storageInstruction = new StorageInstruction(deviceFacade);
        storageInstruction.state(ret -> {
            if (ret.getSuccess()) {
                StorageInstruction.SdCardState sdCardState = ret.getData();
                // Only NORMAL fills the capacity fields and shows content; a missing card gets the
                // empty view, and every other state, including unlisted ones, gets an error view.
                switch (sdCardState.getState()) {
                    case NORMAL:
                        // Values are shown as received with "MB" appended, so a total of 1024 is
                        // shown as "1024MB".
                        binding.tvSdCardStorageCapacityTotal.setText(sdCardState.getTotal()+"MB");
                        binding.tvSdCardStorageCapacityRemaining.setText(sdCardState.getFree()+"MB");
                        showContentView();
                        break;
                    case ABNORMAL:
                        showErrorView(getString(R.string.abnormal_storage_card));
                        break;
                    case FORMATING:
                        showErrorView(getString(R.string.the_storage_card_is_currently_being_formatted));
                        break;
                    case NOT_EXIST:
                        showEmptyView(getString(R.string.the_storage_card_does_not_exist));
                        break;
                    case READ_ONLY:
                        showErrorView(getString(R.string.the_storage_card_is_in_read_only_mode));
                        break;
                    default:
                        showErrorView(getString(R.string.unknown_error));
                        break;
                }
            } else {
                showErrorView(ret.getMessage());
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing before disconnect keeps the observer from receiving any status that
        // disconnect may report after the activity is destroyed.
        deviceFacade.unObserveConnectStatus(connectStatusObserver);
        deviceFacade.disconnect();
    }


    public StorageInstruction getStorageInstruction() {
        return storageInstruction;
    }

    /**
     * Called by FormatSdCardClickListener after a successful format; it re-queries over the
     * existing connection and builds a fresh StorageInstruction.
     */
    public void refreshSdCardStatus() {
        loadSdCardState();
    }
}
