/*
 * Adds nothing to BaseMarketActivity; ActivityUtil starts it when is_tablet is false.
 */
package cat.bcn.born3d.activities.phone;

import cat.bcn.born3d.activities.BaseMarketActivity;

public class PhoneMarketActivity extends BaseMarketActivity {

}
