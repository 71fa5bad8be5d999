package com.neusoft.saca.dataviz.protection.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * <pre>
 * UniEAP配置文件定位器
 * 使用类路径来定位配置文件，计算结果会被缓存
 * 支持：
 * 1、获取Build路径
 * 2、获取配置文件路径 
 * 3、获取当前环境是否在JAR包内 
 * 4、获取当前环境在JAR包内时的JAR文件路径
 * </pre>
 * 
 */
public class UniEAPConfLocalizer {

	// 获取的Class是否在JAR包内：-1未计算，0否，1是
	private int isBaseClassInJar = -1;

	// 配置路径标志:webapp路径
	private static final String CONFIGPATHSYMBOL = "/WEB-INF";

	// 配置路径标志:在jar包中配置文件
	private static final String JARFILESYMBOL = ".jar!/";

	// URL前缀库
	private static final String[] prefixLibrary = new String[] { "file:",
			"jar:", "zip:", "wsjar:" };

	// 缓存未计算的标志
	private static final String NONE = "\r";

	/**
	 * The value "\r" marks a cache as not yet computed. It is used instead of null because
	 * getConfigPath may store null as a real result.
	 */
	private String cache_BaseClassJARFilePath = NONE;

	private String cache_BaseClassPath = NONE;

	private String cache_UniEAPConfigPath = NONE;

	// 基础类，用来获取类路径
	private Class baseClass;

	/**
	 * 清理URL前缀
	 * 
	 * @param strToClear
	 * @return
	 */
	private static String clearPrefixInURL(String strToClear) {
		for (int i = 0; i < prefixLibrary.length; i++) {
			if (strToClear.startsWith(prefixLibrary[i])) {
				strToClear = strToClear.substring(prefixLibrary[i].length());
				// Setting i to -1 restarts the scan, so stacked prefixes are all stripped. For
				// example, "jar:file:/x/a.jar!/p/X.class" becomes "/x/a.jar!/p/X.class".
				i = -1;
			}
		}
		return strToClear;
	}

	/**
	 * 对路径URL进行解码
	 * 
	 * @param URLString
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private static String decodeURLString(String URLString)
			throws UnsupportedEncodingException {
		String sysEncoding = System.getProperty("file.encoding");// 获取当前编码格式
		// Decodes with the platform default encoding, so "%20" becomes a space.
		return URLDecoder.decode(URLString, sysEncoding);// 解码
	}

	/**
	 * URL转换为路径
	 * 
	 * @param URLString
	 * @return
	 */
	private static String convertURLToPath(String URLString) {

		// 初始化输出Path为URLString
		String result = URLString;

		// 第一步：清理URL中可能存在的前缀
		result = clearPrefixInURL(result);

		// 第二步：解码
		try {
			result = decodeURLString(result);
		} catch (UnsupportedEncodingException e) {
			// If the encoding is unsupported, the trace is printed and the undecoded string is
			// returned.
			e.printStackTrace();
		}

		// 最后一步：所有处理完成后，返回结果
		return result;
	}

	/**
	 * 判断获取的Class是否在JAR包内，依据是：根据Class获得的URL是否包含“.jar!/”
	 * 
	 * @return
	 */
	public boolean isBaseClassInJar() {
		// -1 means not yet computed. After the first call the answer is cached for the life of
		// this object.
		if (isBaseClassInJar == -1) {
			// 获得配置文件URL
			URL basePath = getClassLocation(baseClass);
			// 根据获得的配置文件URL得到配置文件所在路径
			String configPath = basePath.getFile();
			// The test runs on the raw URL file part, before any decoding.
			if (configPath.indexOf(JARFILESYMBOL) != -1) {
				isBaseClassInJar = 1;
				return true;
			}
			isBaseClassInJar = 0;
		} else if (isBaseClassInJar == 1) {
			return true;
		}

		return false;
	}

	/**
	 * 返回源码的Class所在URL 获取类的在程序运行期的class或者在jar包中的class的路径
	 * 
	 * @param clz
	 *            指定的类
	 * @return
	 */
	private static URL getClassLocation(Class clz) {
		String thisClassName = clz.getName();
		// With no package, lastIndexOf gives -1, so temp is 0 and the whole name is kept. For
		// example, "a.b.Foo" gives "Foo.class" and "a.b.Outer$Inner" gives "Outer$Inner.class".
		int temp = thisClassName.lastIndexOf(".") + 1;
		String thisClassFileName = thisClassName.substring(temp) + ".class";
		// The name is resolved relative to the class's own package. The result is null if the
		// class file is not visible as a resource.
		URL url = clz.getResource(thisClassFileName);
		return url;
	}

	/**
	 * 构造方法1，以本类作为基础类
	 */
	public UniEAPConfLocalizer() {
		baseClass = this.getClass();
	}

