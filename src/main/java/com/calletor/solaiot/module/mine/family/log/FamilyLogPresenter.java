/*
 * Fetches one page of a family's operation log through FamilyModel and turns the encrypted reply
 * into FamilyLogBean items for the view. The reply is decrypted with the CLOUD AESUtils instance
 * and parsed as JSON. Its date groups are flattened into one list, which is passed with the
 * next-page flag to getOperateLogResult. Network errors show the no-network view, failure code 2
 * counts as an empty log, and other failures show the error view. The end of each request calls
 * getOperateLogFinish. Started requests are tracked so onDestroy can cancel them.
 */
package com.calletor.solaiot.module.mine.family.log;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.family.FamilyLogBean;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyLogPresenter extends BasePresenter<FamilyLogContract.View> implements FamilyLogContract.Presenter {

    public final FamilyModel familyModel = new FamilyModel();

    /**
     * One shared AESUtils instance decrypts every reply this presenter receives.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getOperateLog(String familyId, int pageIndex, String startDate, String endDate, String phone) {
        familyModel.doGetOperateLog(familyId, pageIndex, startDate, endDate, phone, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) getView().getOperateLogFinish();
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showNoNetworkView(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // Code 2 is treated as an empty page: the content view stays visible and the
                    // adapter shows its empty layout instead of an error page.
                    if(code == 2){
                        getView().showContentView();
                        getView().getOperateLogEmpty();
                    }else{
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Expected shape: an object whose "search" holds "isNext" and whose "itemList"
                    // holds groups, each with a "listDate" array of entries.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                    JSONObject search = jsonObject.optJSONObject("search");
                    // When search or itemList is missing, this method returns without calling the
                    // view, so the view gets neither a result nor an error from it.
                    if (search == null) return;
                    // optBoolean gives false when isNext is absent, which makes the activity
                    // refuse further pages.
                    boolean hasNextPage = search.optBoolean("isNext");
                    JSONArray itemList = jsonObject.optJSONArray("itemList");
                    if (itemList == null) return;
                    List<FamilyLogBean> list = new ArrayList<>();
                    // Groups are flattened in order; for example, two groups holding 3 and 2
                    // entries give a 5 item list.
                    for (int i = 0; i < itemList.length(); i++) {
                        JSONArray listDate = itemList.optJSONObject(i).optJSONArray("listDate");
                        // A group without listDate is skipped.
                        if (listDate == null) continue;
                        for (int j = 0; j < listDate.length(); j++) {
                            JSONObject object = listDate.optJSONObject(j);
                            // optString returns an empty string for a missing key, so absent
                            // fields become "" in the bean rather than null.
                            String content = object.optString("result");
                            String itemDate = object.optString("itemDate");
                            String itemTime = object.optString("itemTime");
                            FamilyLogBean familyLogBean = new FamilyLogBean();
                            familyLogBean.setContent(content);
                            familyLogBean.setDate(itemDate);
                            familyLogBean.setTime(itemTime);
                            list.add(familyLogBean);
                        }
                    }
                    if (getView() != null) {
                        getView().showContentView();
                        // showContentView runs first so that a page opened from the loading or
                        // error view shows the list being filled.
                        getView().getOperateLogResult(hasNextPage, list);
                    }
                } catch (JSONException jsonException) {
                    // A parse error is logged and the error page is shown.
                    jsonException.printStackTrace();
                    if (getView() != null) getView().showErrorView(jsonException.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Disposes requests still in flight, so their replies are no longer delivered after the
        // screen is destroyed.
        disposables.clear();
    }
}
