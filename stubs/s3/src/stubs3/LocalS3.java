package stubs3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Properties;

/**
 * Not Amazon S3: a stand-in for it on this machine, for the tests and the start (README, "Stand-ins").
 * It starts s3proxy (the served package org.gaul:s3proxy, its jar-with-dependencies, which the build copies
 * to target/s3proxy/s3proxy.jar) in its own class loader, with its in-memory blob store ("transient"), over
 * TLS on a free loopback port with a keystore made at start for 127.0.0.1, and makes the bucket the app's
 * settings name. The app's S3 clients are pointed at it by a setting, not at their call sites: a regions file
 * that names it as the S3 endpoint of ap-south-1, read by the AWS SDK from the system property
 * {@value #REGIONS_PROPERTY}. It also sets the stand-in server's S3 settings (stubserver.s3.key, .secret,
 * .bucket, .folder) so that get-settings names it.
 *
 * The SDK caches the regions per class loader at first use, so there is one local S3 a JVM: {@link #start()}
 * starts it once and afterwards returns the same, whatever class loader asks (its state is in system properties).
 * A device trusting its certificate ({@link #certificate()}) is the host's part.
 *
 * Alone, beside the stand-in server (the same JVM, so get-settings answers it):
 * {@code java -cp target/stub-server stubs3.LocalS3 8089} (README, "Start"), then run the app with
 * {@code -Dcom.amazonaws.regions.RegionUtils.fileOverride=<the regions file it prints>}.
 */
public final class LocalS3 {
    public static final String REGIONS_PROPERTY = "com.amazonaws.regions.RegionUtils.fileOverride";
    public static final String KEY = "local-key";
    public static final String SECRET = "local-secret";
    public static final String BUCKET = "local-bucket";
    /** No sub folder: the app keeps a head office's documents under its own folder (s3_slug) at the bucket's root. */
    public static final String FOLDER = "";
    private static final String PASSWORD = "s3proxy";

    private LocalS3() {}

    /** Starts the local S3 unless this JVM runs one already; returns its https endpoint. */
    public static synchronized String start() throws Exception {
        if (System.getProperty("stubs3.endpoint") != null) return System.getProperty("stubs3.endpoint");
        Path dir = Files.createTempDirectory("local-s3");
        Path keystore = dir.resolve("keystore.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "s3proxy", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keystore.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        String keytoolSays = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool: " + keytoolSays);

        Properties p = new Properties();
        p.setProperty("s3proxy.secure-endpoint", "https://127.0.0.1:0");
        p.setProperty("s3proxy.keystore-path", keystore.toString());
        p.setProperty("s3proxy.keystore-password", PASSWORD);
        p.setProperty("s3proxy.authorization", "none");
        p.setProperty("jclouds.provider", "transient");
        p.setProperty("jclouds.regions", "ap-south-1");
        p.setProperty("jclouds.identity", KEY);
        p.setProperty("jclouds.credential", SECRET);

        File jar = new File(System.getProperty("stubs3.jar", "target/s3proxy/s3proxy.jar"));
        if (!jar.isFile()) throw new IOException(jar + " is missing: a build copies it (mvn -B initialize)");
        ClassLoader own = new URLClassLoader(new URL[] {jar.toURI().toURL()}, ClassLoader.getPlatformClassLoader());
        Thread thread = Thread.currentThread();
        ClassLoader before = thread.getContextClassLoader();
        thread.setContextClassLoader(own); // jclouds finds its providers through ServiceLoader
        int port;
        try {
            Class<?> contextBuilder = own.loadClass("org.jclouds.ContextBuilder");
            Object builder = contextBuilder.getMethod("newBuilder", String.class).invoke(null, "transient");
            builder = contextBuilder.getMethod("overrides", Properties.class).invoke(builder, p);
            Object context = contextBuilder.getMethod("build", Class.class)
                    .invoke(builder, own.loadClass("org.jclouds.blobstore.BlobStoreContext"));
            Object blobStore = context.getClass().getMethod("getBlobStore").invoke(context);
            Class<?> blobStoreType = own.loadClass("org.jclouds.blobstore.BlobStore");
            blobStoreType.getMethod("createContainerInLocation", own.loadClass("org.jclouds.domain.Location"), String.class)
                    .invoke(blobStore, null, BUCKET);

            Class<?> proxyBuilder = own.loadClass("org.gaul.s3proxy.S3Proxy$Builder");
            Object proxy = proxyBuilder.getMethod("fromProperties", Properties.class).invoke(null, p);
            proxy = proxyBuilder.getMethod("blobStore", blobStoreType).invoke(proxy, blobStore);
            proxy = proxyBuilder.getMethod("build").invoke(proxy);
            proxy.getClass().getMethod("start").invoke(proxy);
            long end = System.currentTimeMillis() + 30_000;
            while (!"STARTED".equals(proxy.getClass().getMethod("getState").invoke(proxy))) {
                if (System.currentTimeMillis() > end) throw new IOException("s3proxy did not start");
                Thread.sleep(20);
            }
            port = (Integer) proxy.getClass().getMethod("getSecurePort").invoke(proxy);
        } finally {
            thread.setContextClassLoader(before);
        }

        String endpoint = "https://127.0.0.1:" + port;
        Path regions = dir.resolve("regions.xml");
        Files.write(regions, ("<XML><Regions><Region><Name>ap-south-1</Name><Endpoint><ServiceName>s3</ServiceName>"
                + "<Http>false</Http><Https>true</Https><Hostname>" + endpoint + "</Hostname></Endpoint></Region>"
                + "</Regions></XML>").getBytes(StandardCharsets.UTF_8));
        System.setProperty(REGIONS_PROPERTY, regions.toString());
        System.setProperty("stubs3.keystore", keystore.toString());
        System.setProperty("stubserver.s3.key", KEY);
        System.setProperty("stubserver.s3.secret", SECRET);
        System.setProperty("stubserver.s3.bucket", BUCKET);
        System.setProperty("stubserver.s3.folder", FOLDER);
        System.setProperty("stubs3.endpoint", endpoint);
        return endpoint;
    }

    /** The certificate the local S3 serves (made at start), for a device to trust. */
    public static X509Certificate certificate() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("stubs3.keystore")))) {
            store.load(in, PASSWORD.toCharArray());
        }
        return (X509Certificate) store.getCertificate("s3proxy");
    }

    /** Starts the local S3, then the stand-in server in this JVM with the given arguments (its port). */
    public static void main(String[] args) throws Exception {
        System.out.println("local S3 at " + start() + ", bucket " + BUCKET + "; run the app with -D" + REGIONS_PROPERTY
                + "=" + System.getProperty(REGIONS_PROPERTY));
        Class.forName("stubserver.StubServer").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
