package com.calletor.solaiot.module.homepage.electric.set.ttlock.upgrade;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface TTLockUpgradeContract {
	/**
	 * The presenter calls upgradeCheckSuccess only after showContentView, and only while a view is
	 * attached.
	 */
	interface View extends IBaseView {

		/**
		 * 检查固件升级成功
		 *
		 * @param needUpgrade    0-已经是最新版本，1-已经有新版本，可以升级
		 * @param clientId       固件升级所用的客户端id
		 * @param currentVersion 当前版本号
		 * @param version        最新版本号
		 */
		void upgradeCheckSuccess(int needUpgrade, String clientId, String currentVersion, String version);

	}

	/**
	 * Results come back through View. The activity always passes an empty imei and gatewayVersion
	 * 1.
	 */
	interface Presenter extends IBasePresenter<View> {

		/**
		 * 检查固件升级
		 *
		 * @param appFamilyId     家庭id
		 * @param electricId      电器id
		 * @param imei      imei
		 * @param gatewayVersion 网关版本号
		 */
		void upgradeCheck(int appFamilyId, String electricId, String imei, int gatewayVersion);
	}
}
