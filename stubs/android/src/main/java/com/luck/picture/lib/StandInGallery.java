// Stand-in for the device gallery PictureSelector opens: "picks" one file it writes into the app's
// cache dir (cache/PictureSelector/): an image is a generated 16x16 PNG (with compress, a second
// PNG stands for the compressed copy); a video is a bare mp4 header, 0 ms long. The result Intent
// goes back with RESULT_OK, posted on the main thread: to the fragment's onActivityResult, or to
// the activity's protected onActivityResult called by reflection (no picker activity is started,
// which also works under Robolectric).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class StandInGallery {
    private static final byte[] MP4_HEADER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private StandInGallery() {
    }

    static void pick(final PictureSelector selector, int mimeType, boolean compress, final int requestCode) {
        Context context = selector.activity != null ? selector.activity : selector.fragment.requireContext();
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        long now = System.currentTimeMillis();
        LocalMedia media;
        // Any mimeType other than ofVideo yields an image here, so a gallery offering both images
        // and videos, as the real picker can, is never modelled.
        if (mimeType == PictureMimeType.ofVideo()) {
            File video = write(new File(dir, "VID_" + now + ".mp4"), MP4_HEADER);
            media = new LocalMedia(video.getAbsolutePath(), null, 0);
        } else {
            File image = write(new File(dir, "IMG_" + now + ".png"), png(16, 16, 0x3A7BD5));
            String compressed = compress ? write(new File(dir, "IMG_" + now + "_c.png"), png(8, 8, 0x3A7BD5)).getAbsolutePath() : null;
            media = new LocalMedia(image.getAbsolutePath(), compressed, 0);
        }
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The result is always one item with RESULT_OK. The real picker also sends RESULT_CANCELED
        // when the user backs out, but that never happens here, so a caller's cancel branch is
        // never run through this stub.
        final Intent data = new Intent().putExtra(PictureSelector.EXTRA_RESULT, list);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(selector, requestCode, data);
            }
        });
    }

    private static void deliver(PictureSelector selector, int requestCode, Intent data) {
        if (selector.fragment != null) {
            selector.fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
            return;
        }
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(selector.activity, requestCode, Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File write(File file, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** A w x h PNG filled with one RGB colour. */
    private static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            DeflaterOutputStream deflater = new DeflaterOutputStream(pixels);
            for (int y = 0; y < h; y++) {
                deflater.write(0);
                for (int x = 0; x < w; x++) {
                    deflater.write(rgb >> 16);
                    deflater.write(rgb >> 8);
                    deflater.write(rgb);
                }
            }
            deflater.close();
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(w);
            ihdr.writeInt(h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] typeBytes = type.getBytes("US-ASCII");
        d.write(typeBytes);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
