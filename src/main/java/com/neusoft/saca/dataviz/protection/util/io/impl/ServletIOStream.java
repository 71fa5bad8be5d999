/*
 * Reads web-application resources through one ServletContext held in a static field shared by
 * every instance, so injectContext must run before any read.
 */
package com.neusoft.saca.dataviz.protection.util.io.impl;

import com.neusoft.saca.dataviz.protection.util.io.IOStream;

import java.io.InputStream;
import java.net.URL;

import javax.servlet.ServletContext;

/***
 * 基于ServletContext的 IO实现
 * 
 * 
 */
public class ServletIOStream implements IOStream {

	private static ServletContext context;// 必须提前注入，全局设置

	@Override
	public InputStream readStream(String path) throws Exception {

		// Without an injected context, readStream fails with a RuntimeException instead of a
		// NullPointerException.
		if (context == null) {
			throw new RuntimeException(
					" servletContext is null,please inject servletContext before read!!");
		}

		return context.getResourceAsStream(path);
	}

	@Override
	public URL getURL(String path) throws Exception {
		return context.getResource(path);
	}

	public static void injectContext(ServletContext servletContext) {
		context = servletContext;
	}

}
