package com.instabug.library.state;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feature switches that decide whether the chat offers attachments. */
@RunWith(RobolectricTestRunner.class)
public class SdkStateFacadeTest {

    @Test
    public void attachmentsAloneCountAsAFeatureEnabled() {
        SdkStateFacade.init(RuntimeEnvironment.getApplication());
        SdkStateFacade.setFeatureFlags(new FeatureFlags().setUserDataEnabled(false).setReplayEnabled(false)
                .setChatEnabled(false));
        assertTrue(SdkStateFacade.hasAnyFeatureEnabled());
        SdkStateFacade.getFeatureFlags().setAttachmentsEnabled(false);
        assertFalse(SdkStateFacade.hasAnyFeatureEnabled());
    }
}
