/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

public class ProductInfo {

	private String fName;

	private String fShortName;

	private String fID;

	private int fMajorVersion;

	private int fMinorVersion;

	private String fCompany;

	private String fCopyright;

	public void setName(String aName) {
		fName = aName;
	}

	public void setShortName(String aShortName) {
		fShortName = aShortName;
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
		fCompany = aCompany;
	}

	public void setCopyright(String aCopyright) {
		fCopyright = aCopyright;
	}
}
