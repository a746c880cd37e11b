/*
 * Looks up the grid, its container and the close button by id in source and binds them to a
 * GridDialog target: the two views go into its fields and a click on the close button calls
 * onCloseClick. reset clears only the two view fields and leaves the click listener set.
 */
package cat.bcn.born3d.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cat.bcn.born3d.R;

public class GridDialog$$ViewInjector<T extends GridDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_grid, "field 'dialogGrid'");
    target.dialogGrid = finder.castView(view, R.id.dialog_grid, "field 'dialogGrid'");
    view = finder.findRequiredView(source, R.id.dialog_cont, "field 'dialogCont'");
    target.dialogCont = view;
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    // Debounced, so a second tap that arrives before the listener re-enables itself is ignored
    // rather than calling onCloseClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCloseClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.dialogGrid = null;
    target.dialogCont = null;
  }
}
