/*
 * This binding is used when ButterKnife.bind runs on GalleryDialog. It looks up the five choice
 * layouts by id and gives each a debouncing click listener. Every listener forwards to the same
 * onViewClicked method, which tells the choices apart by view id. It binds no fields, so unbind
 * only removes the five listeners and drops its own references. A second unbind call throws.
 */
package com.apps.whatsweb.Dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.whatsweb.R;

public class GalleryDialog_ViewBinding implements Unbinder {
  private GalleryDialog target;

  /**
   * Each of these five View fields is kept only so unbind can clear the listener on that exact
   * view.
   */
  private View viewCameraLayout;

  private View viewCamcorderLayout;

  private View viewSoundrecorderLayout;

  private View viewGalleryLayout;

  private View viewDocumentsLayout;

  public GalleryDialog_ViewBinding(GalleryDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so all five layouts must exist in
    // dialog_gallery.
    view = Utils.findRequiredView(source, R.id.cameraLayout, "method 'onViewClicked'");
    viewCameraLayout = view;
    // All five listeners call onViewClicked with the clicked view, and onViewClicked turns the
    // view id into a code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camcorderLayout, "method 'onViewClicked'");
    viewCamcorderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.soundrecorderLayout, "method 'onViewClicked'");
    viewSoundrecorderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.galleryLayout, "method 'onViewClicked'");
    viewGalleryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.documentsLayout, "method 'onViewClicked'");
    viewDocumentsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No dialog fields were bound, so unlike the other bindings there is no local copy of target
    // to clear fields through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listener keeps the view from calling back into a dialog that has been unbound.
    viewCameraLayout.setOnClickListener(null);
    viewCameraLayout = null;
    viewCamcorderLayout.setOnClickListener(null);
    viewCamcorderLayout = null;
    viewSoundrecorderLayout.setOnClickListener(null);
    viewSoundrecorderLayout = null;
    viewGalleryLayout.setOnClickListener(null);
    viewGalleryLayout = null;
    viewDocumentsLayout.setOnClickListener(null);
    viewDocumentsLayout = null;
  }
}
