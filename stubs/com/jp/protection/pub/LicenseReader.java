/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// 读取许可证文件；替身不知道任何许可证格式，有文件即视为损坏
public abstract class LicenseReader {

	protected String fLicenseFileName;

	protected String fLicenseFolder;

	protected String fLicenseResourceFolder;

	private final List<LicenseListener> fListeners = new ArrayList<LicenseListener>();

	public void addLicenseReaderListener(LicenseListener aListener) {
		fListeners.add(aListener);
	}

	public void setLicenseFileName(String aLicenseFileName) {
		fLicenseFileName = aLicenseFileName;
	}

	public void setLicenseFolder(String aLicenseFolder) {
		fLicenseFolder = aLicenseFolder;
	}

	public void setLicenseResourceFolder(String aLicenseResourceFolder) {
		fLicenseResourceFolder = aLicenseResourceFolder;
	}

	// 替身不解码许可证：以下设置不被使用
	public void setUserHomeRelative(boolean aUserHomeRelative) {
	}

	public void setDecryptKeyBytes(byte[] aDecryptKeyBytes) {
	}

	public void setSecurityAlgorithm(String aSecurityAlgorithm) {
	}

	// 由子类(LicenseReaderEx)打开许可证文件，没有文件时为null
	public abstract InputStream getLicenseFileInputStream();

	// 读取许可证：没有文件通知licenseMissing，有文件通知licenseCorrupted；从不返回许可证
	License readLicense() {
		String location = new File(fLicenseFolder, fLicenseFileName).getPath();
		InputStream is = getLicenseFileInputStream();
		if (is == null) {
			for (LicenseListener listener : fListeners)
				listener.licenseMissing(this, location);
			return null;
		}
		try {
			is.close();
		} catch (IOException e) {
		}
		for (LicenseListener listener : fListeners)
			listener.licenseCorrupted(this, location);
		return null;
	}
}
