/*
 * Fetches one page of pad control logs through ElectricModel and decrypts the reply with the cloud
 * AES instance. It then flattens the grouped entries into PadControlLogBean rows for the view.
 * Request Disposables are kept in a CompositeDisposable that onDestroy clears, and endRequest
 * tells the view to stop its refresh and load-more indicators.
 */
package com.calletor.solaiot.module.homepage.electric.set.pad_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.pad_control.PadControlLogBean;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PadControlLogPresenter extends BasePresenter<PadControlLogContract.View>
implements PadControlLogContract.Presenter{

    public final ElectricModel electricModel = new ElectricModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getPadControlLog(int appFamilyId, int electricId, int page, String startTime, String endTime) {
        // The model takes the dates before the page number, unlike this method's own parameter
        // order.
        electricModel.doGetPadControlLog(appFamilyId, electricId, startTime, endTime, page,
                new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // No loading view is shown here. The activity relies on its refresh indicator, or
                // shows loading itself before a retry.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String bean) {
                try {
                    JSONObject data = new JSONObject(aesUtils.decrypt(bean));

                    JSONObject search = data.optJSONObject("search");
                    // The view hears of success only when both search and itemList are present.
                    if (search != null) {
                        boolean isNext = search.optBoolean("isNext");
                        JSONArray itemList = data.optJSONArray("itemList");

                        if (itemList != null) {
                            List<PadControlLogBean> list = new ArrayList<>();
                            // Flattens the groups in order. For example, if itemList holds two
                            // groups with 3 and 2 listDate entries, the list gets 5 rows, starting
                            // with the first group's. A group without listDate adds nothing.
                            for (int i = 0; i < itemList.length(); i++) {
                                JSONObject itemDate = itemList.optJSONObject(i);
                                JSONArray listDate = itemDate.optJSONArray("listDate");

                                if (listDate == null) {
                                    continue;
                                }
                                for (int j = 0; j < listDate.length(); j++) {
                                    JSONObject itemObj = listDate.optJSONObject(j);
                                    // result becomes the row's content, itemDate its date and
                                    // itemTime its time.
                                    String content = itemObj.optString("result");
                                    String date = itemObj.optString("itemDate");
                                    String time = itemObj.optString("itemTime");

                                    PadControlLogBean bean1 = new PadControlLogBean();

                                    bean1.setContent(content);
                                    bean1.setDate(date);
                                    bean1.setTime(time);

                                    list.add(bean1);
                                }
                            }
                            if (getView() != null) {
                                getView().showContentView();
                                getView().getPadControlLogResult(isNext, list);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                if (getView() != null) {
                    // errCode 2 is treated as no data: the content view stays visible and the
                    // adapter shows its empty layout. Any other code shows the error view.
                    if (errCode == 2) {
                        getView().showContentView();
                        getView().getPadControlLogEmpty();
                    } else {
                        getView().showErrorView(message);
                    }
                }
            }

            @Override
            public void onError(int errCode, String message) {
                if (getView() != null) {
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void endRequest() {
                // Runs the view's finish hook, which ends both the refresh and load-more
                // animations.
                if (getView() != null) {
                    getView().getPadControlLogFinish();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // clear disposes every stored request, so an unfinished page request stops when the screen
        // is destroyed.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
