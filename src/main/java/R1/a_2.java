/*
 * Re-encodes image bytes into this encoder's compression format: it decodes them, optionally
 * scales, rotates, then compresses the result into the stream.
 */
package R1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.OutputStream;

/** An encoder for one format. */
public class a_2 {
    public final Bitmap.CompressFormat format;

    public a_2(Bitmap.CompressFormat format) {
        this.format = format;
    }

    public void b(Context context, byte[] bytes, OutputStream out, int width, int height, int quality, int rotation, boolean originalSize, int frame) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Unless the original size is kept, the image is scaled to exactly width by height with
        // filtering, so the aspect ratio follows those two numbers.
        if (!originalSize) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Rotation comes after scaling, so width and height give the size before rotation: 90
        // degrees turns a 200x100 scaled bitmap into 100x200.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.compress(format, quality, out);
    }
}
