/*
 * Adds nothing to BaseMarketActivity; ActivityUtil starts it when is_tablet is true.
 */
package cat.bcn.born3d.activities.tablet;

import cat.bcn.born3d.activities.BaseMarketActivity;

public class TabletMarketActivity extends BaseMarketActivity {

}
