// Stand-in for the video SDK's conference: its id and the media server address it runs on.
package com.elrorel.kik.conference;

/**
 * Uri.toString joins host and port, so port 443 on host h prints h:443.
 */
public class Conference {
    private final Info info;

    public Conference(Info info) {
        this.info = info;
    }

    public Uri uri() {
        return info.uri;
    }

    public Info info() {
        return info;
    }

    public static class Uri {
        public final String fqdn;
        public final int port;

        public Uri(String fqdn, int port) {
            this.fqdn = fqdn;
            this.port = port;
        }

        @Override
        public String toString() {
            return fqdn + ":" + port;
        }
    }

    public static class Info {
        private final String id;
        public final Uri uri;

        public Info(String id, Uri uri) {
            this.id = id;
            this.uri = uri;
        }

        public String id() {
            return id;
        }
    }
}
