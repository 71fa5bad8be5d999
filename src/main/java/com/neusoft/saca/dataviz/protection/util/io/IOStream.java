package com.neusoft.saca.dataviz.protection.util.io;

import java.io.InputStream;
import java.net.URL;

/**
 * 提供IO的接口功能，方便进行文件IO的切换，有FileSystem,ClassLoader,ServletContext来提供功能
 * .
 * 
 */
public interface IOStream {

	/***
	 * 读取制定路径的文件内容，以流的形式供调用者呢使用
	 * 
	 * @param path
	 * @return
	 * @throws Exception
	 */
	public InputStream readStream(String path) throws Exception;

	/**
	 * 返回对应的URL
	 * 
	 * @param path
	 * @return
	 * @throws Exception
	 */
	public URL getURL(String path) throws Exception;

}
