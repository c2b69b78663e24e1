/*
 * Binds InvatationFragment's views and click handlers by resource id and undoes the binding on
 * unbind. The constructor looks up each required view in the source view, which is the window's
 * decor view by default, and casts it where a typed field needs it. It routes four clicks to
 * pushSpread, detials_title_back, pushQrcode and invitation_button through debouncing listeners.
 * The clicked views are kept in fields so that unbind can remove their listeners, and unbind may
 * run only once.
 */
package com.melsalix.qudaoge.composition.main.personal.invatation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalix.qudaoge.R;

public class InvatationFragment_ViewBinding implements Unbinder {
    private InvatationFragment target;

    /**
     * References to the four clickable views, kept only so that unbind can detach their listeners.
     */
    private View view2131296740;
    private View view2131297337;
    private View view2131296739;
    private View view2131296734;

    @UiThread
    public InvatationFragment_ViewBinding(InvatationFragment target) {
        // Searches from the decor view, so every id must already be in the window, for example
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvatationFragment_ViewBinding(final InvatationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_invitation_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.user_team_title_title, "field 'title'", TextView.class);
        target.upcount = Utils.findRequiredViewAsType(source, R.id.upcount, "field 'upcount'", TextView.class);
        target.invivationcount = Utils.findRequiredViewAsType(source, R.id.invivation_y_value, "field 'invivationcount'", TextView.class);
        target.successRegist = Utils.findRequiredViewAsType(source, R.id.invivation_z_value, "field 'successRegist'", TextView.class);
        target.invatation_title = Utils.findRequiredViewAsType(source, R.id.invatation_title, "field 'invatation_title'", TextView.class);
        // invitation_spread is both a field and a click target, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.invitation_spread, "field 'invitation_spread' and method 'pushSpread'");
        target.invitation_spread = Utils.castView(view, R.id.invitation_spread, "field 'invitation_spread'", Button.class);
        view2131296740 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap triggers
        // pushSpread once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushSpread();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_team_title_back, "method 'detials_title_back'");
        view2131297337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.detials_title_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.invitation_qrcode, "method 'pushQrcode'");
        view2131296739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushQrcode();
            }
        });
        view = Utils.findRequiredView(source, R.id.invitation_button, "method 'invitation_button'");
        view2131296734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.invitation_button();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvatationFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so that the target keeps no references to its views.
        target.recyclerView = null;
        target.title = null;
        target.upcount = null;
        target.invivationcount = null;
        target.successRegist = null;
        target.invatation_title = null;
        target.invitation_spread = null;

        // Each listener is detached from its saved view before that reference is dropped.
        view2131296740.setOnClickListener(null);
        view2131296740 = null;
        view2131297337.setOnClickListener(null);
        view2131297337 = null;
        view2131296739.setOnClickListener(null);
        view2131296739 = null;
        view2131296734.setOnClickListener(null);
        view2131296734 = null;
    }
}
