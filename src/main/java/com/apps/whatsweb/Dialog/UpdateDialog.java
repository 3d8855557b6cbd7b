/*
 * A dialog shows an update message with an update button and, unless mandatory, a remind-later
 * button. The constructor stores the message, the link and the mandatory flag. onCreate sets up
 * the layout and the full-size window, and for a mandatory update it hides the later option and
 * blocks cancelling. Tapping update closes the dialog and opens updateUrl with an ACTION_VIEW
 * intent.
 */
package com.apps.whatsweb.Dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apps.whatsweb.R;

public class UpdateDialog extends Dialog {

    @BindView(R.id.message)
    TextView messagebox;
    @BindView(R.id.updatebn)
    TextView updatebn;
    @BindView(R.id.laterdivider)
    View laterdivider;
    @BindView(R.id.remindmelaterbtn)
    TextView remindmelaterbtn;



    private Context context;

    /**
     * The empty defaults are always replaced by the constructor's arguments.
     */
    private String message = "", updateUrl="";
    /**
     * When true, onCreate removes every way to close the dialog except the update button.
     */
    private boolean mandatory=false;


    public UpdateDialog(Context context, String message, String updateUrl,boolean mandatory) {

        super(context, R.style.startdialog);
        this.context = context;
        this.updateUrl=updateUrl;
        this.mandatory=mandatory;
        this.message=message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updateapp);
        ButterKnife.bind(this);
        messagebox.setText(message);

        // With this flag the dialog window does not take key input focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Both dimensions are set to MATCH_PARENT through the window's layout attributes.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;


        // Hiding the later button and blocking back-press and outside-touch cancelling leaves the
        // update button as the only exit.
        if(mandatory ==true)
        {
            laterdivider.setVisibility(View.GONE);
            remindmelaterbtn.setVisibility(View.GONE);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
    }



    @OnClick({R.id.remindmelaterbtn, R.id.updatebn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remindmelaterbtn:
                dismiss();
                break;
            case R.id.updatebn:
                // The dialog is dismissed before the intent is tried, so it is closed even if no
                // app can open the link.
                dismiss();
                Uri uri = Uri.parse(updateUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
                break;
        }
    }
}