	/**
	 * 构造方法2
	 * 
	 * @param baseClass
	 *            : 基础类，为null时使用本类
	 */
	public UniEAPConfLocalizer(Class baseClass) {
		if (baseClass == null) {
			this.baseClass = this.getClass();
		} else {
			// 持有源类
			this.baseClass = baseClass;
		}
	}

	/**
	 * 获得UniEAP配置路径
	 * 
	 * @return
	 */
	public String getConfigPath() {

		// 使用缓存的配置路径
		if (NONE.equals(cache_UniEAPConfigPath)) {

			String result = null;

			// 获得配置文件URL
			URL basePath = getClassLocation(baseClass);

			// 根据获得的配置文件URL得到配置文件所在路径
			String configPath = convertURLToPath(basePath.getFile());// 做了URLDecode

			int temp = configPath.indexOf(CONFIGPATHSYMBOL);
			if (temp != -1) {
				// The first "/WEB-INF" is used. For example, "/srv/app/WEB-INF/classes/p/X.class"
				// becomes "/srv/app/WEB-INF/conf/".
				result = configPath.substring(0, temp
						+ CONFIGPATHSYMBOL.length())
						+ "/conf/";
			}

			// When there is no "/WEB-INF", null is cached. Because null is not NONE, later calls
			// return null without recomputing.
			cache_UniEAPConfigPath = result;

		}

		// 最后，返回配置文件地址
		return cache_UniEAPConfigPath;

	}

	/**
	 * 获取编译环境的编译后包的主目录(也称编译根目录)
	 * 
	 * @return
	 */
	public String getBaseClassPath() {
		if (cache_BaseClassPath.equals(NONE)) {

			String result = convertURLToPath(getClassLocation(baseClass)
					.getFile());

			// 去掉最后的短文件名
			int temp = result.lastIndexOf('/');
			if (temp != -1) {
				// Keeps the trailing slash. The result is the class's own package directory, for
				// example "/srv/app/WEB-INF/classes/p/".
				result = result.substring(0, temp + 1);
			}

			// 缓存结果
			cache_BaseClassPath = result;
		}
		return cache_BaseClassPath;
	}

	/**
	 * 获取BaseClass所使的JAR包路径
	 * 
	 * @return
	 */
	public String getBaseClassJARFilePath() {
		// Returns null when the base class is not loaded from a jar.
		if (isBaseClassInJar()) {
			if (cache_BaseClassJARFilePath.equals(NONE)) {
				String tmp = convertURLToPath(getClassLocation(baseClass)
						.getFile());
				int loc = tmp.indexOf(JARFILESYMBOL);
				// Adding loc + 6 - 2 keeps ".jar" and drops "!/". For example,
				// "/x/lib/a.jar!/p/X.class" becomes "/x/lib/a.jar".
				cache_BaseClassJARFilePath = tmp.substring(0, loc
						+ JARFILESYMBOL.length() - 2);
			}
			return cache_BaseClassJARFilePath;
		} else {
			return null;
		}
	}

	/**
	 * 获取构造方法传入的Class的类名
	 * 
	 * @return
	 */
	public String getBaseClassName() {
		return baseClass.getName();
	}

	/**
	 * <pre>
	 * 获得指定的Jar包中的文件输入流
	 * </pre>
	 * 
	 * @param JARFilePath
	 *            :包含路径和文件名的JAR包
	 * @param fileNameInJar
	 *            :JAR包中的文件全名
	 * @return JAR包中该文件的输入流
	 * @throws RuntimeException if : 1.the specified jar file does not exist.
	 *         2.the file is not found in the jar file. 3.an IO exception
	 *         occurred while trying to get an input stream from the jar file.
	 */
	public static InputStream getFileInputStreamInJar(String JARFilePath,
			String fileNameInJar) throws RuntimeException {
		// 检查Jar包是否存在
		File jarFile = new File(JARFilePath);
		if (jarFile.exists() == false || jarFile.isFile() == false) {
			throw new RuntimeException(
					"Can not find JAR file, which path is '" + JARFilePath
							+ "'.");
		}

		// 获取jar包中的文件输入流
		InputStream is = null;
		try {
			// The returned stream reads from this JarFile, so it is left open here.
			JarFile jar = new JarFile(jarFile);
			ZipEntry file = jar.getEntry(fileNameInJar);
			if (file == null) {
				// This is not an IOException, so it passes through the catch below unchanged.
				throw new RuntimeException("Can not find '" + fileNameInJar
						+ "' in JAR file , which path is '" + JARFilePath
						+ "'.");
			}
			is = jar.getInputStream(file);
		} catch (IOException e) {
			throw new RuntimeException(
					"I/O exception occured while trying to get an input stream from '"
							+ JARFilePath + "'.", e);
		}
		return is;
	}
}
