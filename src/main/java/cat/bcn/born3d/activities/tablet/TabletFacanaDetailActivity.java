/*
 * Adds nothing to BaseFacanaDetailActivity; ActivityUtil starts it when is_tablet is true.
 */
package cat.bcn.born3d.activities.tablet;

import cat.bcn.born3d.activities.BaseFacanaDetailActivity;

public class TabletFacanaDetailActivity extends BaseFacanaDetailActivity {

}
