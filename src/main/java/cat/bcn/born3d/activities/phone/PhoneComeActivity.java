/*
 * Adds nothing to BaseComeActivity; ActivityUtil starts it when is_tablet is false.
 */
package cat.bcn.born3d.activities.phone;

import cat.bcn.born3d.activities.BaseComeActivity;

public class PhoneComeActivity extends BaseComeActivity {

}
