/*
 * Declares one Play services Feature, "additional_video_csi" at version 1, plus a one-element
 * array that holds it.
 */
package app.ads2;

import com.google.android.gms.common.Feature;

public final class CsiConstants {
    public static final Feature additionalVideoCsi = new Feature("additional_video_csi", 1L);
    public static final Feature[] additionalVideoCsiList = {additionalVideoCsi};
}
