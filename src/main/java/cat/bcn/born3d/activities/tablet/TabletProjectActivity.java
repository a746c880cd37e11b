/*
 * Adds nothing to BaseProjectActivity; ActivityUtil starts it when is_tablet is true.
 */
package cat.bcn.born3d.activities.tablet;

import cat.bcn.born3d.activities.BaseProjectActivity;

public class TabletProjectActivity extends BaseProjectActivity {

}
