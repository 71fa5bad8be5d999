/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub.pro;

import com.jp.protection.pub.LicenseHost;

// 专业版宿主；替身没有许可证要激活，以下设置不被使用
public class LicenseHostPro extends LicenseHost {

	public void setActivationLockOptions(int aOptions) {
	}

	public void setCheckPreviousShutdownDate(boolean aCheck) {
	}

	public void setMaintainPreviousShutdownDate(boolean aMaintain) {
	}

	public void setUseStrippedActivationKeyChars(boolean aUse) {
	}
}
