package com.neusoft.saca.dataviz.protection.util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.neusoft.saca.dataviz.protection.util.io.impl.ServletIOStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.eclipse.jetty.server.handler.ContextHandler;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// 从文件系统、类路径及ServletContext读取文件
public class IOUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String firstLine(InputStream is) throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
            return in.readLine();
        }
    }

    @Test
    public void readsFromFileClassPathAndServletContext() throws Exception {
        File file = folder.newFile("file.txt");
        Files.write(file.toPath(), "from file".getBytes("UTF-8"));
        assertEquals("from file", firstLine(IOUtil.read(file.getPath())));
        assertEquals(file.toURI().toURL(), IOUtil.getURL(file.getPath()));

        String resource = "com/neusoft/saca/dataviz/protection/util/io/IOUtil.class";
        assertEquals(IOUtil.class.getClassLoader().getResource(resource), IOUtil.getURL(resource));

        File webInf = folder.newFolder("WEB-INF");
        Files.write(new File(webInf, "web.txt").toPath(), "from context".getBytes("UTF-8"));
        ContextHandler handler = new ContextHandler();
        handler.setResourceBase(folder.getRoot().getPath());
        ServletIOStream.injectContext(handler.getServletContext());
        assertEquals("from context", firstLine(IOUtil.read("/WEB-INF/web.txt")));
    }

    @Test
    public void missingFileIsNotRead() {
        assertNull(IOUtil.read(new File(folder.getRoot(), "missing.txt").getPath()));
        ServletIOStream.injectContext(null);
        assertNull(IOUtil.read("/WEB-INF/missing.txt"));
        try {
            IOUtil.getURL("/WEB-INF/missing.txt");
            fail();
        } catch (IllegalArgumentException e) {
        }
    }
}
