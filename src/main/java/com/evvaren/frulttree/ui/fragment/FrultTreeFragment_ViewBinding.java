/*
 * Connects FrultTreeFragment's fields and click handlers to views found inside a given root view.
 * The constructor looks up each required view by id and casts the fifteen tree images into the
 * fragment's ImageView fields. It keeps every looked-up view in a private field and gives each one
 * a debouncing listener that forwards to onViewClicked, or to onClick for iv_zhu. unbind undoes
 * all of this: it nulls the fragment fields, removes each listener, drops the kept views and
 * clears target, so a second call throws. The constructor is marked to run on the UI thread.
 */
package com.evvaren.frulttree.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

/**
 * The type parameter lets this binding accept FrultTreeFragment or any subclass as target.
 */
public class FrultTreeFragment_ViewBinding<T extends FrultTreeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these fields keeps one looked-up view so that unbind can later remove its listener;
   * they are declared in the same order the constructor binds them.
   */
  private View view2131296584;

  private View view2131296611;

  private View view2131296605;

  private View view2131296616;

  private View view2131296585;

  private View view2131296604;

  private View view2131296592;

  private View view2131296617;

  private View view2131296619;

  private View view2131296608;

  private View view2131296589;

  private View view2131296613;

  private View view2131296612;

  private View view2131296618;

  private View view2131296610;

  /**
   * Holds the iv_zhu view, which gets a listener but has no matching fragment field.
   */
  private View view2131296569;

  @UiThread
  public FrultTreeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each lookup in turn; the value that must outlive the constructor is copied into
    // the matching private field.
    View view;
    // findRequiredView takes a description naming the field and method, which ButterKnife puts in
    // its error when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.ll_apple, "field 'llApple' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the fragment
    // field.
    target.llApple = Utils.castView(view, R.id.ll_apple, "field 'llApple'", ImageView.class);
    view2131296584 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one and passes
    // the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tree image forwards to the same method, so the fragment tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Each remaining image repeats the same four steps with its own id and field: look up, cast
    // into the fragment, keep in a private field, attach a listener.
    view = Utils.findRequiredView(source, R.id.ll_mango, "field 'llMango' and method 'onViewClicked'");
    target.llMango = Utils.castView(view, R.id.ll_mango, "field 'llMango'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guava, "field 'llGuava' and method 'onViewClicked'");
    target.llGuava = Utils.castView(view, R.id.ll_guava, "field 'llGuava'", ImageView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peach, "field 'llPeach' and method 'onViewClicked'");
    target.llPeach = Utils.castView(view, R.id.ll_peach, "field 'llPeach'", ImageView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apricot, "field 'llApricot' and method 'onViewClicked'");
    target.llApricot = Utils.castView(view, R.id.ll_apricot, "field 'llApricot'", ImageView.class);
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grapefruit, "field 'llGrapefruit' and method 'onViewClicked'");
    target.llGrapefruit = Utils.castView(view, R.id.ll_grapefruit, "field 'llGrapefruit'", ImageView.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chestnut, "field 'llChestnut' and method 'onViewClicked'");
    target.llChestnut = Utils.castView(view, R.id.ll_chestnut, "field 'llChestnut'", ImageView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pear, "field 'llPear' and method 'onViewClicked'");
    target.llPear = Utils.castView(view, R.id.ll_pear, "field 'llPear'", ImageView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plum, "field 'llPlum' and method 'onViewClicked'");
    target.llPlum = Utils.castView(view, R.id.ll_plum, "field 'llPlum'", ImageView.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kiwi, "field 'llKiwi' and method 'onViewClicked'");
    target.llKiwi = Utils.castView(view, R.id.ll_kiwi, "field 'llKiwi'", ImageView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blueberry, "field 'llBlueberry' and method 'onViewClicked'");
    target.llBlueberry = Utils.castView(view, R.id.ll_blueberry, "field 'llBlueberry'", ImageView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nut, "field 'llNut' and method 'onViewClicked'");
    target.llNut = Utils.castView(view, R.id.ll_nut, "field 'llNut'", ImageView.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navel, "field 'llNavel' and method 'onViewClicked'");
    target.llNavel = Utils.castView(view, R.id.ll_navel, "field 'llNavel'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_persimmon, "field 'llPersimmon' and method 'onViewClicked'");
    target.llPersimmon = Utils.castView(view, R.id.ll_persimmon, "field 'llPersimmon'", ImageView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Loquat is the last image binding; the iv_zhu lookup that follows sets no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_loquat, "field 'llLoquat' and method 'onViewClicked'");
    target.llLoquat = Utils.castView(view, R.id.ll_loquat, "field 'llLoquat'", ImageView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is done for iv_zhu because the fragment declares no field for it; only its listener
    // matters.
    view = Utils.findRequiredView(source, R.id.iv_zhu, "method 'onClick'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to onClick, whose switch handles only iv_zhu.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a repeated call stops here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are nulled first, so the fragment holds no reference to these views once
    // unbinding ends.
    target.llApple = null;
    target.llMango = null;
    target.llGuava = null;
    target.llPeach = null;
    target.llApricot = null;
    target.llGrapefruit = null;
    target.llChestnut = null;
    target.llPear = null;
    target.llPlum = null;
    target.llKiwi = null;
    target.llBlueberry = null;
    target.llNut = null;
    target.llNavel = null;
    target.llPersimmon = null;
    target.llLoquat = null;

    // Each kept view loses its listener, since the anonymous listener holds target, and the field
    // is then dropped.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    // iv_zhu's listener is removed too, even though it had no fragment field to clear.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;

    // Set last; from here on the null check above treats this binding as spent.
    this.target = null;
  }
}
