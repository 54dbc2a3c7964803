package dev.obrifen.gregnauticscore.compat;

/**
 * Depth curves for TFC's deep ocean and trench biome families.
 */
public final class TfcOceanDepths {

    private static final double SEA_LEVEL = 63.0;

    private TfcOceanDepths() {}

    /**
     * Only these exact depth pairs match. Any other pair is false for both checks.
     */
    public static boolean isDeepOcean(int minDepth, int maxDepth) {
        return minDepth == -46 && maxDepth == -30;
    }

    public static boolean isTrench(int minDepth, int maxDepth) {
        return minDepth == -60 && maxDepth == -46;
    }

    public static double deepOcean(double rawHeight) {
        return remap(rawHeight, 30.0, 46.0, 70.0, 90.0);
    }

    public static double trench(double rawHeight) {
        return remap(rawHeight, 46.0, 76.0, 90.0, 110.0);
    }

    private static double remap(double rawHeight, double oldStart, double oldEnd,
                                double newStart, double newEnd) {
        // The depth below sea level is clamped into the old band and rescaled. For example,
        // deepOcean(25): depth 38, progress (38-30)/16 = 0.5, result 63 - 80 = -17.
        double progress = Math.clamp((SEA_LEVEL - rawHeight - oldStart) / (oldEnd - oldStart), 0.0, 1.0);
        return SEA_LEVEL - (newStart + progress * (newEnd - newStart));
    }
}
