/*
 * Downloads intersection enlargement images for a route into an on-disk cache, and later decodes a
 * cached entry into either raw image bytes or a composited bitmap. prefetchFrom walks the route's
 * per-segment image lists and hands accepted images to requestImage. requestImage uses a per-URL
 * status table in the cache to decide whether to start a download, and the DownloadCallback
 * methods write each outcome back into that table. decodeRouteImage reads the saved blob and
 * checks its trailing checksum and header; for layered entries it decodes an arrow and a road map
 * and stacks them over a background chosen by the image type. Status values used here are 0 while
 * a download is pending, 1 once saved, 2 for a retryable outcome and 3 for one that fetchImage
 * never retries.
 */
package com.tencent.map.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.car.EnlargedImage;
import com.tencent.map.ama.data.route.car.EnlargedImageStrategy;
import com.tencent.map.ama.navigation.common.util.ByteConverter;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.download.DownloadCallback;
import com.tencent.map.download.DownloadManager;
import com.tencent.map.util.AssetBitmapLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

public class IntersectionImageLoader implements DownloadCallback {
    private EnlargedImageCache cache;
    private Context mContext;

    public IntersectionImageLoader(String path, Context context) {
        // The same cache serves downloads (saveImage), decoding (loadImage) and the per-URL status
        // table.
        this.cache = new EnlargedImageCache(path + "/intersection", 4, 52428800L);
        this.mContext = context;
    }

