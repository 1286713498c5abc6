/*
 * Serializable record of one album image: its id, full path and optional thumbnail path.
 */
package x.jseven.view.album;

import java.io.Serializable;

/**
 * 相册中的一张图片
 */
public class Image implements Serializable {
    /**
     * A fixed value, so serialized forms stay compatible as long as the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;
    public String imageId;
    public String imagePath;
    /**
     * Null when the image has no thumbnail.
     */
    public String thumbnailPath;
}
