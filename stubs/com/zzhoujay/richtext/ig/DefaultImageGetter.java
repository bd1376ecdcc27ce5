// Stand-in for the RichText library, written for this app from its call sites; not the library's code.
package com.zzhoujay.richtext.ig;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns an img src into a Drawable: base64 data urls are decoded in place, other urls are read
 * from the disk cache (if RichText.initCacheDir was called) or downloaded and cached. Animated
 * images give an animated drawable on Android 9 and later. Runs off the main thread.
 */
public class DefaultImageGetter {

    /** Images wider than twice maxWidth are decoded at a power-of-two fraction of their size. */
    public Drawable getDrawable(String source, ImageDownloader downloader, File cacheDir, int maxWidth,
                                Resources resources) throws IOException {
        byte[] data = read(source, downloader, cacheDir);
        if (Build.VERSION.SDK_INT >= 28) {
            ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBuffer.wrap(data));
            return ImageDecoder.decodeDrawable(imageSource, (decoder, info, src) -> {
                decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                decoder.setTargetSampleSize(sampleSize(info.getSize().getWidth(), maxWidth));
            });
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0) {
            throw new IOException("not an image: " + source);
        }
        options.inSampleSize = sampleSize(options.outWidth, maxWidth);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        bitmap.setDensity(Bitmap.DENSITY_NONE);
        return new BitmapDrawable(resources, bitmap);
    }

    private static int sampleSize(int width, int maxWidth) {
        int sample = 1;
        while (maxWidth > 0 && width / sample > 2 * maxWidth) {
            sample *= 2;
        }
        return sample;
    }

    private static byte[] read(String source, ImageDownloader downloader, File cacheDir) throws IOException {
        if (source == null || source.isEmpty()) {
            throw new IOException("image without src");
        }
        if (source.startsWith("data:")) {
            int comma = source.indexOf(',');
            if (comma < 0 || !source.substring(0, comma).endsWith(";base64")) {
                throw new IOException("unsupported data url");
            }
            return Base64.decode(source.substring(comma + 1), Base64.DEFAULT);
        }
        String url = source.startsWith("//") ? "https:" + source : source;
        File cached = cacheDir == null ? null : new File(cacheDir, sha1(url));
        if (cached != null && cached.isFile()) {
            try (InputStream in = new FileInputStream(cached)) {
                return readAll(in);
            }
        }
        byte[] data;
        try (InputStream in = downloader.download(url)) {
            data = readAll(in);
        }
        if (cached != null) {
            File temp = new File(cacheDir, cached.getName() + ".tmp");
            try (OutputStream out = new FileOutputStream(temp)) {
                out.write(data);
            }
            if (!temp.renameTo(cached)) {
                temp.delete();
            }
        }
        return data;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
