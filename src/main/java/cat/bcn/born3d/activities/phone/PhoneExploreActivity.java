/*
 * Adds nothing to BaseExploreActivity; ActivityUtil starts it when is_tablet is false.
 */
package cat.bcn.born3d.activities.phone;

import cat.bcn.born3d.activities.BaseExploreActivity;

public class PhoneExploreActivity extends BaseExploreActivity {

}
