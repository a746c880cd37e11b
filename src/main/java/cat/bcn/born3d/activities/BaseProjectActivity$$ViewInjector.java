/*
 * Hooks six views of the project layout to click handlers on a BaseProjectActivity, so that
 * tapping any of the five buttons or the image calls the matching public method on that activity.
 * Each view is looked up with findRequiredView, which fails injection when the id is absent from
 * source and uses the quoted text to name the method in its error. Each listener is a ButterKnife
 * debouncing listener, which suppresses quick repeat taps before forwarding to the activity.
 */
package cat.bcn.born3d.activities;

import android.view.View;

import butterknife.ButterKnife;

import cat.bcn.born3d.R;

public class BaseProjectActivity$$ViewInjector<T extends cat.bcn.born3d.activities.BaseProjectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for each lookup; the listeners capture only target, so
    // overwriting view after a listener is set has no effect on it.
    view = finder.findRequiredView(source, R.id.btn_project, "method 'onProjectClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onProjectClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_objectives, "method 'onObjectivesClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onObjectivesClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_contents, "method 'onContentsClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onContentsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_team, "method 'onTeamClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTeamClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_documentary, "method 'onDocumentaryClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDocumentaryClick();
        }
      });
    view = finder.findRequiredView(source, R.id.img_project, "method 'onImageClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onImageClicked();
        }
      });
  }

  /**
   * Nothing to undo here, since inject assigns no fields on target and only attaches listeners.
   */
  @Override public void reset(T target) {
  }
}
