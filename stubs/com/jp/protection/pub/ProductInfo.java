/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

public class ProductInfo {

	private String fID;

	private int fMajorVersion;

	private int fMinorVersion;

	// 替身只用ID和版本号：名称、公司和版权不被使用
	public void setName(String aName) {
	}

	public void setShortName(String aShortName) {
	}

	public String getID() {
		return fID;
	}

	public void setID(String aID) {
		fID = aID;
	}

	public int getMajorVersion() {
		return fMajorVersion;
	}

	public void setMajorVersion(int aMajorVersion) {
		fMajorVersion = aMajorVersion;
	}

	public int getMinorVersion() {
		return fMinorVersion;
	}

	public void setMinorVersion(int aMinorVersion) {
		fMinorVersion = aMinorVersion;
	}

	public void setCompany(String aCompany) {
	}

	public void setCopyright(String aCopyright) {
	}
}
