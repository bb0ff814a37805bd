/*
 * Shows the function modules fetched by the presenter and lets the user switch each one on or off.
 * initView wires the adapter, whose select callback turns a row's checked state into a
 * setFunctionModule request, and the presenter answers with setFunctionModuleSuccess or
 * setFunctionModuleFail. The adapter's data list is the shared state: success writes the new
 * comFlag into the matching bean, while failure only rebinds the row. Both loadData and the status
 * view's retry button issue the same list request.
 */
package com.calletor.solaiot.module.mine.set.function_module;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.FunctionModuleAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.FunctionModuleBean;
import com.calletor.solaiot.databinding.ActivityFunctionModuleBinding;
import com.calletor.solaiot.event.function_module.CommunityFunctionModuleEvent;
import com.calletor.solaiot.event.function_module.LiftFunctionModuleEvent;
import com.calletor.solaiot.event.function_module.SmartOfficeFunctionModuleEvent;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.widget.MultipleStatusView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunctionModuleActivity extends BaseMvpActivity<FunctionModuleContract.View, FunctionModuleContract.Presenter> implements FunctionModuleContract.View, FunctionModuleAdapter.SelectListener {
    public ActivityFunctionModuleBinding binding;

    public FunctionModuleAdapter adapter;

    @Override
    public View setLayoutView() {
        binding = ActivityFunctionModuleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public FunctionModuleContract.Presenter createPresenter() {
        return new FunctionModulePresenter();
    }

    @Override
    public FunctionModuleContract.View createView() {
        return this;
    }

    @Override
    public void initStatusView() {
        // attach may return null, hence the guard; the retry listener re-runs the list request so
        // a failed load can be repeated from the error or no-network view.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> presenter.getFunctionModuleList());
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.function_module));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The adapter exists before loadData runs, and getFunctionModuleListSuccess later replaces
        // its whole list through setList.
        adapter = new FunctionModuleAdapter(R.layout.adapter_function_module);
        adapter.setSelectListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewFunctionModule.setLayoutManager(manager);
        binding.recyclerViewFunctionModule.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        presenter.getFunctionModuleList();
    }

    @Override
    public void getFunctionModuleListSuccess(List<FunctionModuleBean> list) {
        adapter.setList(list);
    }

    @Override
    public void select(int position, boolean isChecked) {
        // position indexes adapter.getData(), so it must refer to the list the adapter is showing.
        // Checked maps to comFlag 1 and unchecked to 2, e.g. unchecking the row with flag 2 sends
        // (2, 2). The bean itself is left alone until the server confirms.
        FunctionModuleBean bean = adapter.getData().get(position);
        presenter.setFunctionModule(bean.getFlag(), isChecked ? 1 : 2);
    }

    @Override
    public void setFunctionModuleFail(int flag, int comFlag) {
        // On failure no bean is changed; notifying every row whose flag matches makes the adapter
        // rebind it from its bean, so the row is redrawn from the last comFlag that was confirmed.
        List<FunctionModuleBean> functionModuleBeanList = adapter.getData();
        for (int i = 0; i < functionModuleBeanList.size(); i++) {
            if (functionModuleBeanList.get(i).getFlag() == flag) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setFunctionModuleSuccess(int flag, int comFlag) {
        // The bean is updated first so the list matches the server even for a flag outside 1 to 3,
        // where nothing else happens and the screen stays open.
        for (FunctionModuleBean bean : adapter.getData()) {
            if (bean.getFlag() == flag) {
                bean.setComFlag(comFlag);
            }
        }
        // For flags 1, 2 and 3 the value saved and posted is comFlag == 1, so comFlag 2 stores and
        // posts false. MainActivity is then started and this screen is finished, so the main
        // screen is built again with the changed module set.
        if (flag == 1) {
            //  电梯功能模块
            MySpUtils.saveLiftFunctionModule(comFlag == 1);
            EventBus.getDefault().post(new LiftFunctionModuleEvent(comFlag == 1));
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (flag == 2) {
            //  社区管理
            MySpUtils.saveCommunityFunctionModule(comFlag == 1);
            EventBus.getDefault().post(new CommunityFunctionModuleEvent(comFlag == 1));
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (flag == 3) {
            //  智慧办公
            MySpUtils.saveSmartOfficeFunctionModule(comFlag == 1);
            EventBus.getDefault().post(new SmartOfficeFunctionModuleEvent(comFlag == 1));
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
