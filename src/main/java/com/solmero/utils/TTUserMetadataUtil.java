/*
 * Assembles plain-text diagnostic reports about the device, app, network and account. Each entry
 * is a resource label followed by a value and a blank line. getSupportEmailDetailsString runs the
 * append helpers on one StringBuilder in a fixed order: phone model, OS, app version, user token,
 * IP addresses, network status, then organizations. The token and organization sections appear
 * only when the stored init_sdk_once_key flag is true. getMessageDetailsString puts one message's
 * ids, creation time, status and TTL in front of that same report.
 */
package com.solmero.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.solmero.R;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.account.SolmeRoAccountManager;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.org.OrganizationManager;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class TTUserMetadataUtil {

    /**
     * Collects addresses only from interfaces that are up and not loopback, and classifies each by
     * its raw byte length: 4 for IPv4, 16 for IPv6. If any IPv4 address was found, only the IPv4
     * list is returned; otherwise the IPv6 list is returned, which may be empty. Returns null when
     * enumeration throws SocketException.
     */
    private static List<String> getIpAddresses() {
        List<String> ipv4 = new ArrayList<>();
        List<String> ipv6 = new ArrayList<>();
        try {
            for (Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
                 networkInterfaceEnumeration.hasMoreElements(); ) {
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                if (!networkInterface.isLoopback()) {
                    if (networkInterface.isUp()) {
                        for (InterfaceAddress interfaceAddress: networkInterface.getInterfaceAddresses()) {
                            if (interfaceAddress.getAddress().getAddress().length == 4) {
                                ipv4.add(interfaceAddress.getAddress().getHostAddress());
                            } else if (interfaceAddress.getAddress().getAddress().length == 16) {
                                ipv6.add(interfaceAddress.getAddress().getHostAddress());
                            }
                        }
                    }
                }
            }
            if (ipv4.size() > 0) {
                return ipv4;
            }

            return ipv6;
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    //OS Version
    private static void appendOsVersion(Context context, StringBuilder details) {
        String osVersion = Build.VERSION.RELEASE;
        details.append(context.getString(R.string.settings_metadata_device_os));
        details.append(osVersion).append("\n\n");
    }
    //IP Addresses
    private static void appendIpAddresses(Context context, StringBuilder details) {
        List<String> ipAddresses = getIpAddresses();
        if (ipAddresses != null && ipAddresses.size() == 1) {
            details.append(context.getString(R.string.settings_metadata_ip_address)).append(": ")
                    .append(ipAddresses.get(0)).append("\n\n");
        } else if (ipAddresses != null && ipAddresses.size() > 1) {
            details.append(context.getString(R.string.settings_metadata_ip_address)).append("es:")
                    .append("\n");
            for (String ip: ipAddresses) {
                details.append("\t").append(ip).append("\n");
            }
            details.append("\n");
        }
    }
    //Network Status
    private static void appendNetworkStatus(Context context, StringBuilder details,
                                            ConnectivityManager connectivityManager) {
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null) {
            String wifiStatus = wifiNetwork.isConnected() ? context.getString(
                    R.string.settings_metadata_connected) : wifiNetwork.isAvailable() ? context
                    .getString(R.string.settings_metadata_available) : context.getString(R.string
                    .settings_metadata_unavailable);
            details.append(context.getString(R.string.settings_metadata_wifi)).append(wifiStatus);
        }
        details.append("\n\n");
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager
                .TYPE_MOBILE);
        if (mobileNetwork != null) {
            String mobileStatus = mobileNetwork.isConnected() ? context.getString(R.string
                    .settings_metadata_connected) : mobileNetwork.isAvailable() ? context
                    .getString(R.string.settings_metadata_available) : context.getString(R.string
                    .settings_metadata_unavailable);
            details.append(context.getString(R.string.settings_metadata_mobile_data)).append
                    (mobileStatus);
        }
        details.append("\n\n");
    }
    //Organization Info
    private static void appendOrganizationDetails(Context context, StringBuilder details,
                                                  OrganizationManager organizationManager) {
        // Organizations whose token equals the literal compared below are left out of the listed
        // names but still count toward the paid flag.
        List<String> orgNames = new ArrayList<>();
        boolean isPaid = false;
        for (Organization org : organizationManager.getOrganizationsValues()) {
            if (!org.getToken().equals("UpM28mnfW65vJkbqEATtKvxm")) {
                orgNames.add(org.getName());
            }
            // The user counts as paid if any one organization is paid, including an excluded one.
            if (!isPaid && org.isPaid()) {
                isPaid = true;
            }
        }
        // Same singular and plural layout as the IP section, with "s:" added to the label for
        // several names.
        if (orgNames.size() == 1) {
            details.append(context.getString(R.string.settings_metadata_org_name)).append(": ")
                    .append(orgNames.get(0)).append("\n\n");
        } else if (orgNames.size() > 1) {
            details.append(context.getString(R.string.settings_metadata_org_name)).append("s:")
                    .append("\n");
            for (String orgName : orgNames) {
                details.append("\t").append(orgName).append("\n");
            }
            details.append("\n");
        }

        String isPaidString = isPaid ? context.getString(R.string.settings_metadata_yes) : context
                .getString(R.string.settings_metadata_no);
        details.append(context.getString(R.string.settings_metadata_paid_org_user))
                .append(isPaidString)
                .append("\n\n");
    }
    //Phone Model

    private static void appendPhoneModel(Context context, StringBuilder details) {
        details.append(context.getString(R.string.settings_metadata_phone_model))
                .append(Build.MANUFACTURER)
                .append(" ")
                .append(Build.MODEL)
                .append("\n\n");
    }
    //User Token

    private static void appendUserToken(Context context, StringBuilder details,
                                        SolmeRoAccountManager accountManager) {
        details.append(context.getString(R.string.settings_metadata_user_token)).append(
                accountManager.getUserId()).append("\n\n");
    }

    /**
     * The message's own fields come first, followed by the full support report built by
     * getSupportEmailDetailsString.
     */
    public static String getMessageDetailsString(Context context, Message message) {
        return context.getString(R.string.settings_metadata_message_id) +
                message.getMessageId() +
                "\n\n" +
                context.getString(R.string.settings_metadata_sender_token) +
                message.getSenderId() +
                "\n\n" +
                context.getString(R.string.settings_metadata_recipient_token) +
                message.getRecipientId() +
                "\n\n" +
                context.getString(R.string.settings_metadata_created) +
                Util.messageDate(message.getCreatedTime()) +
                "\n\n" +
                context.getString(R.string.settings_metadata_status) +
                message.getStatus() +
                "\n\n" +
                context.getString(R.string.settings_metadata_ttl) +
                message.getTtl() +
                "\n\n" +
                getSupportEmailDetailsString(context);
    }

    public static String getSupportEmailDetailsString(Context context) {
        PackageManager mgr = context.getPackageManager();
        String prefixAndLineSeparator = "\n";
        String packageName = context.getPackageName();
        SolmeRoAccountManager accountManager = TT.getInstance().getAccountManager();
        OrganizationManager organizationManager = TT.getInstance().getOrganizationManager();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TTDataSaverUtil dataSaverUtil = TTDataSaverUtil.getInstance(context);
        // Defaults to false when never stored, so on a fresh install the account-dependent
        // sections are left out of the report.
        boolean initSdkOnce = dataSaverUtil.getBoolean(
                "init_sdk_once_key",
                false
        );

        StringBuilder details = new StringBuilder();
        //Phone Model
        appendPhoneModel(context, details);
        //OS Version
        appendOsVersion(context, details);
        //App Version
        appendAppVersion(context, details, mgr, packageName);
        // Placed after the app version and before IP addresses, so the order of sections stays the
        // same whether or not it is included.
        if (initSdkOnce) {
            //User Token
            appendUserToken(context, details, accountManager);
        }
        //IP Addresses
        appendIpAddresses(context, details);
        //Network Status
        appendNetworkStatus(context, details, connectivityManager);
        if (initSdkOnce) {
            appendOrganizationDetails(context, details, organizationManager);
        }
        // Adds one more newline after the last section's blank line.
        details.append(prefixAndLineSeparator);

        return details.toString();
    }

    private static void appendAppVersion(
            Context context,
            StringBuilder details,
            PackageManager mgr,
            String packageName
    ) {
        String versionName;
        try {
            // Any exception from the package lookup is caught below, and the localized "version
            // unknown" text is used instead.
            PackageInfo info = mgr.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            versionName = info.versionName;
        } catch (Exception e) {
            versionName = context.getString(R.string.settings_metadata_version_unknown);
        }
        details.append(context.getString(R.string.settings_metadata_version)).append(versionName)
                .append("\n\n");
    }
}
