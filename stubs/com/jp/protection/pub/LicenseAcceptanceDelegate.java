/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

// 决定是否接受许可证；替身没有可接受的许可证
public interface LicenseAcceptanceDelegate {
}
