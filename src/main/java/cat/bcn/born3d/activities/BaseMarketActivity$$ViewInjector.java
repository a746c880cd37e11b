/*
 * Binds the market screen's detail views to the activity's fields and sets up their input
 * handlers. The expand button gets a debouncing click listener, while the year image gets a raw
 * touch listener whose result comes from the target. The period radio group is stored as rgAnys
 * here, but its checked-change listener is attached by the activity itself. reset nulls every
 * field set here.
 */
package cat.bcn.born3d.activities;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cat.bcn.born3d.R;

public class BaseMarketActivity$$ViewInjector<T extends cat.bcn.born3d.activities.BaseMarketActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_cont, "field 'detailCont'");
    target.detailCont = finder.castView(view, R.id.detail_cont, "field 'detailCont'");
    // This view is both stored in desplegarBtn and wired to onDesplegarClick.
    view = finder.findRequiredView(source, R.id.btn_desplegar, "field 'desplegarBtn' and method 'onDesplegarClick'");
    target.desplegarBtn = finder.castView(view, R.id.btn_desplegar, "field 'desplegarBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDesplegarClick();
        }
      });
    view = finder.findRequiredView(source, R.id.detail_year_image, "field 'detailYearImg' and method 'onImageClicked'");
    target.detailYearImg = finder.castView(view, R.id.detail_year_image, "field 'detailYearImg'");
    // A touch listener is used here instead of a click listener, so it is not debounced and the
    // target's boolean decides whether the touch is consumed.
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.onImageClicked(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_title_detail, "field 'detailTitleTxt'");
    target.detailTitleTxt = finder.castView(view, R.id.txt_title_detail, "field 'detailTitleTxt'");
    view = finder.findRequiredView(source, R.id.txt_detail, "field 'detailTxt'");
    target.detailTxt = finder.castView(view, R.id.txt_detail, "field 'detailTxt'");
    // The container id text_btn_cont is cast to the RadioGroup that holds the period buttons.
    view = finder.findRequiredView(source, R.id.text_btn_cont, "field 'rgAnys'");
    target.rgAnys = finder.castView(view, R.id.text_btn_cont, "field 'rgAnys'");
  }

  @Override public void reset(T target) {
    target.detailCont = null;
    target.desplegarBtn = null;
    target.detailYearImg = null;
    target.detailTitleTxt = null;
    target.detailTxt = null;
    target.rgAnys = null;
  }
}
