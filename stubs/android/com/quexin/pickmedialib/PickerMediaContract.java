/*
 * Replacement for the media picker library's contract (the library is not served here).
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        return new Intent(context, PickerMediaActivity.class).putExtra("parameter", input);
    }

    @Override
    @SuppressWarnings("unchecked")
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new PickerMediaResutl(false, 0, new ArrayList<>());
        }
        return new PickerMediaResutl(true, intent.getIntExtra("requestCode", 0),
                (ArrayList<MediaModel>) intent.getSerializableExtra("models"));
    }
}
