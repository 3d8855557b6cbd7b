/*
 * This binding is used when ButterKnife.bind runs on UpdateDialog. It fills the message, divider
 * and both button fields from the layout, and sends clicks on the two buttons to onViewClicked.
 * unbind clears the fields, removes the listeners and can run only once.
 */
package com.apps.whatsweb.Dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.whatsweb.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View viewUpdatebn;

  private View viewRemindmelaterbtn;

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    // This throws at bind time if R.id.message is missing or is not a TextView.
    target.messagebox = Utils.findRequiredViewAsType(source, R.id.message, "field 'messagebox'", TextView.class);
    // One lookup serves both roles: castView checks the view's type for the field, and the same
    // view gets the click listener.
    view = Utils.findRequiredView(source, R.id.updatebn, "field 'updatebn' and method 'onViewClicked'");
    target.updatebn = Utils.castView(view, R.id.updatebn, "field 'updatebn'", TextView.class);
    viewUpdatebn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound as a plain View, so no type cast is needed; onCreate only changes its
    // visibility.
    target.laterdivider = Utils.findRequiredView(source, R.id.laterdivider, "field 'laterdivider'");
    view = Utils.findRequiredView(source, R.id.remindmelaterbtn, "field 'remindmelaterbtn' and method 'onViewClicked'");
    target.remindmelaterbtn = Utils.castView(view, R.id.remindmelaterbtn, "field 'remindmelaterbtn'", TextView.class);
    viewRemindmelaterbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the dialog's fields be cleared after this.target has already been set to
    // null.
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messagebox = null;
    target.updatebn = null;
    target.laterdivider = null;
    target.remindmelaterbtn = null;

    // Removing the listeners stops late clicks from reaching a dialog whose fields are now null.
    viewUpdatebn.setOnClickListener(null);
    viewUpdatebn = null;
    viewRemindmelaterbtn.setOnClickListener(null);
    viewRemindmelaterbtn = null;
  }
}
