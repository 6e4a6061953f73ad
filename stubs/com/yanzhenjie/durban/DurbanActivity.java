/*
 * Stand-in for the Durban image-crop library's screen (com.yanzhenjie:durban 1.0.1 is served, but its DurbanActivity
 * extends the support library's AppCompatActivity, which the app, on AndroidX without Jetifier, does not have):
 * it crops nothing and answers at once with the given images as the result, under the keys the caller reads.
 */
package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class DurbanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("AlbumCrop.KEY_INPUT_PATH_ARRAY");
        if (paths == null || paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", paths);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
