/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

public class ProtectionFactory {

	// 替身只有一个版本，无需初始化
	public static void initProfessional() {
	}

	public static LicenseAcceptanceDelegate createLicenseAcceptanceDelegate() {
		return new LicenseAcceptanceDelegate() {
		};
	}
}
