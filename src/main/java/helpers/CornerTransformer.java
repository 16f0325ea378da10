package helpers;

/** Maps a point through a column-major 4x4 matrix and widens bounds (min x, max x, min y, max y). */
public class CornerTransformer {
    /**
     * When true, w is taken as 1 and the perspective row is skipped.
     */
    public boolean affine;
    public double[] matrix;
    public double[] bounds;

    /**
     * Treats the point as z = 0, so the third column is never read; bounds must already hold four
     * entries set by the caller, such as infinities, before the first point.
     */
    public void addPoint(double x, double y) {
        double[] m = matrix;
        // A w of 0 gives infinite or NaN coordinates, and a NaN carries into the bounds.
        double w = affine ? 1.0 : m[3] * x + m[7] * y + m[15];
        // With the identity matrix except m[12] = 10, the point (1, 2) maps to (11, 2).
        double tx = (m[0] * x + m[4] * y + m[12]) / w;
        double ty = (m[1] * x + m[5] * y + m[13]) / w;
        bounds[0] = Math.min(bounds[0], tx);
        bounds[1] = Math.max(bounds[1], tx);
        bounds[2] = Math.min(bounds[2], ty);
        bounds[3] = Math.max(bounds[3], ty);
    }
}
