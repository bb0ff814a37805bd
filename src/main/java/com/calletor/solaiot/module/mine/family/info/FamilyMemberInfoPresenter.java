/*
 * Sends the member detail page's rename, role change and removal requests through FamilyModel and
 * turns each outcome into calls on the view. All three methods follow one pattern. startRequest
 * registers the request's Disposable and shows a loading message, and endRequest hides it.
 * onSuccess shows a toast and then calls the matching view callback with the value that was
 * requested, while onError and onFailed both show the message as a failure toast. onDestroy clears
 * the requests still registered.
 */
package com.calletor.solaiot.module.mine.family.info;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.net.base.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FamilyMemberInfoPresenter extends BasePresenter<FamilyMemberInfoContract.View> implements FamilyMemberInfoContract.Presenter {

    /**
     * Collects each request's Disposable when it starts so that onDestroy can cancel all of them
     * at once.
     */
    private final CompositeDisposable disposables;

    private final FamilyModel familyModel;

    public FamilyMemberInfoPresenter() {
        this.familyModel = new FamilyModel();
        this.disposables = new CompositeDisposable();
    }

    /**
     * 修改昵称
     *
     * @param appFamilyId FamilyBean
     * @param familyUserId FamilyUserBean
     * @param familyNickName 新昵称
     */
    @Override
    public void modifyNickName(String appFamilyId, String familyUserId, String familyNickName) {
        // familyNickName is captured by the observer and is what the view receives; the reply
        // string s is never read.
        familyModel.doModifyNickName(appFamilyId, familyUserId, familyNickName, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                FamilyMemberInfoPresenter.this.disposables.add(disposable);
                // Every callback checks getView() before use, so with no view attached each one
                // does nothing, except that startRequest still registers the disposable.
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    // The view gets the name that was requested rather than anything from the
                    // reply, so it shows exactly what was sent.
                    getView().modifyNickNameSuccess(familyNickName);
                }
            }

            // onError and onFailed are handled the same way: the code is ignored and only msg is
            // shown.
            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

        });
    }

    @Override
    public void editRole(String appFamilyId, String familyUserId, int role) {
        // The role code is sent as given, and the same int is handed back to editRoleSuccess on
        // success.
        familyModel.doEditRole(appFamilyId, familyUserId, role, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                FamilyMemberInfoPresenter.this.disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    getView().editRoleSuccess(role);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

        });
    }

    /**
     * 移除家庭
     *
     * @param appFamilyId FamilyBean
     * @param familyUserId FamilyUserBean
     */
    @Override
    public void moveFamily(String appFamilyId, String familyUserId) {
        familyModel.doMoveFamily(appFamilyId, familyUserId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                FamilyMemberInfoPresenter.this.disposables.add(disposable);
                if (getView() != null) {
                    // Removal uses its own loading and success strings instead of the shared
                    // modify ones.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.moving_out));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.successfully_moved_out_of_the_family));
                    // moveFamilySuccess closes the activity, so this is the last view call made in
                    // onSuccess.
                    getView().moveFamilySuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every registered request, so no late callback runs after destruction, and
        // it leaves the container reusable.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
