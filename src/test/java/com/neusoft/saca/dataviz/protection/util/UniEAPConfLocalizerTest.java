package com.neusoft.saca.dataviz.protection.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.neusoft.saca.dataviz.protection.util.io.IOStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// 由WEB-INF/classes及JAR包中加载的类定位配置路径和JAR包
public class UniEAPConfLocalizerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String CLASS_FILE = IOStream.class.getName().replace('.', '/') + ".class";

    private static Path classFile() throws Exception {
        return Paths.get(IOStream.class.getResource("IOStream.class").toURI());
    }

    // 不经父加载器，只从指定位置加载IOStream
    private static Class<?> loadFrom(File location) throws Exception {
        return new URLClassLoader(new URL[] { location.toURI().toURL() }, null).loadClass(IOStream.class.getName());
    }

    @Test
    public void configPathOfClassInWebInf() throws Exception {
        File classes = folder.newFolder("WEB-INF", "classes");
        File classFile = new File(classes, CLASS_FILE);
        classFile.getParentFile().mkdirs();
        Files.copy(classFile(), classFile.toPath());
        String configPath = new UniEAPConfLocalizer(loadFrom(classes)).getConfigPath();
        assertEquals(new File(folder.getRoot(), "WEB-INF").toURI().getPath() + "conf/", configPath);
        // 本类在target/classes中，不在webapp路径下：结果为null，再次获取仍为null
        UniEAPConfLocalizer outside = new UniEAPConfLocalizer();
        assertNull(outside.getConfigPath());
        assertNull(outside.getConfigPath());
    }

    @Test
    public void classInJar() throws Exception {
        File jar = folder.newFile("base.jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar.toPath()))) {
            out.putNextEntry(new JarEntry(CLASS_FILE));
            Files.copy(classFile(), out);
            out.putNextEntry(new JarEntry("conf/app.txt"));
            out.write("in jar".getBytes("UTF-8"));
        }
        UniEAPConfLocalizer localizer = new UniEAPConfLocalizer(loadFrom(jar));
        assertTrue(localizer.isBaseClassInJar());
        assertEquals(jar.getPath(), localizer.getBaseClassJARFilePath());
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                UniEAPConfLocalizer.getFileInputStreamInJar(jar.getPath(), "conf/app.txt"), "UTF-8"))) {
            assertEquals("in jar", in.readLine());
        }
        try {
            UniEAPConfLocalizer.getFileInputStreamInJar(jar.getPath(), "conf/missing.txt");
            fail();
        } catch (RuntimeException e) {
        }
    }
}
