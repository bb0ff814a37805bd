package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;

import java.util.List;

/**
 * @Description : 语音包命令列表
 */
public interface VoicePacketDetailsContract {

    /**
     * Callbacks the presenter uses to report results; each position is the adapter index that was
     * passed into the request.
     */
    interface View extends IBaseView {

        /**
         * 获取命令模板成功
         */
        void getListVoiceTemplateSuccess(boolean hasNext, List<VoicePacketCommandBean> list);

        /**
         * 获取命令模板成功但判定数据为空
         */
        void getListVoiceTemplateEmpty();

        /**
         * 获取命令模板完成
         */
        void getListVoiceTemplateFinish();

        /**
         * 显示修改成功
         */
        void modifyCommandSuccess(int position, String commandName);

        /**
         * 删除命令成功
         */
        void deleteCommandSuccess(int position);

        /**
         * 添加命令成功
         */
        void addCommandSuccess();
    }

    /**
     * page is 1-based. The position arguments are not sent anywhere; they only route the result
     * back to the right row.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取命令模板列表
         *
         * @param familyId  所属家庭Id
         * @param libraryId 语音库Id
         * @param page      页码
         */
        void getListVoiceTemplate(int familyId, int libraryId, int page);

        /**
         * 修改命令名称
         *
         * @param familyId          所属家庭Id
         * @param appElectricId     电器Id
         * @param libraryId         语音库Id
         * @param commandTemplateId 命令模板Id
         * @param value             命令名称
         */
        void modifyCommand(int familyId, int appElectricId, int libraryId, int commandTemplateId, String value, int position);

        /**
         * 删除命令
         *
         * @param familyId          所属家庭Id
         * @param appElectricId     电器id
         * @param libraryId         语音库Id
         * @param commandTemplateId 命令模板Id
         */
        void deleteCommand(int familyId, int appElectricId, int libraryId, int commandTemplateId, int position);

        /**
         * 添加命令
         *
         * @param familyId      所属家庭Id
         * @param appElectricId 电器id
         * @param libraryId     语音库Id
         * @param list          命令集合
         */
        void addCommand(int familyId, int appElectricId, int libraryId, List<VoicePacketCommandBean> list);
    }
}
