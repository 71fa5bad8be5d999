/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

import java.util.Collection;
import java.util.Date;

// 许可证；替身从不创建许可证
public interface License {

	int getLicenseState();

	String getLicenseNumber();

	Date getLicenseIssueDate();

	Date getLicenseExpireDate();

	String getProperty(String aName, String aDefaultValue);

	Collection<String> getPropertyNames();
}
