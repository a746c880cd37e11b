/*
 * Adds nothing to BaseExploreActivity; ActivityUtil starts it when is_tablet is true.
 */
package cat.bcn.born3d.activities.tablet;

import cat.bcn.born3d.activities.BaseExploreActivity;

public class TabletExploreActivity extends BaseExploreActivity {

}
