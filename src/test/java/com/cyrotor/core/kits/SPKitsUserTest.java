package com.cyrotor.core.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Per-user preferences (task state, data version) stay with the user who wrote them, as LoginVm
 * (setUserId) and MainVm (getInstanceWithUser) use them.
 */
@RunWith(RobolectricTestRunner.class)
public class SPKitsUserTest {

    @Test
    public void userPreferencesAreKeptApartFromOtherUsersAndGlobal() {
        SPKits.getInstance().put("Account", "teacher1");
        SPKits.setUserId("101");
        SPKits.getInstanceWithUser().put("task_state", true);
        SPKits.getInstanceWithUser().put("task_data_version", 3);

        SPKits.setUserId("202");
        assertFalse(SPKits.getInstanceWithUser().getBoolean("task_state"));
        assertEquals(0, SPKits.getInstanceWithUser().getInt("task_data_version", 0));
        assertEquals("", SPKits.getInstanceWithUser().getString("Account"));
        assertFalse(SPKits.getInstance().getBoolean("task_state"));

        SPKits.setUserId("101");
        assertTrue(SPKits.getInstanceWithUser().getBoolean("task_state"));
        assertEquals(3, SPKits.getInstanceWithUser().getInt("task_data_version", 0));
        assertEquals("teacher1", SPKits.getInstance().getString("Account"));
    }
}
