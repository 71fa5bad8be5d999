/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

// 文件中的秘密存储；替身没有许可证要激活，不读写存储文件
public class FileSecretStorage {

	public static class Provider {

		public Provider(String aFolder, String aFileName, boolean aUserHomeRelative) {
		}

		public FileSecretStorage create() {
			return new FileSecretStorage();
		}
	}
}