    /**
     * Scans images in route order, starting at image pointIndex of segment segIndex and then from
     * image 0 of each later segment. It stops once two images accepted by the strategy have been
     * passed to requestImage. Those two count even if fetchImage finds them already saved or
     * pending, so no later image is considered. Example: segIndex 1, pointIndex 3 visits (1,3),
     * (1,4) and so on, then (2,0).
     */
    public void prefetchFrom(Route route, int segIndex, int pointIndex) {
        // The route must carry one image list per segment; otherwise nothing is requested.
        if (!isRouteValid(route)) {
            return;
        }

        int downloadCount = 0;

        for (int i = segIndex; i < route.enlargedImages.size(); i++) {
            int start = i == segIndex ? pointIndex : 0;
            for (int j = start; j < route.enlargedImages.get(i).size(); j++) {
                EnlargedImage image = getEnlargedImage(route, i, j);
                if (image != null && EnlargedImageStrategy.getInstance().accept(image)) {
                    requestImage(image);
                    downloadCount++;
                    if (downloadCount >= 2) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Null data is recorded as status 2 under the URL as delivered, so the next fetch retries it.
     */
    @Override
    public void onSuccess(String url, byte[] data) {
        if (data == null) {
            this.cache.putSize(url, 2);
            return;
        }
        // The hwebp query suffix is cut so the bytes and the status are stored under the bare URL,
        // e.g. "a/b.png?type=hwebp" becomes "a/b.png"; no status is written when saveImage returns
        // false.
        if (url.contains("?type=hwebp")) {
            url = url.substring(0, url.indexOf("?type=hwebp"));
        }
        if (this.cache.saveImage(url, data)) {
            this.cache.putSize(url, 1);
        }
    }

    /**
     * Passes its argument as the segment index and starts at that segment's first image.
     */
    public void prefetch(Route route, int pointIndex) {
        prefetchFrom(route, pointIndex, 0);
    }

    /**
     * Detaches this loader from DownloadManager and drops the recorded statuses.
     */
    public void clear() {
        DownloadManager.getInstance().removeCallback(null, this);
        this.cache.clearSizes();
    }

    /**
     * A cancelled download becomes status 2, so the next fetch of the same key starts it again.
     */
    @Override
    public void onCancel(String key) {
        this.cache.putSize(key, 2);
    }

    /**
     * Decides per URL whether to download. Pending (0), saved (1) and status 3 URLs are skipped,
     * and status 2 is retried. For -1 the disk cache is checked first, and a download starts only
     * on a miss. Setting 0 before addCallback stops a second request for the same URL from queuing
     * another callback.
     */
    private void fetchImage(String url, DownloadCallback callback) {

        int status = this.cache.getSize(url);

        if (status == 0 ||
                1 == status ||
                3 == status) {
            return;
        }
        if (2 == status) {
            this.cache.putSize(url, 0);
            DownloadManager.getInstance().addCallback(url, callback);
            return;
        }
        if (-1 == status) {
            if (this.cache.isCached(this.mContext, url)) {
                this.cache.putSize(url, 1);
            } else {
                this.cache.putSize(url, 0);
                DownloadManager.getInstance().addCallback(url, callback);
            }
        }
    }

    /**
     * Error 200 is treated as retryable (status 2); any other code becomes status 3, which
     * fetchImage never retries.
     */
    @Override
    public void onError(String key, int error) {
        TLog.e("Enlarger", 1, "download fail: " + key + ", " + error);
        if (error == 200) {
            this.cache.putSize(key, 2);
        } else {
            this.cache.putSize(key, 3);
        }
    }

    private boolean isRouteValid(Route route) {
        if (route == null) {
            return false;
        } else if (route.segments == null) {
            return false;
        } else if (route.enlargedImages == null) {
            return false;
        } else {
            return route.segments.size() == route.enlargedImages.size();
        }
    }

    private static void recycleBitmap(Bitmap bitmap) {
        if ((bitmap != null) && (!(bitmap.isRecycled()))) {
            bitmap.recycle();
        }
    }

    /**
     * Returns 0 on success and 1 when the strategy rejects the image. It returns -1 for a negative
     * index, a null result, a missing image or missing cached data, or a malformed blob. On
     * success result.bytes is set for a type 0 entry and result.bitmap for a layered entry; the
     * other field is left untouched.
     */
    public int decodeRouteImage(Route route, int index, int imageIndex, boolean useNightMode, DecodeResult result) {
        if ((index >= 0) && (result != null)) {
            EnlargedImage image = getEnlargedImage(route, index, imageIndex);

            if (image == null) {
                return -1;
            }

            if (!EnlargedImageStrategy.getInstance().accept(image)) {
                return 1;
            }

            byte[] data = this.cache.loadImage(image.getUnionUrl());
            if (data == null) {
                return -1;
            }

            // The last 4 bytes hold a checksum and everything before them is payload; later
            // offsets are checked against dataLen so the checksum is never read as image data.
            int dataLen = data.length - 4;
            if (dataLen <= 0) {
                return -1;
            }

            byte[] crcBytes = new byte[4];
            System.arraycopy(data, dataLen, crcBytes, 0, 4);
            int storedCrc = ByteConverter.readInt(crcBytes);

            CRC32 crc = new CRC32();
            crc.update(data, 0, dataLen);
            // The stored value must equal the bitwise complement of the CRC32 of the payload,
            // taken as a 32-bit int.
            int calculatedCrc = ~(int)crc.getValue();
            if (storedCrc != calculatedCrc) {
                return -1;
            }

            byte[] versionByte = new byte[1];
            System.arraycopy(data, 0, versionByte, 0, 1);
            // Byte 0 is a format version, and only 0 is accepted.
            int version = versionByte[0] & 0xFF;
            if (version != 0) {
                return -1;
            }

            byte[] typeByte = new byte[1];
            System.arraycopy(data, 1, typeByte, 0, 1);
            int type = typeByte[0] & 0xFF;

            // Byte 1 is the entry type: 1, 2 and 3 all become the layered form 10001, 0 is a
            // single embedded image, and anything else is rejected.
            if ((1 == type) || (2 == type) || (3 == type)) {
                type = 10001;
            }
            if ((type != 0) && (type != 10001)) {
                return -1;
            }

            if (dataLen < 6) {
                return -1;
            }

            // Bytes 2 to 5 hold a total length that must be positive but is not used further.
            byte[] lengthBytes = new byte[4];
            System.arraycopy(data, 2, lengthBytes, 0, 4);
            int totalLength = ByteConverter.readInt(lengthBytes);

            if (totalLength <= 0) {
                return -1;
            }

            // Type 0 layout: bytes 6-7 and 8-9 must both be 0, bytes 10-13 give the image length,
            // and the image starts at byte 14 (width + 14 with width 0). Example: a 104-byte blob
            // has dataLen 100, so the image length may be at most 86.
            if (type == 0) {
                if (dataLen < 14) {
                    return -1;
                }

                byte[] typeInfoBytes = new byte[2];
                System.arraycopy(data, 6, typeInfoBytes, 0, 2);
                int typeInfo = ByteConverter.readShort(typeInfoBytes);
                if (typeInfo != 0) {
                    return -1;
                }

                byte[] widthBytes = new byte[2];
                System.arraycopy(data, 8, widthBytes, 0, 2);
                short width = ByteConverter.readShort(widthBytes);
                if (width != 0) {
                    return -1;
                }

                byte[] dataLengthBytes = new byte[4];
                System.arraycopy(data, 10, dataLengthBytes, 0, 4);
                int dataLength = ByteConverter.readInt(dataLengthBytes);
                if (dataLength <= 0 || dataLength > dataLen - (width + 14)) {
                    return -1;
                }

                byte[] imageData = new byte[dataLength];
                System.arraycopy(data, width + 14, imageData, 0, dataLength);
                // The image bytes are handed back as they are, without decoding to a Bitmap.
                result.bytes = imageData;
                return 0;
            }

            if (dataLen < 7) {
                return -1;
            }

            // Layered layout: byte 6 is a picture count, then that many 4-byte arrow lengths, one
            // separator byte, that many 4-byte road map lengths, and then the arrow image followed
            // by the road map image.
            byte[] picCountBytes = new byte[1];
            System.arraycopy(data, 6, picCountBytes, 0, 1);
            int offset = 7;
            int picCount = picCountBytes[0] & 0xFF;

            int arrowLength = 0;
            byte[] arrowLengthBytes = null;
            // Each pass overwrites arrowLength, so with several entries only the last length is
            // used; with a count of 0 both lengths stay 0.
            for (int i = 0; i < picCount; i++) {
                if (offset + 4 > dataLen) {
                    return -1;
                }
                arrowLengthBytes = new byte[4];
                System.arraycopy(data, offset, arrowLengthBytes, 0, 4);
                offset += 4;
                arrowLength = ByteConverter.readInt(arrowLengthBytes);
                if (arrowLength <= 0) {
                    return -1;
                }
            }

            // separator byte between the two length tables
            if (offset >= dataLen) {
                return -1;
            }
            System.arraycopy(data, offset, new byte[1], 0, 1);
            offset++;
            picCount = picCountBytes[0] & 0xFF;

            int roadmapLength = 0;
            byte[] roadmapLengthBytes = null;
            for (int i = 0; i < picCount; i++) {
                if (offset + 4 > dataLen) {
                    return -1;
                }
                roadmapLengthBytes = new byte[4];
                System.arraycopy(data, offset, roadmapLengthBytes, 0, 4);
                offset += 4;
                roadmapLength = ByteConverter.readInt(roadmapLengthBytes);
                if (roadmapLength <= 0) {
                    return -1;
                }
            }

            // Worked example with count 1: the arrow length sits at bytes 7-10, the separator at
            // 11 and the road map length at 12-15, so offset is 16. The arrow data starts at 16
            // and the road map follows it, and both must end before dataLen.
            if (arrowLength > dataLen - offset || roadmapLength > dataLen - offset - arrowLength) {
                return -1;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Both layers decode as RGB_565, which has no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            byte[] arrowData = new byte[arrowLength];
            System.arraycopy(data, offset, arrowData, 0, arrowLength);
            Bitmap arrowBitmap = BitmapFactory.decodeByteArray(arrowData, 0, arrowLength, options);

            byte[] roadmapData = new byte[roadmapLength];
            System.arraycopy(data, offset + arrowLength, roadmapData, 0, roadmapLength);
            Bitmap roadmapBitmap = BitmapFactory.decodeByteArray(roadmapData, 0, roadmapLength, options);

            // If either layer fails to decode, for instance zero-length data when the count was 0,
            // -1 is returned.
            if (roadmapBitmap != null && arrowBitmap != null) {
                // The road map's size sets the canvas size, and the other layers are scaled to it.
                int bitmapWidth = roadmapBitmap.getWidth();
                int bitmapHeight = roadmapBitmap.getHeight();

                // A type with no background yields null here, and then only the road map and arrow
                // are merged.
                Bitmap typeBitmap = loadTypeBitmap(image.type, useNightMode, bitmapWidth, bitmapHeight);
                if (typeBitmap == null) {
                    // mergeBitmaps returns null on OutOfMemoryError, so result.bitmap can be null
                    // even though 0 is returned.
                    result.bitmap = mergeBitmaps(roadmapBitmap, arrowBitmap, bitmapWidth, bitmapHeight);
                    return 0;
                }
                // Layers stack as background, then road map, then arrow. Each mergeBitmaps call
                // recycles its two inputs, so tempBitmap and the decoded layers must not be used
                // afterwards.
                Bitmap tempBitmap = mergeBitmaps(typeBitmap, roadmapBitmap, bitmapWidth, bitmapHeight);
                Bitmap mergedBitmap = mergeBitmaps(tempBitmap, arrowBitmap, bitmapWidth, bitmapHeight);
                result.bitmap = mergedBitmap;
                return 0;
            }
        }
        return -1;
    }

    /**
     * Picks a background by image type. Types 11-13 and 14-20 each load one of a day/night asset
     * pair, and types 130101-130201 get a flat colour the size of the road map. Any other type is
     * logged and yields null.
     */
    private Bitmap loadTypeBitmap(int type, boolean useNightMode, int width, int height) {
        Bitmap bitmap = null;
        if ((type >= 11) && (type <= 13)) {
            if (useNightMode) {
                bitmap = AssetBitmapLoader.loadBitmap(this.mContext, "evo_realistic_night.png", true);
            } else {
                bitmap = AssetBitmapLoader.loadBitmap(this.mContext, "evo_realistic_day.png", true);
            }
        } else if ((type >= 14) && (type <= 20)) {
            if (useNightMode) {
                bitmap = AssetBitmapLoader.loadBitmap(this.mContext, "evo_pattern_night.png", true);
            } else {
                bitmap = AssetBitmapLoader.loadBitmap(this.mContext, "evo_pattern_day.png", true);
            }
        } else if ((type >= 130101) && (type <= 130201)) {
            if (useNightMode) {
                bitmap = createSolidBitmap("#666e81", width, height);
            } else {
                bitmap = createSolidBitmap("#dddddd", width, height);
            }
        } else {
            TLog.e("Enlarger", 1, "underground type : " + type);
        }
        return bitmap;
    }

    private Bitmap createSolidBitmap(String colorStr, int width, int height) {
        // The filled bitmap is later drawn into mergeBitmaps' RGB_565 canvas, which drops its
        // alpha.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        int color = Color.parseColor(colorStr);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Output holder for decodeRouteImage, created only through create(); bytes carries a type 0
     * image and bitmap carries a composited layered image.
     */
    public static class DecodeResult {
        public byte[] bytes;
        public Bitmap bitmap;

        private DecodeResult() {

        }

        public static DecodeResult create() {
            DecodeResult ins = new DecodeResult();
            return ins;
        }

        public byte[] getBytes() {
            return bytes;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }


    /**
     * Returns null for a null route, null segments, a null image list or an out-of-range segment
     * index, and for an empty list or j past its end.
     */
    private EnlargedImage getEnlargedImage(Route route, int index, int j) {
        EnlargedImage image = null;
        if (route != null && route.segments != null && route.enlargedImages != null) {
            List<ArrayList<EnlargedImage>> lstEnlarged = route.enlargedImages;
            if (index >= 0 && index < lstEnlarged.size()) {
                List<EnlargedImage> lstEnlargedImage = lstEnlarged.get(index);
                if (lstEnlargedImage != null && !lstEnlargedImage.isEmpty() && j < lstEnlargedImage.size()) {
                    image = lstEnlargedImage.get(j);
                }
            }
        }

        return image;
    }

    /**
     * Synchronized on the loader, so concurrent prefetches run fetchImage's check-then-set of a
     * URL's status one at a time.
     */
    private synchronized void requestImage(EnlargedImage enImage) {
        fetchImage(enImage.getUnionUrl(), this);
    }

    /**
     * Draws bg and then fg onto a new width x height RGB_565 bitmap, stretching each on both axes
     * when its size differs. For example, a 200x100 layer on a 400x300 canvas is scaled by 2.0 and
     * 3.0.
     */
    private static Bitmap mergeBitmaps(Bitmap bg, Bitmap fg, int width, int height) {
        if ((bg == null) || (fg == null)) {
            return null;
        }
        try {
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(result);

            if ((bg.getHeight() == height) && (bg.getWidth() == width)) {
                canvas.drawBitmap(bg, 0.0F, 0.0F, null);
            } else {
                Matrix matrix = new Matrix();
                matrix.postScale((float) width / bg.getWidth(), (float) height / bg.getHeight());
                canvas.drawBitmap(bg, matrix, null);
            }

            if ((fg.getHeight() == height) && (fg.getWidth() == width)) {
                canvas.drawBitmap(fg, 0.0F, 0.0F, null);
            } else {
                Matrix matrix = new Matrix();
                matrix.postScale((float) width / fg.getWidth(), (float) height / fg.getHeight());
                canvas.drawBitmap(fg, matrix, null);
            }

            canvas.save();
            canvas.restore();

            // Both inputs are recycled after a successful merge; on OutOfMemoryError they are left
            // intact and null is returned.
            recycleBitmap(bg);
            recycleBitmap(fg);

            return result;
        } catch (OutOfMemoryError e) {
            TLog.e("navisdk", 2, "mergePics Exception", e);
        }
        return null;
    }
}
