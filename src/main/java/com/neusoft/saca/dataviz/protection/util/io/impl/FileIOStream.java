/*
 * Reads files straight from the file system, taking the path as absolute or relative to the
 * working directory; both methods first check that the file exists, printing a warning and
 * throwing a checked exception when it is missing.
 */
package com.neusoft.saca.dataviz.protection.util.io.impl;

import com.neusoft.saca.dataviz.protection.util.io.IOStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 从文件系统读取文件的实现
 * 
 */
public class FileIOStream implements IOStream {

	public InputStream readStream(String path) throws Exception {
		File file = new File(path);// 创建文件对象
		assertFileExist(file);
		return new FileInputStream(file);
	}

	public URL getURL(String path) throws Exception {
		File file = new File(path);// 创建文件对象
		assertFileExist(file);
		return file.toURL();
	}

	private void assertFileExist(File file) throws Exception {
		if (!file.exists()) {
			System.out.println("WARNING: File Not Exist,-File Path:"
					+ file.getPath());
			throw new Exception("file not exist,file path:" + file.getPath());
		}
	}

}
