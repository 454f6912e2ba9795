// Backend stand-in for tests and the start runner: writes the small solid-colour PNGs and QR codes it serves as images.
package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.IntBinaryOperator;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** A tiny PNG encoder (8-bit RGB), so no image library or AWT is needed. */
final class Png {
    private Png() {
    }

    /** A solid w x h image whose colour follows from the name, so each icon looks different. */
    static byte[] forName(String name, int w, int h) {
        int hash = name.hashCode();
        // keep the colours mid-bright so they show on white and dark backgrounds
        int r = 60 + ((hash >>> 16) & 0xff) * 150 / 255;
        int g = 60 + ((hash >>> 8) & 0xff) * 150 / 255;
        int b = 60 + (hash & 0xff) * 150 / 255;
        return solid(w, h, r, g, b);
    }

    static byte[] solid(int w, int h, int r, int g, int b) {
        return image(w, h, (x, y) -> r << 16 | g << 8 | b);
    }

    /** A black-on-white QR code of the text, size x size. */
    static byte[] qrCode(String text, int size) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, Map.of(EncodeHintType.MARGIN, 1));
        } catch (WriterException e) {
            throw new IllegalArgumentException("QR code for " + text, e);
        }
        return image(size, size, (x, y) -> matrix.get(x, y) ? 0 : 0xffffff);
    }

    /** A w x h image whose pixel (x, y) has the colour rgb gives (0xRRGGBB). */
    private static byte[] image(int w, int h, IntBinaryOperator rgb) {
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                int c = rgb.applyAsInt(x, y);
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            z.write(buf, 0, n);
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        ihdr[8] = 8; // bit depth
        ihdr[9] = 2; // colour type: RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] a, int off, int v) {
        a[off] = (byte) (v >>> 24);
        a[off + 1] = (byte) (v >>> 16);
        a[off + 2] = (byte) (v >>> 8);
        a[off + 3] = (byte) v;
    }
}
