package com.calletor.solaiot.module.homepage.message;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.MessageBean;

import java.util.List;

/**
 * Contract between the message list screen and its presenter.
 */
public interface MessageListContract {

    /**
     * Screen callbacks. msgBoxUserId and position echo the values the screen gave to the
     * presenter, so each result can update the row that started it.
     */
    interface View extends IBaseView {
        /**
         * Lấy kết quả danh sách gia đình.
         *
         * @param familyBeanList danh sách gia đình.
         */
        void getFamilyListSuccess(List<FamilyBean> familyBeanList);

        /**
         * Hoàn tất yêu cầu lấy danh sách tin nhắn.
         */
        void listMsgBoxFinish();

        /**
         * Nhận danh sách tin nhắn thành công.
         *
         * @param hasNext             Cho dù có một tranng tiếp theo của nhâp đữ liệu hay không.
         * @param unreadTotal         Tổng số tin chưa đọc.
         * @param messageBeanArrayList Danh sách tin nhắn.
         * @param refresh             Làm lại hay không.
         */
        void listMsgBoxSuccess(boolean hasNext, int unreadTotal, List<MessageBean> messageBeanArrayList,
                               boolean refresh);

        /**
         * Không có tinh nhắn khi lấy danh sách tin nhắn!
         */
        void listMsgBoxEmpty();

        /**
         * Đã đánh dấu tất cả các tin nhắn đã đọc thành công.
         */
        void markAllReadMsgSuccess();

        /**
         * Xóa thành công tin nhắn.
         *
         * @param msgBoxUserId La msgBoxUserId của tin nhắn này.
         * @param position     Vị trí được nhấp vào.
         */
        void delMsgBoxSuccess(int msgBoxUserId, int position);

        /**
         * Đánh dấu một tin nhắn là đã đọc thành công.
         *
         * @param msgBoxUserId La msgBoxUserId của tin nhắn này.
         * @param position     Vị trí được nhấp vào.
         */
        void markAsReadMsgSuccess(int msgBoxUserId, int position);
    }

    /**
     * familySelectType 1 covers all families, and the screen then sends appFamilyId 0. Type 2
     * covers one family. pageIndex starts at 1. refresh true means the result replaces the list
     * instead of appending.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * thưc hiên lấy danh sách gia đình.
         */
        void getFamilyList();

        /**
         * Lấy danh sách tin nhắn.
         *
         * @param familySelectType Thiết lập loại lựa chọn gia đình, 1 = Bảng tất cả, 2 = Bảng tùng gia đình.
         * @param appFamilyId      Hồ sơ ID của gia đình được chon, chỉ cần điền vào giá trì khác khi lựa chọn gia đình
         *                         loại là 2.
         * @param pageIndex        Số trang nhập dữ liệu của bảng tin nhắn cần lây.
         * @param refresh          Cho dù có phải là làm lại hay không.
         */
        void listMsgBox(int familySelectType, int appFamilyId, int pageIndex, boolean refresh);

        /**
         * đánh dấu tất cả các tin nhắn đã đọc.
         *
         * @param familySelectType Thiết lập loại lựa chọn gia đình, 1 = Bảng tất cả, 2 = Bảng tùng gia đình.
         * @param appFamilyId      Hồ sơ ID của gia đình được chon, chỉ cần điền vào giá trì khác khi lựa chọn gia đình
         *                         loại là 2.
         */
        void markAllReadMsg(int familySelectType, int appFamilyId);

        /**
         * Xóa tin nhắn.
         *
         * @param msgBoxUserId msgBoxUserId của tin nhắn.
         * @param position     Vị trí nhiếp vào.
         */
        void delMsgBox(int msgBoxUserId, int position);

        /**
         * Đánh dấu tin nhắn là đã đọc.
         *
         * @param msgBoxUserId msgBoxUserId của tin nhắn.
         * @param position     Vị trí nhiếp vào.
         */
        void markAsReadMsg(int msgBoxUserId, int position);
    }
}
