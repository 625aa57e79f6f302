package kik.core.net;

/**
 * Where the messaging server and its HTTP side are: host, port and HTTP port. Both come from
 * settings (the system properties lynx.server.host, lynx.server.port and lynx.http.port), so a
 * run points them at this machine.
 */
public class ConnectionConfig {
    public static final String HOST_PROPERTY = "lynx.server.host";
    public static final String PORT_PROPERTY = "lynx.server.port";
    public static final String HTTP_PORT_PROPERTY = "lynx.http.port";

    private final String host;
    private final int port;
    private final int httpPort;

    public ConnectionConfig(String host, int port, int httpPort) {
        this.host = host;
        this.port = port;
        this.httpPort = httpPort;
    }

    /** The server named by the settings; loopback and ports 5222 and 8080 where they are unset. */
    public static ConnectionConfig fromSettings() {
        return new ConnectionConfig(System.getProperty(HOST_PROPERTY, "localhost"),
                Integer.getInteger(PORT_PROPERTY, 5222), Integer.getInteger(HTTP_PORT_PROPERTY, 8080));
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getHttpPort() {
        return httpPort;
    }

    /** The base of the HTTP endpoints, without a trailing slash. */
    public String getHttpBaseUrl() {
        return "http://" + host + ":" + httpPort;
    }

    /** Where a piece of content is uploaded to and downloaded from. */
    public String getContentUrl(String contentId) {
        return getHttpBaseUrl() + "/content/" + contentId;
    }
}
