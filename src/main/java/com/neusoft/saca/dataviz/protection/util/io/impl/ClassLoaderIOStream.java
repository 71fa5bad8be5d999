/*
 * Resolves paths as resources through the class loader that loaded this class, so the lookup
 * depends on that loader's classpath; getResourceAsStream and getResource return null when nothing
 * matches.
 */
package com.neusoft.saca.dataviz.protection.util.io.impl;

import com.neusoft.saca.dataviz.protection.util.io.IOStream;

import java.io.InputStream;
import java.net.URL;

/**
 * class Loader 的IO实现
 * 
 * 
 */
public class ClassLoaderIOStream implements IOStream {

	@Override
	public InputStream readStream(String path) throws Exception {
		ClassLoader loader = ClassLoaderIOStream.class.getClassLoader();
		return loader.getResourceAsStream(path);
	}

	@Override
	public URL getURL(String path) throws Exception {
		ClassLoader loader = ClassLoaderIOStream.class.getClassLoader();
		return loader.getResource(path);
	}

}
