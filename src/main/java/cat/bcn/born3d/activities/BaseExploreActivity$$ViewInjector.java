/*
 * Binds the views of BaseExploreActivity's layout to that activity's package-private fields and
 * attaches its click handlers, using ButterKnife's Finder. inject looks up each id in source in a
 * fixed order. findRequiredView fails with the given description when an id is missing, and
 * castView fails when the view is not of the field's declared type. Views that carry a click
 * method get a DebouncingOnClickListener that forwards to the target's method, so rapid repeat
 * taps are dropped. reset clears every field that inject assigns, but it does not remove listeners
 * already attached to the views.
 */
package cat.bcn.born3d.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cat.bcn.born3d.R;

/**
 * The fields written here are package-private, so this class must stay in the activities package.
 */
public class BaseExploreActivity$$ViewInjector<T extends BaseExploreActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so this must run after the activity's content view is set. The
   * description strings only feed the Finder's error messages. target is final because each
   * anonymous listener below captures it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // planolIV and legendLayout go through castView, so a layout that swaps either view for
    // another class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.planol, "field 'planolIV'");
    target.planolIV = finder.castView(view, R.id.planol, "field 'planolIV'");
    view = finder.findRequiredView(source, R.id.legend, "field 'legendLayout'");
    target.legendLayout = finder.castView(view, R.id.legend, "field 'legendLayout'");
    view = finder.findRequiredView(source, R.id.ck_nom_carrers, "field 'carrersCK'");
    target.carrersCK = finder.castView(view, R.id.ck_nom_carrers, "field 'carrersCK'");
    view = finder.findRequiredView(source, R.id.ck_nom_cases, "field 'casesCK'");
    target.casesCK = finder.castView(view, R.id.ck_nom_cases, "field 'casesCK'");
    view = finder.findRequiredView(source, R.id.ck_habitants, "field 'habitantsCK'");
    target.habitantsCK = finder.castView(view, R.id.ck_habitants, "field 'habitantsCK'");
    view = finder.findRequiredView(source, R.id.ck_establiments, "field 'establimentsCK'");
    target.establimentsCK = finder.castView(view, R.id.ck_establiments, "field 'establimentsCK'");
    // text_btn_cont is bound as a RadioGroup; the activity reads its checked id and clears it from
    // the radios' touch listener.
    view = finder.findRequiredView(source, R.id.text_btn_cont, "field 'rgButtons'");
    target.rgButtons = finder.castView(view, R.id.text_btn_cont, "field 'rgButtons'");
    // Fields declared as plain View need no cast, so the found view is assigned directly before
    // its listener is set.
    view = finder.findRequiredView(source, R.id.btn_aigua, "field 'btnAigua' and method 'onAiguaClicked'");
    target.btnAigua = view;
    // Each listener forwards the clicked view to the target's handler. A performClick on these
    // views, as the activity issues when restoring a section, also passes through it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAiguaClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_joc, "field 'btnJoc' and method 'onJocClicked'");
    target.btnJoc = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onJocClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_comerc, "field 'btnComerc' and method 'onComercClicked'");
    target.btnComerc = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onComercClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_guerra, "field 'btnGuerra' and method 'onGuerraClicked'");
    target.btnGuerra = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onGuerraClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_info_aigua, "field 'btnInfoAigua' and method 'onAiguaInfoClick'");
    target.btnInfoAigua = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAiguaInfoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_info_joc, "field 'btnInfoJoc' and method 'onJocInfoClick'");
    target.btnInfoJoc = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onJocInfoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_info_comerc, "field 'btnInfoComerc' and method 'onComercInfoClick'");
    target.btnInfoComerc = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onComercInfoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_info_guerra, "field 'btnInfoGuerra' and method 'onGuerraInfoClick'");
    target.btnInfoGuerra = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onGuerraInfoClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_info_oficis, "field 'btnInfoOficis' and method 'onOficisInfoClick'");
    target.btnInfoOficis = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onOficisInfoClick(p0);
        }
      });
    // The four section containers are bound as plain View; the activity reads and flips their
    // activated state and animates their margins.
    view = finder.findRequiredView(source, R.id.aigua_child_cont, "field 'aiguaCont'");
    target.aiguaCont = view;
    view = finder.findRequiredView(source, R.id.joc_child_cont, "field 'jocCont'");
    target.jocCont = view;
    view = finder.findRequiredView(source, R.id.comerc_child_cont, "field 'comercCont'");
    target.comercCont = view;
    view = finder.findRequiredView(source, R.id.guerra_child_cont, "field 'guerraCont'");
    target.guerraCont = view;
    // The nine layer checkboxes follow. efectesCK is bound to the ck_guerra_conflicte id although
    // the names differ.
    view = finder.findRequiredView(source, R.id.ck_aigua_urbana, "field 'aiguaUrbanaCK'");
    target.aiguaUrbanaCK = finder.castView(view, R.id.ck_aigua_urbana, "field 'aiguaUrbanaCK'");
    view = finder.findRequiredView(source, R.id.ck_aigua_domestica, "field 'aiguaDomesticaCK'");
    target.aiguaDomesticaCK = finder.castView(view, R.id.ck_aigua_domestica, "field 'aiguaDomesticaCK'");
    view = finder.findRequiredView(source, R.id.ck_joc_adults, "field 'jocAdultsCK'");
    target.jocAdultsCK = finder.castView(view, R.id.ck_joc_adults, "field 'jocAdultsCK'");
    view = finder.findRequiredView(source, R.id.ck_joc_infants, "field 'jocInfantsCK'");
    target.jocInfantsCK = finder.castView(view, R.id.ck_joc_infants, "field 'jocInfantsCK'");
    view = finder.findRequiredView(source, R.id.ck_comerc_moda, "field 'modaCK'");
    target.modaCK = finder.castView(view, R.id.ck_comerc_moda, "field 'modaCK'");
    view = finder.findRequiredView(source, R.id.ck_comerc_transport, "field 'transportCK'");
    target.transportCK = finder.castView(view, R.id.ck_comerc_transport, "field 'transportCK'");
    view = finder.findRequiredView(source, R.id.ck_comerc_monedes, "field 'monedesCK'");
    target.monedesCK = finder.castView(view, R.id.ck_comerc_monedes, "field 'monedesCK'");
    view = finder.findRequiredView(source, R.id.ck_guerra_armament, "field 'armamentsCK'");
    target.armamentsCK = finder.castView(view, R.id.ck_guerra_armament, "field 'armamentsCK'");
    view = finder.findRequiredView(source, R.id.ck_guerra_conflicte, "field 'efectesCK'");
    target.efectesCK = finder.castView(view, R.id.ck_guerra_conflicte, "field 'efectesCK'");
  }

  /**
   * Nulls each field that inject assigned, so the target stops holding its views; click listeners
   * set on those views are left in place.
   */
  @Override public void reset(T target) {
    target.planolIV = null;
    target.legendLayout = null;
    target.carrersCK = null;
    target.casesCK = null;
    target.habitantsCK = null;
    target.establimentsCK = null;
    target.rgButtons = null;
    target.btnAigua = null;
    target.btnJoc = null;
    target.btnComerc = null;
    target.btnGuerra = null;
    target.btnInfoAigua = null;
    target.btnInfoJoc = null;
    target.btnInfoComerc = null;
    target.btnInfoGuerra = null;
    target.btnInfoOficis = null;
    target.aiguaCont = null;
    target.jocCont = null;
    target.comercCont = null;
    target.guerraCont = null;
    target.aiguaUrbanaCK = null;
    target.aiguaDomesticaCK = null;
    target.jocAdultsCK = null;
    target.jocInfantsCK = null;
    target.modaCK = null;
    target.transportCK = null;
    target.monedesCK = null;
    target.armamentsCK = null;
    target.efectesCK = null;
  }
}
