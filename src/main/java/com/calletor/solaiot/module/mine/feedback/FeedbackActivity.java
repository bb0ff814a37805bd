/*
 * Collects a feedback message, checks its length, asks for confirmation and posts it with device
 * and app version details through AccountModel.doAddException. The submit button's throttled click
 * calls submitFeedback, which builds the JSON body before it opens a CommonDialog. Only the
 * dialog's confirm sends the request. The request's Disposable goes into disposables, so onDestroy
 * can drop an unfinished request, and a successful submit closes the screen.
 */
package com.calletor.solaiot.module.mine.feedback;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityFeedbackBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {
    /**
     * Set in setLayoutView; initListener, initToolBar and submitFeedback dereference it, so it
     * must be assigned before any of them runs.
     */
    public ActivityFeedbackBinding binding;
    /**
     * Holds the submit request's Disposable so onDestroy can clear it; it is created in initView,
     * which is why onDestroy checks it for null.
     */
    public CompositeDisposable disposables;


    @Override
    public void initView() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap opens one confirmation dialog, not two.
        RxView.clicks(binding.btnSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitFeedback();
                    }
                });
    }

    public final void submitFeedback() {
        // Length is counted in UTF-16 chars and both bounds are inclusive: 4 chars is rejected, 5
        // and 200 pass, and 201 is rejected.
        if (binding.editFeedback.getText().toString().length() < 5
                || binding.editFeedback.getText().toString().length() > 200) {
            showToastShort(getString(R.string.content_submission_restrictions));
            return;
        }

        try {
            // Joins SDK version name, device model and app version, e.g. "13", "ModelX" and
            // "1.2.0" give "13_ModelX:1.2.0".
            String versionInfo = DeviceUtils.getSDKVersionName() + "_" + DeviceUtils.getModel() + ":" + AppUtils.getAppVersionName();
            JSONObject params = new JSONObject();
            params.put("systemCate", 2);
            params.put("versionInfo", versionInfo);
            // The text is read here and params is captured by the confirm listener as built, so
            // the request carries the message as it was when the dialog opened.
            params.put("message", binding.editFeedback.getText().toString());
            params.put("stackTrace", "");
            params.put("logLevel", "");
            params.put("cate", 2);

            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle(getString(R.string.are_you_sure_to_submit));
            dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirmDialog() {
                    // Runs only from the dialog's confirm; closing the dialog without confirming
                    // sends nothing.
                    new AccountModel().doAddException(params.toString(), new BaseObserver<String>() {
                        @Override
                        public void startRequest(Disposable disposable) {
                            // Added before the loading indicator appears so that onDestroy's
                            // clear() disposes a request still in flight.
                            disposables.add(disposable);
                            showLoading(getString(R.string.submitting));
                        }

                        @Override
                        public void endRequest() {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String result) {
                            showSuccessToast(getString(R.string.submitted_successfully));
                            // Only success closes the screen; the failure and error paths show the
                            // message and leave the typed text in place for another try.
                            finish();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMessage) {
                            showFailedToast(errorMessage);
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            showFailedToast(errorMessage);
                        }
                    });
                }
            });
            new XPopup.Builder(this).asCustom(dialog).show();



        } catch (JSONException e) {
            // A JSON failure is only logged; no dialog is shown and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // clear() disposes every held Disposable and leaves the container usable, unlike
            // dispose().
            disposables.clear();
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.feedback));
    }
}
