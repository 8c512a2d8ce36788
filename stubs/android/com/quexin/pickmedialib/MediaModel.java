/*
 * Replacement for the media picker library's item (the library is not served by any registry here).
 */
package com.quexin.pickmedialib;

import java.io.Serializable;

public class MediaModel implements Serializable {

    private final String path;
    private final long sizeV;
    private final int flag;
    private final String duration;

    public MediaModel(String path, long sizeV, int flag, String duration) {
        this.path = path;
        this.sizeV = sizeV;
        this.flag = flag;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getSizeV() {
        return sizeV;
    }

    public String getSize() {
        return FileUtils.convertFileSize(sizeV);
    }

    /**
     * 1 picture, 2 video, 3 audio.
     */
    public int getFlag() {
        return flag;
    }

    public String getDuration() {
        return duration;
    }
}
