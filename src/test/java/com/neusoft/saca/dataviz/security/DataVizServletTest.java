package com.neusoft.saca.dataviz.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.neusoft.saca.dataviz.protection.CheckThread;
import com.neusoft.saca.dataviz.protection.LicenseInfo;
import com.neusoft.saca.dataviz.protection.ProtectionCheck;
import com.neusoft.saca.dataviz.protection.ProtectionConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// 以web.xml启动web应用（嵌入的Jetty），检查启动时的许可证检查、GET、POST及检查线程
public class DataVizServletTest {

    @ClassRule
    public static TemporaryFolder webapp = new TemporaryFolder();

    private static Server server;

    private static File licenseFolder;

    private static URL url;

    @BeforeClass
    public static void startWebApp() throws Exception {
        File webInf = webapp.newFolder("WEB-INF");
        Files.copy(new File("src/main/webapp/WEB-INF/web.xml").toPath(), new File(webInf, "web.xml").toPath());
        licenseFolder = new File(webInf, "conf/saca/license");
        licenseFolder.mkdirs();
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        server.setHandler(new WebAppContext(webapp.getRoot().getPath(), "/"));
        server.start();
        url = new URL("http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/dataviz");
    }

    @AfterClass
    public static void stopWebApp() throws Exception {
        server.stop();
    }

    private static String get() throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
            return in.readLine();
        }
    }

    private static int state() {
        return ProtectionCheck.getInstance().getLicenseInfo().getState();
    }

    @Test
    public void getWithoutLicenseAnswersZero() throws Exception {
        assertEquals("0", get());
        assertEquals(ProtectionConfig.STATE_NOT_FOUND, state());
    }

    @Test
    public void fileThatIsNoLicenseIsCorrupted() throws Exception {
        File license = new File(licenseFolder, "saca.license");
        Files.write(license.toPath(), "no licence".getBytes("UTF-8"));
        try {
            assertEquals("0", get());
            assertEquals(ProtectionConfig.STATE_CORRUPTED, state());
            assertFalse(ProtectionCheck.getInstance().isValid());
        } finally {
            license.delete();
        }
        assertEquals("0", get());
        assertEquals(ProtectionConfig.STATE_NOT_FOUND, state());
    }

    @Test
    public void postIsNotAllowed() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        assertEquals(405, connection.getResponseCode());
    }

    @Test
    public void startCheckThreadChecksAtOnceAndStartsOneDaemon() {
        ProtectionCheck pc = ProtectionCheck.getInstance();
        LicenseInfo before = pc.getLicenseInfo();
        pc.startCheckThread(1);
        assertNotSame(before, pc.getLicenseInfo());
        assertEquals(ProtectionConfig.STATE_NOT_FOUND, state());
        CheckThread thread = pc.getCheckThread();
        assertTrue(thread.isAlive());
        assertTrue(thread.isDaemon());
        pc.startCheckThread(1);
        assertSame(thread, pc.getCheckThread());
        thread.cancel();
    }
}
