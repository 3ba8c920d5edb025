package com.rendator.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rendator.sdk.MediaManager;
import com.rendator.sdk.ShadowJniPbBridge;
import com.rendator.sdk.SipAccountApi;
import com.rendator.sdk.SipPhone;
import com.rendator.sdk.handler.SipPhoneHandler;
import com.rendator.sdk.pb.Media;
import com.rendator.sdk.pb.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowJniPbBridge.class, ShadowSipPhoneAndroid.class, ShadowNetworkChangeManager.class})
public class SipPhoneAndroidLicensingTest {

    @Test
    public void pbxPhoneWithoutLicenceKeyGetsLicensingErrorAndNoAccounts() {
        // The start of CounterPathManager: a phone with no licence key, its media stack and handlers.
        SipPhoneAndroid phone = new SipPhoneAndroid(RuntimeEnvironment.getApplication(), null, false);
        MediaManager.get(phone).initializeMediaStack(new Media.MediaStackSettings());
        final List<Phone.PhoneEvents.PhoneLicensingErrorEvent> errors = new ArrayList<>();
        phone.addHandler(new SipPhoneHandler() {
            @Override
            public void onErrorEvent(SipPhone sipPhone, Phone.PhoneEvents.PhoneErrorEvent event) {
            }

            @Override
            public void onLicensingErrorEvent(SipPhone sipPhone, Phone.PhoneEvents.PhoneLicensingErrorEvent event) {
                errors.add(event);
            }

            @Override
            public void onLogEvent(SipPhone sipPhone, Phone.PhoneEvents.PhoneLogEvent event) {
            }
        });

        phone.setLogLevel(4);
        phone.enableBackgroundingSupport(phone.handle());
        phone.enableNetworkChangeManager(phone.handle());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertEquals(Phone.LicensingErrorReason_Invalid, errors.get(0).getLicensingErrorReason());
        List<com.rendator.sdk.pb.Account.AccountSettings> settings = new ArrayList<>();
        SipAccountApi.get(phone).decodeProvisioningResponse("{}", settings);
        assertEquals(0, settings.size());
        phone.end();
    }
}
