package org.fenlario.header.image;

import java.io.Serializable;

/**
 * Stand-in for the absent server core: the API view of an image row.
 */
public class ImageInventory implements Serializable {
    private String uuid;
    private String name;
    private String url;
    private String format;
    private String status;

    public static ImageInventory valueOf(ImageVO vo) {
        ImageInventory inv = new ImageInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.url = vo.getUrl();
        inv.format = vo.getFormat();
        inv.status = vo.getStatus();
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }

    public String getStatus() {
        return status;
    }
}
