/*
 * Builds an in-memory index of device images from the MediaStore, grouped by bucket, and hands
 * bucket lists to the album screens. The single shared instance needs init before getBuckets,
 * because init sets the ContentResolver that both queries use. loadImages first maps image ids to
 * thumbnail paths, then walks each image row, creating one Bucket per bucket id and attaching the
 * thumbnail path found in that map. The loaded flag lets getBuckets skip a new query when reload
 * is false.
 */
package x.jseven.view.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Album 管理类
 */
public class AlbumRepository {
    /**
     * Created lazily and shared by every caller of getInstance.
     */
    private static AlbumRepository instance;
    final String tag = getClass().getSimpleName();

    ContentResolver resolver;
    Context context;

    /**
     * Keys are image ids as strings, such as "42", values are thumbnail file paths; filled by
     * loadThumbnails and read once per image in loadImages.
     */
    HashMap<String, String> thumbnailPaths = new HashMap<String, String>();
    /**
     * Keys are MediaStore bucket ids; as a HashMap it gives the bucket list no sorted order.
     */
    HashMap<String, Bucket> buckets = new HashMap<String, Bucket>();
    /**
     * Set true at the end of loadImages and read by getBuckets.
     */
    boolean loaded = false;

    private AlbumRepository() {
    }

    public static AlbumRepository getInstance() {
        if (instance == null) {
            instance = new AlbumRepository();
        }
        return instance;
    }

    /**
     * Queries thumbnails on external storage and records one path per image id; if an image has
     * several thumbnail rows, the last row read wins because put overwrites.
     */
    private void loadThumbnails() {
        String[] projection = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // moveToFirst returns false on an empty result, so no columns are read and the map stays
        // as it was.
        if (cursor.moveToFirst()) {
            int thumbId, imageId;
            String path;
            int thumbIdColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
            int imageIdColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            do {
                thumbId = cursor.getInt(thumbIdColumn);
                imageId = cursor.getInt(imageIdColumn);
                path = cursor.getString(dataColumn);
                //以图片ID为key存放路径
                thumbnailPaths.put(imageId + "", path);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Must run after init has set resolver. Thumbnails load first so each Image gets its thumbnail
     * path within the single pass over image rows.
     */
    void loadImages() {
        loadThumbnails();

        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.PICASA_ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor.moveToFirst()) {
            String imageId, imagePath, imageName, bucketId, bucketName;
            // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is
            // missing, unlike the getColumnIndex calls in loadThumbnails.
            int imageIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int imagePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int imageNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int picasaIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID);

            Image image;
            Bucket bucket;
            do {
                imageId = cursor.getString(imageIdColumn);
                imageName = cursor.getString(imageNameColumn);
                imagePath = cursor.getString(imagePathColumn);
                String title = cursor.getString(titleColumn);
                String size = cursor.getString(sizeColumn);
                bucketName = cursor.getString(bucketNameColumn);
                bucketId = cursor.getString(bucketIdColumn);
                String picasaId = cursor.getString(picasaIdColumn);

                // The first row seen for a bucket id creates its Bucket, with an empty list and
                // the name taken from that row.
                bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new Bucket();
                    buckets.put(bucketId, bucket);
                    bucket.images = new ArrayList<Image>();
                    bucket.name = bucketName;
                }
                // count rises once per image added, so it equals images.size() for buckets built
                // here.
                bucket.count++;

                image = new Image();
                image.imageId = imageId;
                image.imagePath = imagePath;
                // Null when the image has no thumbnail row; ImageLoader then falls back to the
                // full image path.
                image.thumbnailPath = thumbnailPaths.get(imageId);
                // Inserting at index 0 reverses cursor order, so the last row read becomes
                // images.get(0), which BucketAdapter shows as the cover; with a null sort order
                // the provider's default order decides which row that is.
                bucket.images.add(0, image);
            } while (cursor.moveToNext());
        }
        cursor.close();

        Iterator<Map.Entry<String, Bucket>> itr = buckets.entrySet().iterator();
        Map.Entry<String, Bucket> entry;
        Bucket bucket;
        Image image;
        while (itr.hasNext()) {
            entry = itr.next();
            bucket = entry.getValue();
            for (int i = 0; i < bucket.images.size(); i++) {
                image = bucket.images.get(i);
            }
        }
        // From here on getBuckets(false) returns the stored buckets without querying.
        loaded = true;
    }

    /**
     * reload true always queries again; false queries only while nothing has loaded, since the
     * condition reduces to reload || !loaded. The returned list is new, but it holds the same
     * Bucket objects as the map.
     */
    public List<Bucket> getBuckets(boolean reload){
        if(reload || (!reload && !loaded)) {
            loadImages();
        }
        List<Bucket> list = new ArrayList<Bucket>();
        Iterator<Map.Entry<String, Bucket>> itr = buckets.entrySet().iterator();
        Map.Entry<String, Bucket> e;
        while (itr.hasNext()){
            e = itr.next();
            list.add(e.getValue());
        }
        return list;
    }

    /**
     * Only the first call, while no context is stored, sets context and resolver; later calls keep
     * that first context. Both maps are cleared on every call so the next load starts from empty.
     */
    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
            resolver = context.getContentResolver();
        }
        buckets.clear();
        thumbnailPaths.clear();
    }

}
