/*
 * When ButterKnife.bind runs on FileSaveDialog, this binding is used to fill the dialog's two view
 * fields from the inflated layout. It also wires both buttons to the dialog's onClick. unbind
 * undoes both steps and can run only once.
 */
package com.apps.whatsweb.Dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.whatsweb.R;

public class FileSaveDialog_ViewBinding implements Unbinder {
  private FileSaveDialog target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View viewBtnOk;

  private View viewBtnOpen;

  public FileSaveDialog_ViewBinding(FileSaveDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is of another type, this throws at bind time, naming the
    // field in the message.
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    viewBtnOk = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so one tap cannot save or open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpen, "method 'onClick'");
    viewBtnOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileSaveDialog target = this.target;
    // A second unbind call throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLayout = null;
    target.txtStatus = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnOpen.setOnClickListener(null);
    viewBtnOpen = null;
  }
}
