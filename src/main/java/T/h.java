/*
 * Wraps the platform ExifInterface read from an input stream; k maps its orientation tag to 0, 90,
 * 180 or 270.
 */
package T;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** An image's Exif data. */
public class h {
    public final ExifInterface exif;

    /**
     * The Exif data is read here, so an unreadable stream raises IOException from the constructor.
     */
    public h(InputStream in) throws IOException {
        exif = new ExifInterface(in);
    }

    /** The rotation in degrees that the orientation tag gives. */
    public int k() {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            // A missing tag defaults to normal; mirrored and transposed orientations also land
            // here and give 0.
            default:
                return 0;
        }
    }
}
