/*
 * Connects a FacanaDetailDialog's image, overlay, title and body views from its inflated layout
 * and routes two clicks to it. A tap on img_empty calls onImageClick, and the close button calls
 * onCloseClick. Each tap passes through a debouncing listener. reset releases the four references.
 */
package cat.bcn.born3d.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cat.bcn.born3d.R;

public class FacanaDetailDialog$$ViewInjector<T extends FacanaDetailDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // img_empty is kept as a plain View and also made clickable, so the photo can be opened by
    // tapping it.
    view = finder.findRequiredView(source, R.id.img_empty, "field 'imgEmpty' and method 'onImageClick'");
    target.imgEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.img_dialog, "field 'dialogImg'");
    target.dialogImg = finder.castView(view, R.id.img_dialog, "field 'dialogImg'");
    view = finder.findRequiredView(source, R.id.dialog_title_tv, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, R.id.dialog_title_tv, "field 'dialogTitle'");
    view = finder.findRequiredView(source, R.id.dialog_body_tv, "field 'dialogBody'");
    target.dialogBody = finder.castView(view, R.id.dialog_body_tv, "field 'dialogBody'");
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  /**
   * The listeners attached in inject are left on their views.
   */
  @Override public void reset(T target) {
    target.imgEmpty = null;
    target.dialogImg = null;
    target.dialogTitle = null;
    target.dialogBody = null;
  }
}
