/*
 * Connects each PersonalInformationActivity view field to its view under the given root. Clicks on
 * the role text and the logout button are sent to onViewClicked through debouncing listeners. The
 * two clickable views are kept in fields so unbind can detach their listeners. unbind clears the
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * Keeps the role text view so unbind can remove its click listener.
   */
  private View view2131297099;

  /**
   * Keeps the logout button so unbind can remove its click listener.
   */
  private View view2131296415;

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_per_infor_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_per_infor_phone, "field 'mTvPhone'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_per_infor_unit, "field 'mTvUnit'", TextView.class);
    // The view is looked up once as a plain View so the same reference can be cast into the field,
    // stored above and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_per_infor_role, "field 'mTvRole' and method 'onViewClicked'");
    target.mTvRole = Utils.castView(view, R.id.tv_per_infor_role, "field 'mTvRole'", TextView.class);
    view2131297099 = view;
    // The debouncing listener drops clicks that follow another too closely, before the activity's
    // own isClickAllowed check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mImgHeaderPor = Utils.findRequiredViewAsType(source, R.id.img_per_infor, "field 'mImgHeaderPor'", ImageView.class);
    target.mLinImg = Utils.findRequiredViewAsType(source, R.id.lin_per_infor, "field 'mLinImg'", LinearLayout.class);
    target.mLinTeam = Utils.findRequiredViewAsType(source, R.id.lin_per_team, "field 'mLinTeam'", LinearLayout.class);
    target.mLinRole = Utils.findRequiredViewAsType(source, R.id.lin_per_infor_role, "field 'mLinRole'", LinearLayout.class);
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_per_team, "field 'mTvTeam'", TextView.class);
    target.mTvPerUnit = Utils.findRequiredViewAsType(source, R.id.tv_per_unit, "field 'mTvPerUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A cleared target marks bindings already released, so repeated unbinding fails loudly instead
    // of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvUnit = null;
    target.mTvRole = null;
    target.mImgHeaderPor = null;
    target.mLinImg = null;
    target.mLinTeam = null;
    target.mLinRole = null;
    target.mTvTeam = null;
    target.mTvPerUnit = null;
    target.btn_logout = null;

    // Listeners are detached so the views stop holding a listener that refers to the activity.
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
