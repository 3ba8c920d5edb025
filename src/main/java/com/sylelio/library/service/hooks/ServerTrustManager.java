package com.sylelio.library.service.hooks;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the XMPP server's certificate when the platform's trust store accepts its chain and the
 * certificate is issued for the XMPP service name (a DNS name of the certificate or its common
 * name; "*.example" covers one label).
 */
class ServerTrustManager implements X509TrustManager
{
    private static final Pattern CN_PATTERN = Pattern.compile("(?i)(?:^|,)\\s*CN=([^,]*)");

    private final String server;
    private final X509TrustManager platform;

    public ServerTrustManager(String server)
    {
        this.server = server;
        X509TrustManager tm = null;
        try
        {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager t : tmf.getTrustManagers())
            {
                if (t instanceof X509TrustManager)
                {
                    tm = (X509TrustManager) t;
                    break;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        this.platform = tm;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        throw new CertificateException("Client certificates are not accepted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        if (platform == null)
        {
            throw new CertificateException("No trust store");
        }
        platform.checkServerTrusted(chain, authType);
        List<String> names = getNames(chain[0]);
        for (String name : names)
        {
            if (matches(name))
            {
                return;
            }
        }
        throw new CertificateException("Certificate is for " + names + ", not " + server);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        return platform != null ? platform.getAcceptedIssuers() : new X509Certificate[0];
    }

    private boolean matches(String name)
    {
        if (name.equalsIgnoreCase(server))
        {
            return true;
        }
        if (name.startsWith("*."))
        {
            int dot = server.indexOf('.');
            return dot > 0 && server.substring(dot).equalsIgnoreCase(name.substring(1));
        }
        return false;
    }

    private static List<String> getNames(X509Certificate cert)
    {
        List<String> names = new ArrayList<String>();
        try
        {
            Collection<List<?>> alt = cert.getSubjectAlternativeNames();
            if (alt != null)
            {
                for (List<?> entry : alt)
                {
                    // 2 is dNSName
                    if (((Integer) entry.get(0)) == 2)
                    {
                        names.add((String) entry.get(1));
                    }
                }
            }
        }
        catch (CertificateParsingException e)
        {
            e.printStackTrace();
        }
        Matcher m = CN_PATTERN.matcher(cert.getSubjectX500Principal().getName());
        if (m.find())
        {
            names.add(m.group(1).trim());
        }
        return names;
    }
}
