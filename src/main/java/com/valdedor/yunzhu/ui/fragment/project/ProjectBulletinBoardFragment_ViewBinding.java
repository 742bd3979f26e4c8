/*
 * Connects ProjectBulletinBoardFragment's annotated views to an inflated layout, and routes clicks
 * on the two upload buttons and the board image to its onClick. The constructor looks up each view
 * by id. For the three clickable views it also keeps the View in a field, so that unbind can
 * remove the listener. unbind then sets the fragment's fields and those kept views to null.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ProjectBulletinBoardFragment_ViewBinding implements Unbinder {
  private ProjectBulletinBoardFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view; the next two fields
   * serve the same purpose.
   */
  private View viewPromptlyLoad;

  private View viewBulletinBoard;

  private View viewAnewLoad;

  public ProjectBulletinBoardFragment_ViewBinding(final ProjectBulletinBoardFragment target,
      View source) {
    this.target = target;

    View view;
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    // For views that also need a listener, findRequiredView and castView are used in two steps. If
    // the id is missing, the message names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_promptly_load, "field 'tvPromptlyLoad' and method 'onClick'");
    target.tvPromptlyLoad = Utils.castView(view, R.id.tv_promptly_load, "field 'tvPromptlyLoad'", TextView.class);
    viewPromptlyLoad = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'llNoDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_bulletin_board, "field 'img_bulletin_board' and method 'onClick'");
    target.img_bulletin_board = Utils.castView(view, R.id.img_bulletin_board, "field 'img_bulletin_board'", ImageView.class);
    viewBulletinBoard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anew_load, "field 'tvAnewLoad' and method 'onClick'");
    target.tvAnewLoad = Utils.castView(view, R.id.tv_anew_load, "field 'tvAnewLoad'", TextView.class);
    viewAnewLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectBulletinBoardFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEmpty = null;
    target.tvEmptyHint = null;
    target.tvPromptlyLoad = null;
    target.llNoDate = null;
    target.img_bulletin_board = null;
    target.tvAnewLoad = null;
    target.llDate = null;

    // The listeners are removed so that the detached views no longer call into the fragment.
    viewPromptlyLoad.setOnClickListener(null);
    viewPromptlyLoad = null;
    viewBulletinBoard.setOnClickListener(null);
    viewBulletinBoard = null;
    viewAnewLoad.setOnClickListener(null);
    viewAnewLoad = null;
  }
}
