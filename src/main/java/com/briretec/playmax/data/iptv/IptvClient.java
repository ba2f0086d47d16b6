package com.briretec.playmax.data.iptv;

// Host and port of the IPTV panel (saved setting); a proxy from the remote config takes their place when set.
public final class IptvClient {
    public static final IptvClient INSTANCE = new IptvClient();
    public static volatile String host = "";
    public static volatile int port = 80;
    public static volatile String proxyHost = "";
    public static volatile int proxyPort = 80;

    public static void configure(int port, String host) {
        IptvClient.port = port;
        IptvClient.host = host;
    }

    public static void setProxy(int port, String host) {
        proxyPort = port;
        proxyHost = host;
        if (!host.isBlank()) {
            configure(port, host);
        }
    }
}
