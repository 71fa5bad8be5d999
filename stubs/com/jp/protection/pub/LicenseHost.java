/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

// 许可证宿主：没有许可证时让读取器读取
public class LicenseHost {

	private LicenseReader fLicenseReader;

	private License fLicense;

	// 替身从不得到许可证，没有宿主事件要通知，也没有秘密要存储：以下设置不被使用
	public void setVerbose(boolean aVerbose) {
	}

	public void addLicenseHostListener(LicenseListener aListener) {
	}

	public void setLicenseReader(LicenseReader aLicenseReader) {
		fLicenseReader = aLicenseReader;
	}

	public void setLicenseAcceptanceDelegate(LicenseAcceptanceDelegate aDelegate) {
	}

	public void setAllowFlexibleExpirationDate(boolean aAllow) {
	}

	public void addSecretStorage(FileSecretStorage aStorage) {
	}

	public License getLicense() {
		return fLicense;
	}

	public void checkLicense(String aProductId, int aMajorVersion, int aMinorVersion, boolean aForceRead) {
		if (fLicense == null || aForceRead)
			fLicense = fLicenseReader.readLicense();
	}
}
