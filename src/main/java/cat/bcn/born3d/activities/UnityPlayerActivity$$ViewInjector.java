/*
 * Binds the views and click handlers of a UnityPlayerActivity once its layout is set. inject looks
 * up each id through the ButterKnife Finder, casts the view where the field has a specific type,
 * stores it in the activity's package-private field and attaches debounced click listeners that
 * forward to the activity's handler methods. A missing required id makes the finder fail, and the
 * given field description goes into its message. A missing optional id leaves the field null and
 * gets no listener. reset clears every field that inject sets.
 */
package cat.bcn.born3d.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cat.bcn.born3d.R;

public class UnityPlayerActivity$$ViewInjector<T extends cat.bcn.born3d.activities.UnityPlayerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // fake_view is optional and is stored as a plain View, so it needs no cast and gets no
    // listener.
    view = finder.findOptionalView(source, R.id.fake_view, null);
    target.fakeView = view;
    view = finder.findRequiredView(source, R.id.unity_menu, "field 'unityMenu'");
    target.unityMenu = view;
    // btn_show_markers is required, so the lookup has already failed if the view is absent, and
    // its listener is attached with no null check.
    view = finder.findRequiredView(source, R.id.btn_show_markers, "field 'ckShowMarkers'");
    target.ckShowMarkers = finder.castView(view, R.id.btn_show_markers, "field 'ckShowMarkers'");
    // ButterKnife's debouncing listener ignores a second click that arrives while an earlier click
    // from any of these listeners is still being handled in the same frame.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onShowMarkersClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_puntos_interes, "field 'btnPOIList'");
    target.btnPOIList = finder.castView(view, R.id.iv_puntos_interes, "field 'btnPOIList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPuntsInteresClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.unity_container, "field 'unityContainer'");
    target.unityContainer = finder.castView(view, R.id.unity_container, "field 'unityContainer'");
    // For an absent optional view, castView passes the null through to the field, which is why
    // each listener below is guarded by a null check.
    view = finder.findOptionalView(source, R.id.btn_cancel_route, null);
    target.cancelRoute = finder.castView(view, R.id.btn_cancel_route, "field 'cancelRoute'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onCancelRouteClicked(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.ck_volumes, null);
    target.ckVolumes = finder.castView(view, R.id.ck_volumes, "field 'ckVolumes'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onVolumesClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.ck_guided, null);
    target.btnGuided = finder.castView(view, R.id.ck_guided, "field 'btnGuided'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onAutoRouteClicked(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.poi_label, null);
    target.poiLabel = finder.castView(view, R.id.poi_label, "field 'poiLabel'");
    view = finder.findOptionalView(source, R.id.poi_dialog_img, null);
    target.poiImage = finder.castView(view, R.id.poi_dialog_img, "field 'poiImage'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            // onPoiImageClicked takes no argument, so the clicked view is dropped here.
            target.onPoiImageClicked();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.poi_btn, null);
    target.poiButton = view;
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onPOIDialogClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.poi_view, null);
    target.poiDialog = view;
    view = finder.findOptionalView(source, R.id.ck_geolocated, null);
    target.btnGeoLocated = finder.castView(view, R.id.ck_geolocated, "field 'btnGeoLocated'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onGeoClicked(p0);
          }
        });
    }
    // toolbar and toolbar_cont are required, so inject fails if the inflated layout lacks either
    // id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_cont, "field 'toolbarCont'");
    target.toolbarCont = finder.castView(view, R.id.toolbar_cont, "field 'toolbarCont'");
  }

  /**
   * Nulls each injected field so the activity stops referencing its views; listeners attached by
   * inject are not removed here.
   */
  @Override public void reset(T target) {
    target.fakeView = null;
    target.unityMenu = null;
    target.ckShowMarkers = null;
    target.btnPOIList = null;
    target.unityContainer = null;
    target.cancelRoute = null;
    target.ckVolumes = null;
    target.btnGuided = null;
    target.poiLabel = null;
    target.poiImage = null;
    target.poiButton = null;
    target.poiDialog = null;
    target.btnGeoLocated = null;
    target.toolbar = null;
    target.toolbarCont = null;
  }
}
