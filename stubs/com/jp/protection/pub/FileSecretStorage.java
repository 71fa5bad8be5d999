/*
 * Stand-in for the licensing library com.jp.protection, which no registry serves.
 * Written from the callers in this repo; it refuses every licence.
 */
package com.jp.protection.pub;

// 文件中的秘密存储；替身没有许可证要激活，不写入任何内容
public class FileSecretStorage {

	private final String fFolder;

	private final String fFileName;

	private final boolean fUserHomeRelative;

	private FileSecretStorage(String aFolder, String aFileName, boolean aUserHomeRelative) {
		fFolder = aFolder;
		fFileName = aFileName;
		fUserHomeRelative = aUserHomeRelative;
	}

	public static class Provider {

		private final String fFolder;

		private final String fFileName;

		private final boolean fUserHomeRelative;

		public Provider(String aFolder, String aFileName, boolean aUserHomeRelative) {
			fFolder = aFolder;
			fFileName = aFileName;
			fUserHomeRelative = aUserHomeRelative;
		}

		public FileSecretStorage create() {
			return new FileSecretStorage(fFolder, fFileName, fUserHomeRelative);
		}
	}
}
