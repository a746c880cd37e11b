/*
 * Connects the views of an inflated POI dialog layout to a BarriPOIDialog's fields and routes
 * three buttons to its click methods. inject looks up each id in source through the Finder, and
 * the quoted text names the field or method in the error raised when a required id is missing.
 * reset releases the stored references.
 */
package cat.bcn.born3d.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cat.bcn.born3d.R;

public class BarriPOIDialog$$ViewInjector<T extends BarriPOIDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title_tv, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, R.id.dialog_title_tv, "field 'dialogTitle'");
    view = finder.findRequiredView(source, R.id.dialog_body_tv, "field 'dialogBody'");
    target.dialogBody = finder.castView(view, R.id.dialog_body_tv, "field 'dialogBody'");
    view = finder.findRequiredView(source, R.id.txt_btn_gotopoi, "field 'textButtonGoToPOI'");
    target.textButtonGoToPOI = finder.castView(view, R.id.txt_btn_gotopoi, "field 'textButtonGoToPOI'");
    // The gotopoi view is both kept in btnGoToPOI and given a listener that passes the clicked
    // view itself, so onGoToPOIClick can forward the tags set on it.
    view = finder.findRequiredView(source, R.id.gotopoi, "field 'btnGoToPOI' and method 'onGoToPOIClick'");
    target.btnGoToPOI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoToPOIClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.viewmore_btn, "method 'onViewMoreClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewMoreClick();
      }
    });
  }

  /**
   * Only the four field references are cleared, and the click listeners set in inject stay
   * attached to their views.
   */
  @Override public void reset(T target) {
    target.dialogTitle = null;
    target.dialogBody = null;
    target.textButtonGoToPOI = null;
    target.btnGoToPOI = null;
  }
}
