package testsupport;

import java.io.IOException;

import stubserver.StubServer;

/**
 * The replacement server for a test class: started once per JVM (surefire forks one JVM per test class) on a free
 * port of 127.0.0.1, with rider.server pointing the app at it. Call {@link #start()} from a @BeforeClass method,
 * before the app reads the setting.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("rider.server", server.url());
        }
        return server;
    }
}
