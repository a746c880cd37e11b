/*
 * Binds the info screen's views to the activity and wires its click handlers. inject looks up each
 * required view by id in source, casts it and stores it in the target's field, then attaches a
 * debouncing listener that forwards the click to a target method. The four language buttons all
 * share onLangChangeClick, which receives the clicked view so it can tell them apart. reset clears
 * only the stored view fields.
 */
package cat.bcn.born3d.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cat.bcn.born3d.R;

public class BaseInfoActivity$$ViewInjector<T extends cat.bcn.born3d.activities.BaseInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted description goes into
    // that error message.
    view = finder.findRequiredView(source, R.id.rg_lang, "field 'rgLangSelector'");
    target.rgLangSelector = finder.castView(view, R.id.rg_lang, "field 'rgLangSelector'");
    view = finder.findRequiredView(source, R.id.btn_lang_cat, "field 'btnCat' and method 'onLangChangeClick'");
    target.btnCat = finder.castView(view, R.id.btn_lang_cat, "field 'btnCat'");
    // DebouncingOnClickListener drops clicks that come right after another one, so a double tap
    // runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on so the handler can read its id and choose the language.
          target.onLangChangeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_lang_es, "field 'btnEs' and method 'onLangChangeClick'");
    target.btnEs = finder.castView(view, R.id.btn_lang_es, "field 'btnEs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLangChangeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_lang_en, "field 'btnEn' and method 'onLangChangeClick'");
    target.btnEn = finder.castView(view, R.id.btn_lang_en, "field 'btnEn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLangChangeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_lang_fr, "field 'btnFr' and method 'onLangChangeClick'");
    target.btnFr = finder.castView(view, R.id.btn_lang_fr, "field 'btnFr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLangChangeClick(p0);
        }
      });
    // The share, web and glossary buttons are bound for their click only, so the target gets no
    // field for them.
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onShareButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onShareButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_gotoweb, "method 'onWebButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onWebButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_glossari, "method 'onGlossariButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGlossariButtonClick();
        }
      });
  }

  /**
   * Only the five fields set in inject are nulled here; the click listeners stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.rgLangSelector = null;
    target.btnCat = null;
    target.btnEs = null;
    target.btnEn = null;
    target.btnFr = null;
  }
}
