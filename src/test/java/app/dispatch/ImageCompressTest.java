/*
 * Robolectric tests, with native graphics, for dispatch task kind 3, which compresses encoded
 * image bytes and replies with the result bytes or null. The helpers make a small JPEG with a
 * chosen EXIF orientation and decode a reply to its pixel size.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressTest {
    /**
     * Encodes a 40x20 bitmap, writes the orientation tag into a temp file through ExifInterface,
     * and returns the saved bytes.
     */
    static byte[] jpeg(String orientation) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        File file = File.createTempFile("image", ".jpg");
        Files.write(file.toPath(), out.toByteArray());
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
        exif.saveAttributes();
        return Files.readAllBytes(file.toPath());
    }

    static N1.c_2 compress(byte[] bytes, int rotation, boolean autoRotate, int format) {
        N1.c_2 result = new N1.c_2();
        // Positional arguments for the task; these tests vary only the bytes, the rotation, the
        // auto-rotate flag and the format.
        result.e.p = Arrays.asList(bytes, 30, 10, 80, rotation, autoRotate, format, false, 0);
        new DispatchTask(result, 3, RuntimeEnvironment.getApplication()).run();
        // Every call must send a reply, including calls that fail.
        assertTrue(result.replied);
        return result;
    }

    static String size(N1.c_2 result) {
        Bitmap b = BitmapFactory.decodeByteArray(result.reply, 0, result.reply.length);
        return b.getWidth() + "x" + b.getHeight();
    }

    @Test
    public void rotationFromTheImageSwapsTheSize() throws IOException {
        byte[] turned = jpeg("6");
        // T.h reads EXIF orientation 6 as 90 degrees and 8 as 270.
        assertEquals(90, new T.h(new ByteArrayInputStream(turned)).k());
        assertEquals(270, new T.h(new ByteArrayInputStream(jpeg("8"))).k());
        // From the same 40x20 source, the EXIF-rotated image comes out as 30x10, while an explicit
        // rotation of 90 gives 10x30.
        assertEquals("30x10", size(compress(turned, 0, true, 0)));
        assertEquals("10x30", size(compress(jpeg("1"), 90, true, 1)));
        assertEquals("30x10", size(compress(jpeg("1"), 0, true, 3)));
    }

    @Test
    public void failuresReplyNull() {
        // Undecodable bytes give a null reply instead of an exception; after the format 2 call,
        // the first ImageCompress log entry reads No support format.
        assertNull(compress(new byte[]{1, 2, 3}, 0, true, 0).reply);
        assertNull(compress(new byte[]{1}, 0, true, 2).reply);
        assertEquals("No support format.", ShadowLog.getLogsForTag("ImageCompress").get(0).msg);
    }
}
