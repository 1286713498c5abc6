/*
 * Plain holder for one album: its display name, image count and image list.
 */
package x.jseven.view.album;

import java.util.List;

public class Bucket {
    public String name;
    public int count = 0;
    public List<Image> images;
}
