package kik.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kik.core.datatypes.ContentImage;

/**
 * The bytes of a content image: those it carries, else those at its URL.
 */
public final class ImageBytesReader {
    private static final ImageBytesReader INSTANCE = new ImageBytesReader();

    /** The bytes read (null on failure) and, on failure, what went wrong. */
    public static final class Result {
        public final byte[] bytes;
        public final String error;

        Result(byte[] bytes, String error) {
            this.bytes = bytes;
            this.error = error;
        }
    }

    private ImageBytesReader() {
    }

    public static ImageBytesReader getInstance() {
        return INSTANCE;
    }

    public Result readImage(ContentImage image) {
        if (image == null) {
            return new Result(null, "no image");
        }
        if (image.getBytes() != null) {
            return new Result(image.getBytes(), null);
        }
        if (image.getUrl() == null) {
            return new Result(null, "image has neither bytes nor URL");
        }
        try (InputStream in = new URL(image.getUrl()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new Result(out.toByteArray(), null);
        } catch (IOException e) {
            return new Result(null, e.toString());
        }
    }

    /** The image's bytes, or null when they cannot be had. */
    public byte[] readBytes(ContentImage image) {
        return readImage(image).bytes;
    }
}
