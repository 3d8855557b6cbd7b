package com.apps.whatsweb.Dialog;

public interface MediaListener {

    /**
     * pos is a selection code from 1 to 5 sent by GalleryDialog, not a list position.
     */
    public void onMediaSelected(int pos);
}
