package lynx.stock.scan.model;

/**
 * Where a scanned code came from, which a profile opened from a scan reports.
 */
public enum ScanSource {
    CAMERA,
    GALLERY
}
