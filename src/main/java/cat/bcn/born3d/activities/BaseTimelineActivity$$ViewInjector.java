/*
 * Binds the timeline screen's views into a BaseTimelineActivity and unbinds them. inject looks up
 * each view by resource id in source, casts it to the field's type and stores it on target. It
 * also hooks a touch listener on the year image that calls target.onImageClicked. reset clears
 * those fields.
 */
package cat.bcn.born3d.activities;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import cat.bcn.born3d.R;

public class BaseTimelineActivity$$ViewInjector<T extends BaseTimelineActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout lacking any of these ids stops injection at that view instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.timeline_cont, "field 'timelineCont'");
    target.timelineCont = finder.castView(view, R.id.timeline_cont, "field 'timelineCont'");
    view = finder.findRequiredView(source, R.id.detail_cont, "field 'detailCont'");
    target.detailCont = finder.castView(view, R.id.detail_cont, "field 'detailCont'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'timelineIndicator'");
    // Stored without castView because the field is a plain View.
    target.timelineIndicator = view;
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'timeline'");
    target.timeline = finder.castView(view, R.id.radiogroup, "field 'timeline'");
    view = finder.findRequiredView(source, R.id.btn_desplegar, "field 'desplegarBtn'");
    target.desplegarBtn = finder.castView(view, R.id.btn_desplegar, "field 'desplegarBtn'");
    view = finder.findRequiredView(source, R.id.primary_year_image, "field 'primaryYearImg' and method 'onImageClicked'");
    target.primaryYearImg = finder.castView(view, R.id.primary_year_image, "field 'primaryYearImg'");
    // The listener passes every touch straight to the activity, and its boolean return tells the
    // framework whether the event was consumed.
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
  }

  /**
   * Nulls every field that inject set; the touch listener set on the image view stays attached.
   */
  @Override public void reset(T target) {
    target.parent = null;
    target.timelineCont = null;
    target.detailCont = null;
    target.timelineIndicator = null;
    target.timeline = null;
    target.desplegarBtn = null;
    target.primaryYearImg = null;
    target.detailTitleTxt = null;
    target.detailTxt = null;
  }
}
