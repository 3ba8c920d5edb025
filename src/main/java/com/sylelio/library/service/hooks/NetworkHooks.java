/*
 * Supplies the Android implementations behind NetworkFactory: an HTTP request builder, a socket
 * connector that opens plain sockets and upgrades them to TLS, a connectivity checker and a UUID
 * source. install() registers all four with the shared NetworkFactory instance as anonymous
 * classes that read the service held by the single NetworkHooks instance. HTTP requests are only
 * built in open(). The returned ApacheHttpClient sends them when connect() is called, then serves
 * the status, headers and body from the stored response. Sockets are first opened plain and later
 * wrapped in TLS by encrypt(), reusing the existing connection.
 */
package com.sylelio.library.service.hooks;

import android.app.Service;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.api.hooks.SocketConnector;
import com.sylelio.api.http.NameValuePair;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.util.Validator;
import com.sylelio.util.http.HttpConnectionType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class NetworkHooks
{
    private SolmeRoService solmeroService;

    /**
     * Single shared instance; created by the first getInstance call.
     */
    static NetworkHooks instance = null;

    private NetworkHooks(SolmeRoService solmeroService)
    {
        this.solmeroService = solmeroService;
    }

    /**
     * Only the first caller's service is kept; later arguments are ignored once the instance
     * exists.
     */
    public static NetworkHooks getInstance(SolmeRoService solmeroService)
    {
        if (instance == null)
        {
            instance = new NetworkHooks(solmeroService);
        }
        return instance;
    }

    public void install()
    {

        // Each open() call builds a request but sends nothing; the request goes out only when
        // connect() is called on the returned wrapper.
        NetworkFactory.getInstance().registerHttpClient(new NetworkFactory.HttpManager()
        {

            @Override
            public NetworkFactory.HttpConnectionManager open(String urlStr, HttpConnectionType method, NameValuePair[] args,
                                              String data)
            throws IOException
            {
                // A new DefaultHttpClient is created per request, so no client state is shared
                // between requests.
                HttpClient httpclient = new DefaultHttpClient();
                HttpUriRequest m = null;
                // Put-or-post methods carry a body; every other method encodes its arguments into
                // the URL instead.
                if (method.isPutOrPost())
                {
                    HttpEntityEnclosingRequestBase hem;
                    // Any put-or-post method whose name is not exactly "POST" is sent as PUT.
                    if ("POST".equals(method.toString()))
                    {
                        hem = new HttpPost(urlStr);
                    }
                    else
                    {
                        hem = new HttpPut(urlStr);
                    }

                    // Pairs that are null or have a null value are skipped, so they never reach
                    // the form body.
                    if (args != null)
                    {
                        List<org.apache.http.NameValuePair> formparams;
                        formparams = new ArrayList<org.apache.http.NameValuePair>();
                        TTLog.v("Parameters");
                        for (int ii=0; ii<args.length; ++ii)
                        {
                            NameValuePair nvp = args[ii];
                            if (nvp!=null && nvp.getValue()!=null)
                            {
                                formparams.add(new BasicNameValuePair(nvp.getName(), nvp.getValue()));
                                // values may hold credentials, so only the name is logged
                                TTLog.v("  * param "+nvp.getName());
                            }
                        }
                        // The form entity is set whenever args is non-empty, even if every pair
                        // was skipped and the form is empty.
                        if (args.length>0)
                        {
                            UrlEncodedFormEntity p;
                            /*force UTF-8 encoding!*/
                            p = new UrlEncodedFormEntity(formparams, "UTF-8");
                            TTLog.v("setting "+p.toString());
                            hem.setEntity(p);
                        }
                    }
                    // A non-empty data string replaces any form entity set above, since setEntity
                    // keeps only the last entity.
                    if (Validator.isOk(data))
                    {
                        HttpEntity e = new StringEntity(data);
                        hem.setEntity(e);
                    }


                    m = hem;
                    TTLog.v("Connecting to "+urlStr+" via "+method);
                }
                else
                {
                    String finalURL;
                    finalURL = urlStr;
                    // Builds the query string from the non-null pairs, URL-encoding names and
                    // values as UTF-8. For pairs ("q", "a b") and ("n", "2") the URL becomes
                    // urlStr?q=a+b&n=2.
                    if (args!=null && args.length>0)
                    {
                        StringBuffer b = new StringBuffer();
                        for (int ii=0; ii<args.length; ++ii)
                        {
                            NameValuePair nvp = args[ii];

                            if (nvp!=null && nvp.getValue()!=null)
                            {
                                b.append(URLEncoder.encode(nvp.getName(), "UTF-8")+"="+
                                         URLEncoder.encode(nvp.getValue(), "UTF-8"));
                                if (ii!=(args.length-1))
                                {
                                    b.append("&");
                                }
                            }
                        }
                        // The query is appended with "?", which assumes urlStr has no query string
                        // of its own.
                        finalURL = urlStr+"?"+b.toString();

                    }
                    // Any non-body method other than "DELETE" is sent as GET.
                    if ("DELETE".equals(method.toString()))
                    {
                        m = new HttpDelete(finalURL);
                    }
                    else
                    {
                        m = new HttpGet(finalURL);
                    }
                    TTLog.v("Connecting to "+finalURL+" via "+method);
                }

                // The client and request are handed over together; the wrapper executes the
                // request later on that same client.
                return new ApacheHttpClient(httpclient,m);
            }
        });

        NetworkFactory.getInstance().registerSocketManager(new SocketConnector()
        {

            @Override
            public void close(Object con)
            {
                // Sockets and their streams are closed by type, and IOException on close is
                // swallowed so closing never throws.
                if (con instanceof Socket)
                {
                    Socket tc = (Socket)con;
                    try
                    {
                        tc.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
                else if (con instanceof InputStream)
                {
                    InputStream tc = (InputStream)con;
                    try
                    {
                        tc.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
                else if (con instanceof OutputStream)
                {
                    OutputStream tc = (OutputStream)con;
                    try
                    {
                        tc.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
                else
                {
                    // Any other object is left open; the stack is dumped to show which caller
                    // passed it.
                    Thread.dumpStack();
                    TTLog.v("Asked to close unknown object:"+con);
                }

            }

            @Override
            public SocketConnector.Connection open(String urlStr, int port)
            throws IOException
            {
                // Network use is recorded before connecting, whenever a service instance exists.
                if (SolmeRoService.getInstance() != null)
                    SolmeRoService.getInstance().recordNetworkUsed();
                // The connect happens here in the constructor and blocks until it succeeds or
                // throws IOException.
                Socket socket = new Socket(urlStr, port);
                // Reads block for at most 35 seconds before throwing SocketTimeoutException; the
                // buffer sizes are requests that the platform may adjust.
                socket.setSoTimeout(35 * 1000);
                socket.setKeepAlive(true);
                socket.setReceiveBufferSize(500000);
                socket.setSendBufferSize(500000);
                return new SocketConnector.Connection(  socket,
                                                        socket.getInputStream(),
                                                        socket.getOutputStream());

            }

            @Override
            public SocketConnector.Connection encrypt(String urlStr, int port, SocketConnector.Connection con)
            throws IOException
            {
                try
                {
                    // The upgrade builds a TLS context each time, then wraps the socket already
                    // held by con rather than opening a new connection.
                    SSLContext sslContext = SSLContext.getInstance("TLS");

                    KeyStore keyStore = null;

                    char[] passphrase = "passphrase".toCharArray();
                    String algorithm = KeyManagerFactory.getDefaultAlgorithm();
                    TTLog.v("Using defalult factory " + algorithm);
                    KeyManagerFactory kmf = KeyManagerFactory.getInstance(algorithm);

                    kmf.init(keyStore, passphrase);


                    // Certificate checks for the server are delegated to ServerTrustManager; no
                    // key managers are passed, so the client presents no certificate.
                    sslContext.init(null, new TrustManager[] { new ServerTrustManager(
                                                                         "service.example") }, new SecureRandom());


                    // encrypt socket connection
                    Socket socket = null;
                    // The connection object must be a Socket; any other type causes a
                    // ClassCastException here.
                    Socket tmpSocket = (Socket)con.getConnection();
                    TTLog.v("plain="+tmpSocket);
                    TTLog.v("isclosed="+tmpSocket.isClosed());
                    TTLog.v("isbound="+tmpSocket.isBound());
                    TTLog.v("isconnected="+tmpSocket.isConnected());
                    // The last argument makes closing the TLS socket also close the underlying
                    // plain socket.
                    socket = sslContext.getSocketFactory().createSocket(tmpSocket,
                                                                        tmpSocket.getInetAddress().getHostName(),
                                                                        tmpSocket.getPort(),
                                                                        true);
                    // The plain socket's options are applied again on the TLS socket, since it is
                    // a separate Socket object.
                    socket.setSoTimeout(35 * 1000);
                    socket.setKeepAlive(true);
                    socket.setReceiveBufferSize(500000);
                    socket.setSendBufferSize(500000);
                    // The handshake is started explicitly so that a TLS failure surfaces here as
                    // an IOException rather than on the first read or write.
                    TTLog.v("Starting handshake2");
                    ((SSLSocket)socket).startHandshake();
                    TTLog.v("Ending handshake2");
                    return new Connection(socket,socket.getInputStream(),
                                          socket.getOutputStream());


                }
                catch (UnrecoverableKeyException e)
                {
                    // Each checked security exception is printed and turned into the same
                    // IOException, so callers handle every failure through the IOException path.
                    e.printStackTrace();
                    throw new IOException("Unable to Login");
                }
                catch (KeyManagementException e)
                {
                    e.printStackTrace();
                    throw new IOException("Unable to Login");
                }
                catch (NoSuchAlgorithmException e)
                {
                    e.printStackTrace();
                    throw new IOException("Unable to Login");
                }
                catch (KeyStoreException e)
                {
                    e.printStackTrace();
                    throw new IOException("Unable to Login");
                }
            }
        });

        NetworkFactory.getInstance().registerCoverageManager(new NetworkFactory.CoverageManager()
        {

            @Override
            public boolean hasCoverage()
            {
                // Returns false when there is no service, no ConnectivityManager or no active
                // network.
                if (solmeroService == null)
                    return false;
                boolean isConnected = false;
                ConnectivityManager connMgr = (ConnectivityManager)solmeroService.getSystemService(Service.CONNECTIVITY_SERVICE);
                if (connMgr == null)
                {
                    TTLog.v("CoverageManager isConnected="+isConnected);
                    return false;
                }
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo == null)
                {
                    TTLog.v("CoverageManager isConnected="+isConnected);
                    return false;
                }
                // Coverage is reported only when the active network is both available and
                // connected.
                if (      networkInfo.isAvailable()
                          && // It just means that the phone is not in flight mode
                          networkInfo.isConnected())
                {    // This is to verify if the device is actually connected.
                    isConnected = true;
                }
                TTLog.v("CoverageManager isConnected="+isConnected);
                return isConnected;
            }

            @Override
            public String getActiveNetworkType()
            {
                // Returns an empty string in the same cases where hasCoverage returns false before
                // checking the network state.
                if (solmeroService == null)
                    return "";
                boolean isConnected = false;
                ConnectivityManager connMgr = (ConnectivityManager)solmeroService.getSystemService(Service.CONNECTIVITY_SERVICE);
                if (connMgr == null)
                {
                    TTLog.v("CoverageManager isConnected="+isConnected);
                    return "";
                }
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo == null)
                {
                    TTLog.v("CoverageManager isConnected="+isConnected);
                    return "";
                }
                if (      networkInfo.isAvailable()
                          && // It just means that the phone is not in flight mode
                          networkInfo.isConnected()) // This is to verify if the device is actually connected.
                {   
                }
                // The type name is returned whether or not the availability check above passed.
                TTLog.v("CoverageManager getActiveNetworkType="+networkInfo.getTypeName());
                return networkInfo.getTypeName();
            }

        });

        NetworkFactory.getInstance().registerUUIDManager(new NetworkFactory.UUIDManager()
        {

            @Override
            public String next()
            {
                // Each call returns a new random version-4 UUID string.
                String ui = UUID.randomUUID().toString();
                TTLog.v("-------> UUID:"+ui);

                return ui;
            }

       });
        
    }

    /**
     * Wraps one request and, after connect(), its response; the response accessors throw
     * NullPointerException if called before connect().
     */
    class ApacheHttpClient implements NetworkFactory.HttpConnectionManager
    {
        /**
         * Set by connect(); read by every response accessor.
         */
        private HttpResponse response;
        private HttpClient httpclient;
        private HttpUriRequest method;
        private HttpEntity entity;

        public ApacheHttpClient(HttpClient httpclient, HttpUriRequest methodPost)
        {
            this.httpclient = httpclient;
            this.method = methodPost;
        }

        /**
         * The body was attached as an entity when the request was built, so there is nothing to
         * write or flush here.
         */
        @Override
        public void flushOutputStream()
        throws IOException
        {
        }

        @Override
        public void writePostData()
        throws IOException
        {
        }

        @Override
        public void connect()
        throws IOException
        {
          TTLog.v("Sending Headers");
          for (Header h : method.getAllHeaders())
          {
        	  TTLog.v("  * "+h.getName()+": "+h.getValue());
          }
            // The request is sent with its headers, including any added through setRequestProperty
            // before this call.
            response = httpclient.execute(method);
            TTLog.v("Response code: " + response.getStatusLine());
            entity = response.getEntity();
        }

        @Override
        public void close()
        throws IOException
        {
        }

        @Override
        public int getResponseCode()
        throws IOException
        {
            // Returns the numeric status, for example 200 from a "HTTP/1.1 200 OK" status line.
            return response.getStatusLine().getStatusCode();
        }

        @Override
        public String getResponseString()
        throws IOException
        {
        	TTLog.v("Recieved Headers");
        	for (Header h : response.getAllHeaders())
        	{
        		TTLog.v("  * "+h.getName()+": "+h.getValue());
        	}
            // Returns null when the response has no body; otherwise the body is decoded using the
            // charset from the entity, or the library default when none is given.
            String data = null;
            if (entity == null)
            {
                TTLog.v("No response payload");
            }
            else
            {
              // This reads the response body stream, so use either getResponseString or
              // getResponseData for a response, not both.
              data = EntityUtils.toString(entity);
              TTLog.v("Response payload: "+data);
            }
            return data;
        }

        @Override
        public void setRequestProperty(String property, String value)
        throws IOException
        {
            // Headers are appended, so setting the same property twice sends it twice; this only
            // matters before connect().
            method.addHeader(property, value);
        }

        @Override
        public String getResponseType()
        {
            // Throws NullPointerException when the response has no Content-Type header.
            return response.getFirstHeader("Content-Type").getValue();
        }

        @Override
        public byte[] getResponseData()
        throws IOException
        {
            // Returns the raw body bytes; with a null entity the library call throws
            // IllegalArgumentException.
            return EntityUtils.toByteArray(entity);
        }
    }

}
