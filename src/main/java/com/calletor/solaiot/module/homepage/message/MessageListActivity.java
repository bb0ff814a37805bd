/*
 * Screen that lists inbox messages for one family or for all families and pages through them. It
 * lets the user mark messages read, delete them, and open the screen a message points to. Launch
 * extras give the starting family. The presenter fetches the family list and pages of messages,
 * and the View callbacks at the bottom update the adapter and the unread label. familySelectType,
 * selectedFamily, pageIndex and hasMoreData are shared between the click handlers and those
 * callbacks, unreadCount is kept in step locally between loads, and read-state changes are posted
 * on the default EventBus.
 */
package com.calletor.solaiot.module.homepage.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.family.MessageListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.MessageBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityMessageListBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.family.MessageSelectFamilyDialog;
import com.calletor.solaiot.event.family.FamilyUnreadEvent;
import com.calletor.solaiot.event.family.MessageAllReadEvent;
import com.calletor.solaiot.event.family.MessageUnreadChangesEvent;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.binocular.BriroLinCameraBinocularActivity;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.monocular.BriroLinCameraActivity;
import com.calletor.solaiot.module.homepage.electric.control.ttlock.TTLockActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.alert_record.BriroLinCameraAlertRecordActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.log.TTLockLogActivity;
import com.calletor.solaiot.module.intellect.scene.log.SceneLogActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MessageListActivity extends BaseMvpActivity<MessageListContract.View,
        MessageListContract.Presenter>
        implements MessageListContract.View {

    public ActivityMessageListBinding binding;

    /**
     * The extra keys must match those read in initData.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        context.startActivity(intent);
    }

    //Kiểu chọn gia đình: 1 = tất cả gia đình, 2 = một gia đình; mặc định: một gia đình.
    public int familySelectType = 2;

    //Số tin nhắn chưa đọc.
    public int unreadCount;

    //Hồ sơ lựa chọn hiện tại.
    public FamilyBean selectedFamily;

    //Danh sách gia đình.
    public List<FamilyBean> familyList;

    //Adapter thông báo
    public MessageListAdapter messageAdapter;

    //Số trang tìm kiếm hiện tại của danh sách thông báo.
    public int pageIndex = 1;
    //Nếu có nhiều dữ liệu trong danh sách thông báo.
    public boolean hasMoreData = false;

    //Đối tượng dữ liệu biệt thự hiện tại.
    public AccountFamilyBean accountFamily;
    //Đối tượng dữ liệu phòng hiện tại.
    public RoomBean roomBean;


    //Công cụ chọn hộ hộp tin nhắn.
    public MessageSelectFamilyDialog familySelectDialog;


    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        // With a launching family, the screen starts in single-family mode (familySelectType 2) on
        // that family's id and name; without one, no selection is built here.
        if (accountFamily != null) {
            selectedFamily = new FamilyBean();
            selectedFamily.setAppFamilyId(accountFamily.getAppFamilyId());
            selectedFamily.setCommonName(accountFamily.getCommonName());
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityMessageListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.notice));
    }

    @Override
    public void initStatusView() {
        // The status view wraps layoutContent, and bindRetryClick attaches its retry listener to
        // it.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initView() {
        messageAdapter = new MessageListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewMessageList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewMessageList.setAdapter(messageAdapter);

        // Shows the starting selection's name; the family picker replaces this label later.
        binding.tvFamilyName.setText(selectedFamily.getCommonName());
    }

    @Override
    public MessageListContract.Presenter createPresenter() {
        return new MessageListPresenter();
    }

    @Override
    public MessageListContract.View createView() {
        return this;
    }

    @Override
    public void initListener() {
        // bindItemClick and bindItemLongClick use messageAdapter, so initView must already have
        // created it.
        bindRetryClick();
        bindRefresh();
        bindLoadMore();
        bindFamilyNameClick();
        bindAllReadClick();
        bindItemClick();
        bindItemLongClick();
    }

    @Override
    public void loadData() {
        // The family list request runs alongside the first message page. Until it returns, tapping
        // the family name requests the list again instead of opening the picker.
        presenter.getFamilyList();
        showLoadingView();
        reloadMessages();
    }

    /**
     * Đăng ký lại bấm nút trên giao diện trang.
     */
    private void bindRetryClick() {
        if (multipleStatusView != null) {
            // A retry shows the loading view and restarts from page 1, the same path as loadData.
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                reloadMessages();
            });
        }
    }

    /**
     * Kích hoạt vuốt xuống để tải lại.
     */
    private void bindRefresh() {
        // Pull-to-refresh drops the loaded pages and asks for page 1 again.
        binding.refresh.setOnRefreshListener(refreshLayout -> reloadMessages());
    }

    /**
     * Kéo lên để tải thêm trang tiếp theo.
     */
    private void bindLoadMore() {
        binding.refresh.setOnLoadMoreListener(refreshLayout -> {
            // hasMoreData comes from the last listMsgBoxSuccess. When it is false, the footer is
            // put into its no-more-data state and no request is sent.
            if (hasMoreData) {
                loadNextPage();
            } else {
                binding.refresh.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Bấm vào tên gia đình để mở hộp chọn gia đình; nếu chưa có danh sách gia đình thì tải lại danh sách.
     */
    public final void bindFamilyNameClick() {
        // throttleFirst keeps only the first tap in each one-second window, so a burst of taps
        // opens one picker.
        RxView.clicks(binding.tvFamilyName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (selectedFamily != null && familyList != null) {
                        familySelectDialog = new MessageSelectFamilyDialog(MessageListActivity.this,
                                selectedFamily, familyList);
                        familySelectDialog.setSelectFamily(selectedFamily);
                        familySelectDialog.setOnClickSelectListener(familyBean -> {
                            selectedFamily = familyBean;
                            binding.tvFamilyName.setText(selectedFamily.getCommonName());
                            // The id -1 marks the all-families entry that getFamilyListSuccess
                            // puts at the front. Choosing it switches to mode 1, and any real
                            // family switches to mode 2; either way the list reloads from page 1.
                            familySelectType = selectedFamily.getAppFamilyId() == -1 ? 1 : 2;
                            reloadMessages();
                        });
                        new XPopup.Builder(MessageListActivity.this)
                                .atView(binding.tvFamilyName)
                                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                .asCustom(familySelectDialog)
                                .show();
                    } else {
                        presenter.getFamilyList();
                    }
                });
    }

    /**
     * Đánh dấu tất cả các tin nhắn là đã đọc.
     */
    public final void bindAllReadClick() {
        RxView.clicks(binding.btnAllRead)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    CommonDialog commonDialog = new CommonDialog(MessageListActivity.this);
                    commonDialog.setTitle(getString(R.string.reminder));
                    commonDialog.setContent(getString(R.string.all_read) + "?");
                    commonDialog.setConfirmListener(() -> {
                        if (familySelectType == 1) {
                            // In all-families mode the family id is sent as 0, as in
                            // reloadMessages. The local list changes only when
                            // markAllReadMsgSuccess arrives.
                            presenter.markAllReadMsg(1, 0);
                        } else {
                            presenter.markAllReadMsg(2, selectedFamily.getAppFamilyId());
                        }
                    });
                    new XPopup.Builder(MessageListActivity.this)
                            .asCustom(commonDialog)
                            .show();
                });
    }

    /**
     * Lấy danh sách thông báo dựa trên loại chọn gia đình, số trải thầu và liệu làm lại.
     */
    public final void reloadMessages() {
        // Paging restarts at 1, and load-more is held off until this request reports hasNext.
        // refresh true makes listMsgBoxSuccess replace the adapter contents instead of appending.
        hasMoreData = false;
        pageIndex = 1;
        if (familySelectType == 1) {
            // Mode 1 passes the page as the literal 1, which equals the pageIndex just set.
            presenter.listMsgBox(1, 0, 1, true);
        } else {
            presenter.listMsgBox(2, selectedFamily.getAppFamilyId(),
                    pageIndex, true);
        }
    }

    /**
     * Nhấp vào mục, dánh dấu một tin nhắn là đã đọc. Sau đó nhảy vào.
     */
    private void bindItemClick() {
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageBean messageBean = messageAdapter.getData().get(position);
            // readFlag 2 is the unread state in this class; the success callbacks set 1 for read.
            // Only unread messages send a mark-read request, and the position goes with it so
            // markAsReadMsgSuccess can find the row.
            if (messageBean.getReadFlag().intValue() == 2) {
                presenter.markAsReadMsg(messageBean.getMsgBoxUserId(), position);
            }
            // Navigation does not wait for the mark-read result.
            openMessageTarget(messageBean);
        });
    }

    /**
     * Nhảy vào tin nhắn sau đó, tùy theo loại tin nhắn.
     *
     * @param messageBean Đối tượng tin nhắn.
     */
    public final void openMessageTarget(MessageBean messageBean) {
        Intent intent;
        // eventCate 2 opens the scene log, 1 opens a log or alert-record screen, and 3 opens the
        // device control screen; any other value opens nothing.
        if (messageBean.getEventCate().intValue() == 2) {
            startActivity(new Intent(MessageListActivity.this, SceneLogActivity.class));
        } else if (messageBean.getEventCate().intValue() == 1) {
            // In category 1, only TTLock and the four Tiv types below open a screen, and other
            // device types do nothing.
            if (messageBean.getElectricType().equals("TTLock")) {
                AccountFamilyBean accountFamilyBean = new AccountFamilyBean();
                accountFamilyBean.setCommonName(messageBean.getCommonName());
                accountFamilyBean.setAppFamilyId(messageBean.getAppFamilyId());
                ElectricBean electricBean = new ElectricBean();
                electricBean.setElectricId(messageBean.getElectricId());
                electricBean.setElectricType(messageBean.getElectricType());
                // The family and device beans are rebuilt from fields of the message, so the
                // target screen receives only the values copied here.
                TTLockLogActivity.openActivity(this, accountFamilyBean, null, electricBean, null);
            } else if (messageBean.getElectricType().equals("Tiv") ||
                    messageBean.getElectricType().equals("TivTiny") ||
                    messageBean.getElectricType().equals("TivStereo") ||
                    messageBean.getElectricType().equals("TivDoorBell")) {
                AccountFamilyBean accountFamilyBean = new AccountFamilyBean();
                accountFamilyBean.setCommonName(messageBean.getCommonName());
                accountFamilyBean.setAppFamilyId(messageBean.getAppFamilyId());
                ElectricBean electricBean = new ElectricBean();
                electricBean.setElectricId(messageBean.getElectricId());
                electricBean.setElectricType(messageBean.getElectricType());
                Intent recordIntent = new Intent(this, BriroLinCameraAlertRecordActivity.class);
                recordIntent.putExtra("account_family_bean", accountFamilyBean);
                recordIntent.putExtra("electric_bean", electricBean);
                // Unlike category 3, this screen gets no room_bean extra.
                startActivity(recordIntent);
            }
        } else if (messageBean.getEventCate().intValue() == 3) {
            // TivStereo is the one Tiv type routed to the binocular activity. An unknown type
            // leaves intent null, so the beans built below go unused.
            switch (messageBean.getElectricType()) {
                case "TTLock":
                    intent = new Intent(this, TTLockActivity.class);
                    break;
                case "Tiv":
                case "TivTiny":
                case "TivDoorBell":
                    intent = new Intent(this, BriroLinCameraActivity.class);
                    break;
                case "TivStereo":
                    intent = new Intent(this, BriroLinCameraBinocularActivity.class);
                    break;
                default:
                    intent = null;
                    break;
            }
            AccountFamilyBean accountFamilyBean = new AccountFamilyBean();
            accountFamilyBean.setCommonName(messageBean.getCommonName());
            accountFamilyBean.setAppFamilyId(messageBean.getAppFamilyId());
            ElectricBean electricBean = new ElectricBean();
            electricBean.setElectricId(messageBean.getElectricId());
            // Only category 3 also copies the device name into the bean.
            electricBean.setElectricName(messageBean.getElectricName());
            electricBean.setElectricType(messageBean.getElectricType());
            if (intent != null) {
                intent.putExtra("account_family_bean", accountFamilyBean);
                // roomBean is whatever this activity was launched with.
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                startActivity(intent);
            }
        }
    }

    /**
     * Nhấn giữ mục để xóa tin nhắn.
     */
    private void bindItemLongClick() {
        messageAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            CommonDeleteDialog commonDialog = new CommonDeleteDialog(MessageListActivity.this);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_delete));
            commonDialog.setConfirmListener(() -> {
                // The item is looked up at confirm time by the position captured at the long
                // click. That position travels through delMsgBox back to delMsgBoxSuccess.
                MessageBean messageBean = messageAdapter.getData().get(position);
                presenter.delMsgBox(messageBean.getMsgBoxUserId(), position);
            });
            new XPopup.Builder(MessageListActivity.this)
                    .asCustom(commonDialog)
                    .show();
            // Returning true reports the long click as consumed.
            return true;
        });
    }

    /**
     * Tải số trải tin nhắn, đi vào trang tiếp theo.
     */
    public final void loadNextPage() {
        // pageIndex advances before the request. Example: with page 1 loaded, pulling up asks for
        // page 2 with refresh false, so listMsgBoxSuccess appends it.
        pageIndex++;
        if (familySelectType == 1) {
            presenter.listMsgBox(1, 0, pageIndex, false);
        } else {
            presenter.listMsgBox(2, selectedFamily.getAppFamilyId(),
                    pageIndex, false);
        }
    }

    @Override
    public void getFamilyListSuccess(List<FamilyBean> familyList) {
        String all = getString(R.string.all_families);
        FamilyBean allFamilyBean = new FamilyBean();
        allFamilyBean.setCommonName(all);
        // -1 is the value bindFamilyNameClick tests to switch to all-families mode.
        allFamilyBean.setAppFamilyId(-1);
        // The list received from the presenter is modified in place, with the all-families entry
        // at index 0 so it appears first in the picker.
        familyList.add(0, allFamilyBean);
        this.familyList = familyList;
    }

    @Override
    public void listMsgBoxFinish() {
        // Both indicators are ended because this callback does not say whether a refresh or a
        // load-more started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void listMsgBoxSuccess(boolean hasNext, int unreadTotal,
                                  List<MessageBean> messageBeanArrayList, boolean refresh) {
        binding.layoutMessageContent.setVisibility(View.VISIBLE);
        binding.layoutMessageNoData.setVisibility(View.GONE);

        // The server's unread total replaces the local count on every page. Example: unreadTotal 3
        // shows 3 followed by the strip_unread text.
        unreadCount = unreadTotal;
        binding.tvStripUnread.setText(String.format(Locale.getDefault(), "%d%s",
                unreadCount, getString(R.string.strip_unread)));

        FamilyUnreadEvent familyUnreadEvent = new FamilyUnreadEvent();
        // In all-families mode the selected id is -1, so the event carries -1 rather than a real
        // family id.
        familyUnreadEvent.setAppFamilyId(selectedFamily.getAppFamilyId());
        familyUnreadEvent.setUnReadNum(unreadTotal);
        EventBus.getDefault().post(familyUnreadEvent);

        hasMoreData = hasNext;
        // A refresh empties the adapter first so the new page replaces the old rows; otherwise the
        // page is appended.
        if (refresh) {
            messageAdapter.setNewInstance(null);
        }
        messageAdapter.addData(messageBeanArrayList);
    }

    @Override
    public void listMsgBoxEmpty() {
        // Only the layouts are switched; the adapter contents and the paging state stay as they
        // were.
        binding.layoutMessageContent.setVisibility(View.GONE);
        binding.layoutMessageNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Đã đánh dấu tất cả các tin nhắn đã đọc thành công.
     */
    @Override
    public void markAllReadMsgSuccess() {
        // Only messages already loaded are marked read locally, and later pages bring their own
        // flags.
        unreadCount = 0;
        binding.tvStripUnread.setText(String.format(Locale.getDefault(), "%d%s",
                unreadCount, getString(R.string.strip_unread)));
        // This event carries no family id, whatever the selection mode.
        EventBus.getDefault().post(new MessageAllReadEvent());
        for (MessageBean item : messageAdapter.getData()) {
            item.setReadFlag(1);
        }
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void delMsgBoxSuccess(int msgBoxUserId, int position) {
        MessageBean messageBean = messageAdapter.getData().get(position);
        // Deleting an unread message lowers the count by one, for example from 5 to 4, and a read
        // one leaves it unchanged. The event carries the message's own family id, which in
        // all-families mode can differ from the selection.
        if (messageBean.getReadFlag().intValue() == 2) {
            unreadCount -= 1;
            binding.tvStripUnread.setText(String.format(Locale.getDefault(), "%d%s",
                    unreadCount, getString(R.string.strip_unread)));
            MessageUnreadChangesEvent messageUnreadChangesEvent = new MessageUnreadChangesEvent();
            messageUnreadChangesEvent.setAppFamilyId(messageBean.getAppFamilyId());
            EventBus.getDefault().post(messageUnreadChangesEvent);
        }
        // Removal is by the bean fetched above, the one at the position that came back from the
        // presenter.
        messageAdapter.remove(messageBean);
    }

    /**
     * Đánh dấu một tin nhắn là đã đọc thành công.
     *
     * @param msgBoxUserId La msgBoxUserId của tin nhắn này.
     * @param position     Vị trí được nhấp vào.
     */
    @Override
    public void markAsReadMsgSuccess(int msgBoxUserId, int position) {
        // The count drops with no check because bindItemClick only requests mark-read for unread
        // messages.
        unreadCount -= 1;
        binding.tvStripUnread.setText(String.format(Locale.getDefault(), "%d%s",
                unreadCount, getString(R.string.strip_unread)));
        MessageBean messageBean = messageAdapter.getData().get(position);

        MessageUnreadChangesEvent messageUnreadChangesEvent = new MessageUnreadChangesEvent();
        messageUnreadChangesEvent.setAppFamilyId(messageBean.getAppFamilyId());
        EventBus.getDefault().post(messageUnreadChangesEvent);

        // Setting the flag to 1 stops a second tap from sending another mark-read request, and
        // notifyItemChanged redraws only that row.
        messageBean.setReadFlag(1);
        messageAdapter.notifyItemChanged(position);
    }
}
