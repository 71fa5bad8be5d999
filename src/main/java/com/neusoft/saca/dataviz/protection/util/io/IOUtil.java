/*
 * Chooses an IOStream for each path and hands it the read or URL lookup. An existing regular file
 * wins; next, paths with WEB-INF at index 1 go to the servlet context; anything else goes to the
 * class loader.
 */
package com.neusoft.saca.dataviz.protection.util.io;

import com.neusoft.saca.dataviz.protection.util.io.impl.ClassLoaderIOStream;
import com.neusoft.saca.dataviz.protection.util.io.impl.FileIOStream;
import com.neusoft.saca.dataviz.protection.util.io.impl.ServletIOStream;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * IO文件读取的工厂类，通过此类取得需要读取的流
 * 
 * 
 */
public abstract class IOUtil {

	private static String WEBINFO = "WEB-INF";

	/***
	 * 返回输入流，指定路径可以是类路径的相对路径，也可以是绝对路径，内部判断，切换
	 * 
	 * @param path
	 * @return
	 */
	public static InputStream read(String path) {
		try {

			IOStream iostream = getIOStream(path);
			return iostream.readStream(path);

		} catch (Exception e) {
			// Any failure ends as null, so callers must check the result.
			return null;
		}
	}

	/**
	 * 返回文件的URL
	 * 
	 * @param path
	 * @return
	 */
	public static URL getURL(String path) {
		try {
			IOStream iostream = getIOStream(path);

			return iostream.getURL(path);

		} catch (Exception e) {

			throw new IllegalArgumentException(" can not read the file ,path:"
					+ path);
		}

	}

	private static IOStream getIOStream(String path) {

		// For example, "/WEB-INF/a.xml" has WEB-INF at index 1 and goes to the servlet context,
		// while "WEB-INF/a.xml" (index 0) falls through to the class loader.
		int position = path.indexOf(IOUtil.WEBINFO);
		File file = new File(path);
		if (file.isFile() && file.exists()) {
			return new FileIOStream();
		}
		// 以"/WEB-INF"开头的路径从ServletContext读取
		if (position == 1) {
			return new ServletIOStream();
		} else {
			return new ClassLoaderIOStream();
		}

	}

}
