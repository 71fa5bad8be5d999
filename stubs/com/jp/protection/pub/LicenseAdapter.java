/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

// 空实现，子类只覆盖需要的事件
public class LicenseAdapter implements LicenseListener {

	public void licenseMissing(LicenseReader aSource, String aLicenseLocation) {
	}

	public void licenseCorrupted(LicenseReader aSource, String aLicenseLocation) {
	}

	public void licenseExpired(LicenseHost aSource, License aLicense) {
	}

	public void licenseInvalid(LicenseHost aSource, License aLicense) {
	}

	public void licenseLockViolation(LicenseHost aSource, License aLicense) {
	}
}
