package pl.evdedex.publio.testing;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs the stand-in of the shop's REST server (standin.shop.ShopServer, compiled into target/classes from
 * stubs/server/java) for the tests and the start command. The server runs in its own JVM: the app's TLS under
 * Robolectric and the JDK's server-side TLS do not mix in one JVM, and the child's output goes to
 * target/standin/server.log (an inherited output would corrupt Surefire's channel).
 * <p>
 * It listens on port 443 of the address shop.example resolves to (-Dstandin.port overrides) with target/standin/server.p12 (password "standin"), seeded
 * from stubs/server/shop-data.json. The app reaches it by host name through the JVM's hosts file
 * (-Djdk.net.hosts.file=stubs/server/hosts, set in Surefire's argLine) and trusts it through
 * -Djavax.net.ssl.trustStore=target/standin/trust.p12. Other -Dstandin.* properties of this JVM (for example
 * standin.accessTokenTtlSeconds) are handed to the server.
 * <p>
 * Robolectric loads test classes once per sandbox, so the server's process id lives in a system property and the
 * lock is an interned string, not static fields: a second sandbox finds the server the first one started.
 */
public final class ShopStandIn {

    private static final String PID_KEY = "standin.internal.pid";
    private static final String HOOK_KEY = "standin.internal.hook";
    /** One object for the whole JVM whichever class loader runs this class: literals are interned JVM-wide. */
    private static final Object LOCK = "pl.evdedex.publio.testing.ShopStandIn.lock".intern();
    private static final String PASSWORD = "standin";
    private static final long START_TIMEOUT_MS = 60_000;

    private ShopStandIn() {
    }

    /** The port the server listens on (443 unless -Dstandin.port says otherwise). */
    public static int port() {
        return Integer.getInteger("standin.port", 443);
    }

    /** The loopback address that shop.example resolves to through the JVM's hosts file: the server binds it. */
    private static InetAddress address() {
        try {
            return InetAddress.getByName("shop.example");
        } catch (IOException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    /** Starts the server unless this JVM already runs it; returns once it accepts connections. */
    public static void start() {
        synchronized (LOCK) {
            Optional<ProcessHandle> running = running();
            if (running.isPresent() && running.get().isAlive()) {
                return;
            }
            launch(System.getProperty(PID_KEY) != null);
        }
    }

    /** Stops the server and starts a new one: every account, cart, order and token is back to the data file's. */
    public static void restart() {
        synchronized (LOCK) {
            boolean started = System.getProperty(PID_KEY) != null;
            running().ifPresent(ShopStandIn::stop);
            System.clearProperty(PID_KEY);
            launch(started);
        }
    }

    private static Optional<ProcessHandle> running() {
        String pid = System.getProperty(PID_KEY);
        return pid == null ? Optional.empty() : ProcessHandle.of(Long.parseLong(pid));
    }

    private static void stop(ProcessHandle process) {
        process.destroy();
        try {
            process.onExit().get(10, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            process.destroyForcibly();
            process.onExit().join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while stopping the stand-in server", e);
        } catch (ExecutionException e) {
            throw new IllegalStateException("cannot stop the stand-in server", e);
        }
    }

    private static void launch(boolean appendLog) {
        File base = new File(System.getProperty("basedir", System.getProperty("user.dir"))).getAbsoluteFile();
        File dir = new File(base, "target/standin");
        File keystore = new File(dir, "server.p12");
        File data = new File(base, "stubs/server/shop-data.json");
        File log = new File(dir, "server.log");
        if (!keystore.isFile()) {
            throw new IllegalStateException("no keystore " + keystore + " (the build makes it, see build/android.sh)");
        }
        if (!data.isFile()) {
            throw new IllegalStateException("no data file " + data);
        }
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        command.add("-Xmx256m");
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("standin.") && !name.startsWith("standin.internal.")) {
                command.add("-D" + name + "=" + System.getProperty(name));
            }
        }
        command.add("-cp");
        command.add(classesDir(base) + File.pathSeparator + gsonJar());
        command.add("standin.shop.ShopServer");
        command.add(keystore.getPath());
        command.add(PASSWORD);
        command.add(data.getPath());
        command.add(String.valueOf(port()));
        command.add(address().getHostAddress());

        ProcessBuilder builder = new ProcessBuilder(command).directory(base).redirectErrorStream(true);
        builder.redirectOutput(appendLog ? ProcessBuilder.Redirect.appendTo(log) : ProcessBuilder.Redirect.to(log));
        long logStart = appendLog && log.exists() ? log.length() : 0;
        Process process;
        try {
            process = builder.start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server: " + command, e);
        }
        System.setProperty(PID_KEY, String.valueOf(process.pid()));
        addShutdownHook();

        long deadline = System.currentTimeMillis() + START_TIMEOUT_MS;
        while (true) {
            if (!process.isAlive()) {
                System.clearProperty(PID_KEY);
                throw new IllegalStateException("the stand-in server stopped (exit " + process.exitValue() + "):\n" + logSince(log, logStart));
            }
            if (logSince(log, logStart).contains("ShopServer ready") && accepts()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                stop(process.toHandle());
                System.clearProperty(PID_KEY);
                throw new IllegalStateException("the stand-in server did not start in time:\n" + logSince(log, logStart));
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("interrupted while starting the stand-in server", e);
            }
        }
    }

    private static void addShutdownHook() {
        if (System.getProperty(HOOK_KEY) != null) {
            return;
        }
        System.setProperty(HOOK_KEY, "true");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> running().ifPresent(ProcessHandle::destroy), "shop-stand-in-stop"));
    }

    private static boolean accepts() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address(), port()), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String logSince(File log, long start) {
        if (!log.isFile()) {
            return "";
        }
        try (RandomAccessFile file = new RandomAccessFile(log, "r")) {
            long from = Math.min(start, file.length());
            byte[] bytes = new byte[(int) Math.min(file.length() - from, 64 * 1024)];
            file.seek(from);
            file.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** target/classes, where the build compiles stubs/server/java. */
    private static String classesDir(File base) {
        String located = locate("standin/shop/ShopServer.class");
        if (located != null) {
            return located;
        }
        File classes = new File(base, "target/classes");
        if (new File(classes, "standin/shop/ShopServer.class").isFile()) {
            return classes.getPath();
        }
        throw new IllegalStateException("standin.shop.ShopServer is not compiled into " + classes);
    }

    /** The Gson jar of this JVM's class path (the server's only dependency). */
    private static String gsonJar() {
        for (String key : new String[]{"java.class.path", "surefire.test.class.path"}) {
            String classPath = System.getProperty(key);
            if (classPath == null) {
                continue;
            }
            for (String entry : classPath.split(File.pathSeparator)) {
                String name = new File(entry).getName();
                if (name.startsWith("gson-") && name.endsWith(".jar") && new File(entry).isFile()) {
                    return entry;
                }
            }
        }
        String located = locate("com/google/gson/Gson.class");
        if (located != null) {
            return located;
        }
        try {
            URL source = com.google.gson.Gson.class.getProtectionDomain().getCodeSource().getLocation();
            return new File(source.toURI()).getPath();
        } catch (Exception e) {
            throw new IllegalStateException("cannot find the Gson jar on the class path", e);
        }
    }

    /** The class path root (directory or jar) that holds a resource, as the system class loader sees it. */
    private static String locate(String resource) {
        URL url = ClassLoader.getSystemResource(resource);
        if (url == null) {
            url = ShopStandIn.class.getClassLoader().getResource(resource);
        }
        if (url == null) {
            return null;
        }
        try {
            String text = url.toString();
            if (text.startsWith("jar:")) {
                return new File(new URI(text.substring(4, text.indexOf("!/")))).getPath();
            }
            if (text.startsWith("file:")) {
                File file = new File(url.toURI());
                String path = file.getPath();
                return path.substring(0, path.length() - resource.length() - 1);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
