/*
 * Replacement for the media picker library's contract (the library is not served here).
 */
package com.quexin.pickmedialib;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        return new Intent();
    }

    @Override
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        return new PickerMediaResutl(false, 0, new ArrayList<>());
    }
}
