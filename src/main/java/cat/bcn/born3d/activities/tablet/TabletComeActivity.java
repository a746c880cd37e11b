/*
 * Adds nothing to BaseComeActivity; ActivityUtil starts it when is_tablet is true.
 */
package cat.bcn.born3d.activities.tablet;

import cat.bcn.born3d.activities.BaseComeActivity;

public class TabletComeActivity extends BaseComeActivity {

}
