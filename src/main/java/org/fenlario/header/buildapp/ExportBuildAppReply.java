package org.fenlario.header.buildapp;

import org.fenlario.header.message.MessageReply;

/**
 * The package an export wrote: its path on the build system, md5sum and size in bytes.
 */
public class ExportBuildAppReply extends MessageReply {
    private String path;
    private String md5sum;
    private Long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5sum() {
        return md5sum;
    }

    public void setMd5sum(String md5sum) {
        this.md5sum = md5sum;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }
}
