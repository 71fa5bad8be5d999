/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

import java.util.ArrayList;
import java.util.List;

// 许可证宿主：没有许可证时让读取器读取
public class LicenseHost {

	private LicenseReader fLicenseReader;

	private License fLicense;

	private final List<LicenseListener> fListeners = new ArrayList<LicenseListener>();

	private final List<FileSecretStorage> fSecretStorages = new ArrayList<FileSecretStorage>();

	public void setVerbose(boolean aVerbose) {
	}

	public void addLicenseHostListener(LicenseListener aListener) {
		fListeners.add(aListener);
	}

	public void setLicenseReader(LicenseReader aLicenseReader) {
		fLicenseReader = aLicenseReader;
	}

	public void setLicenseAcceptanceDelegate(LicenseAcceptanceDelegate aDelegate) {
	}

	public void setAllowFlexibleExpirationDate(boolean aAllow) {
	}

	public void addSecretStorage(FileSecretStorage aStorage) {
		fSecretStorages.add(aStorage);
	}

	public License getLicense() {
		return fLicense;
	}

	public void checkLicense(String aProductId, int aMajorVersion, int aMinorVersion, boolean aForceRead) {
		if (fLicense == null || aForceRead)
			fLicense = fLicenseReader.readLicense();
	}
}
