package com.prilavex.peiyin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilavex.peiyin.model.Version;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J32: the update check's rule (the installed app is version code 1, name "1.0"): a higher server version code asks
 * for an update; a server list of assigned versions, when given, decides on its own by the installed version name.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void aHigherVersionCodeOrAnAssignedVersionAsksForTheUpdate() {
        Version version = new Version();
        version.versioncode = 2;
        assertTrue(version.needUpdate());
        version.versioncode = 1;
        assertFalse(version.needUpdate());
        version.assignver = "0.9,1.0";
        assertTrue(version.needUpdate());
        version.versioncode = 5;
        version.assignver = "2.0";
        assertFalse(version.needUpdate());
    }
}
