/*
 * Picks the IMdaClient a caller gets. A null context is rejected. If the mda service is missing
 * from the system, the caller gets a client that only reports a failure. Otherwise it gets a
 * client built from the context and bound to that service.
 */
package com.zenvovo.imda.sdk.client;

import android.content.Context;

import com.zenvovo.imda.sdk.MdaSdk;
import com.zenvovo.imda.sdk.common.MdaSdkResult;

import java.security.InvalidParameterException;

public final class MdaClientFactory {

    /**
     * Creates new IMdaClient instance.
     * @param context is valid Android context.
     * @return IMdaClient object bound to the mda service if one is installed in the system.
     * Otherwise, a failed client reporting MdaSdkResult.noServiceProviderInstalled is returned.
     * @throws InvalidParameterException is thrown if mandatory @param context == null.
     */
    public static IMdaClient create(Context context) {
        if (context == null) {
            throw new InvalidParameterException("context parameter is null");
        }
        final boolean available = MdaSdk.isServiceAvailable(context);
        if (!available) {
            // Returning a failed client instead of null lets callers keep one code path and read
            // the error from the client.
            return new MdaFailedClient(MdaSdkResult.noServiceProviderInstalled);
        }

        return new MdaServiceClient(context);
    }
}
