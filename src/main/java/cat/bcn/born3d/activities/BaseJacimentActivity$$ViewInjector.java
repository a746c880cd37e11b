/*
 * Wires the site-menu views to click handlers on the target activity. Each of the four views is
 * looked up by id, which throws if it is missing, and gets a debouncing listener that calls one
 * no-argument method. Because no views are stored in fields, reset has nothing to clear.
 */
package cat.bcn.born3d.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cat.bcn.born3d.R;

public class BaseJacimentActivity$$ViewInjector<T extends cat.bcn.born3d.activities.BaseJacimentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_explora, "method 'onExploraClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onExploraClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_navega, "method 'onNavegaClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNavegaClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_facanes, "method 'onFacanesClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFacanesClick();
        }
      });
    // The image view is wired for clicks like a button, so tapping the picture opens it.
    view = finder.findRequiredView(source, R.id.img_project, "method 'onImageClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onImageClicked();
        }
      });
  }

  /**
   * Empty because inject sets no fields on the target.
   */
  @Override public void reset(T target) {
  }
}
