/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

public interface LicenseListener {

	void licenseMissing(LicenseReader aSource, String aLicenseLocation);

	void licenseCorrupted(LicenseReader aSource, String aLicenseLocation);
}
