package com.apps.whatsweb.Dialog;

public interface MediaListener {

    /**
     * code is a selection code from 1 to 5 sent by GalleryDialog.
     */
    public void onMediaSelected(int code);
}
