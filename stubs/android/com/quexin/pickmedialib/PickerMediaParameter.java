/*
 * Replacement for the media picker library's request (the library is not served here).
 */
package com.quexin.pickmedialib;

import java.io.Serializable;

public class PickerMediaParameter implements Serializable {

    int type = 1;
    int max = 1;
    int requestCode;

    public PickerMediaParameter picture() {
        type = 1;
        return this;
    }

    public PickerMediaParameter video() {
        type = 2;
        return this;
    }

    public PickerMediaParameter audio() {
        type = 3;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
