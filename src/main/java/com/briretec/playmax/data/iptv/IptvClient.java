package com.briretec.playmax.data.iptv;

// Host and port of the IPTV panel (saved setting); a proxy from the remote config takes their place when set.
public final class IptvClient {
    public static final IptvClient INSTANCE = new IptvClient();
    public static volatile String host = "";
    public static volatile int port = 80;
    private static volatile String startHost = "";
    private static volatile int startPort = 80;

    public static void configure(int port, String host) {
        IptvClient.port = startPort = port;
        IptvClient.host = startHost = host;
    }

    // A blank proxy gives back the host and port the start configured.
    public static void setProxy(int port, String host) {
        IptvClient.port = host.isBlank() ? startPort : port;
        IptvClient.host = host.isBlank() ? startHost : host;
    }
}
