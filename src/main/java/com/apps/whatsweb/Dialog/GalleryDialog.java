/*
 * A dialog that offers five media sources. Any tap closes it and reports one fixed code to the
 * MediaListener passed in: camera 1, camcorder 2, sound recorder 3, gallery 4, documents 5.
 */
package com.apps.whatsweb.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apps.whatsweb.R;

public class GalleryDialog extends Dialog {
    /**
     * This must be non-null, because each handled click calls it.
     */
    private MediaListener listener;

    public GalleryDialog(Context context, MediaListener listener) {
        super(context, R.style.progressDialog);
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gallery);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.cameraLayout, R.id.camcorderLayout, R.id.documentsLayout, R.id.soundrecorderLayout, R.id.galleryLayout})
    public void onViewClicked(View view) {
        // dismiss runs before the callback, so the dialog is already closing when the listener
        // acts on the choice.
        dismiss();
        switch (view.getId()) {
            case R.id.cameraLayout:
                listener.onMediaSelected(1);
                break;
            case R.id.camcorderLayout:
                listener.onMediaSelected(2);
                break;
            case R.id.documentsLayout:
                // Codes do not follow the annotation order: documents gets 5 and gallery gets 4.
                listener.onMediaSelected(5);
                break;
            case R.id.galleryLayout:
                listener.onMediaSelected(4);
                break;
            case R.id.soundrecorderLayout:
                listener.onMediaSelected(3);
                break;
        }
    }
}
