/*
 * Uploads the device address book to the "/v1/addressbook" endpoint and downloads the matches the
 * server finds for it, doing all network work on one low-priority worker thread. Public schedule
 * methods put commands on the worker's queue. The worker takes them in order and calls back into
 * whichever manager is currently bound to it. An upload encrypts the contact entries into private
 * temp files, in chunks when the list is large, and POSTs each one. A download saves the response,
 * passes it through the address book cipher, parses the JSON array into account objects, stores
 * them and rebuilds device contacts. A static flag keeps at most one upload pending or running at
 * a time.
 */
package com.sylelio.newservice.mgrservicelets;

import android.content.Context;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.daos.AddressBookMatchesDao;
import com.sylelio.dtos.AccountEntityDto;
import com.sylelio.dtos.OrgIdName;
import com.sylelio.library.SolmeRoApplication;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.service.hooks.Crypto3AddressBook;
import com.sylelio.newservice.AddressBookUploadEntry;
import com.sylelio.newservice.DeviceContactManager;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.servicelets.SolmeRoServiceLet;
import com.sylelio.refactor.ProgressOutputStream;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmpp.XmppManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.CipherOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AddressBookUploadManager - uploads the device address book and downloads
 * the matches found for it, using a single background worker thread fed by
 * a command queue.
 */
public class AddressBookUploadManager extends SolmeRoServiceLet {

    /**
     * Command strings placed in OobaCmd.cmd by the worker's schedule methods and compared with
     * equals in its run loop.
     */
    public static String OOBAMGR_CMD_UPLD_ABOOK = "OOBAMGR_CMD_UPLD_ABOOK";
    public static String OOBAMGR_CMD_DNLD_ABOOK = "OOBAMGR_CMD_DNLD_ABOOK";
    /**
     * Largest number of entries sent in one file; a list longer than this is split into files of
     * exactly this size plus one final remainder file.
     */
    public static int MAXIMUM_ADDRESS_BOOK_UPLOAD_CHUNK_SIZE=100;

    /**
     * Static, so it is shared by every manager instance: 0 means no upload is queued or running, 1
     * means one is. scheduleAddressBookUpload sets it atomically, and resetUploadFlag clears it
     * after the upload or after the command is dropped.
     */
    private static AtomicInteger singleUploadFlag = new AtomicInteger(0);

    /**
     * Prefixed to every temp file name, so a chunk called "adb.dat.2" is written to the app files
     * directory as "ooba=adb.dat.2".
     */
    public static String ATTACHMENT_FILENAME_PREFIX = "ooba=";

    /**
     * Per-instance caches for the two session headers, filled lazily on first use and never
     * recomputed for this manager once set.
     */
    String xSessionHeader = null, xSessionAuthHeader = null;

    /**
     * Set each time getHttpClient runs; the download path uses the returned local copy.
     */
    DefaultHttpClient client = null;
    /**
     * Null after shutdown; the schedule methods treat null as a reason to restart or reuse a
     * worker.
     */
    WorkerThread workerThread = null;
    /**
     * Counts only the threads this instance creates; the value goes into the thread name, for
     * example "AULWK.1".
     */
    private int threadCtr = 0;

    /**
     * Binds to a worker already registered on the application, or starts one, so commands can be
     * scheduled as soon as construction finishes.
     */
    public AddressBookUploadManager(SolmeRoService solmeRoService) {
        super(solmeRoService);
        TTLog.v("ADDRBK", "CTOR***");
        restartWorkerThread();
    }

    /**
     * Stops the worker and clears its registration on the application, so the next manager or
     * schedule call starts a fresh thread instead of reusing the stopped one.
     */
    @Override
    public void shutdown() {
        if (workerThread != null) {
            workerThread.terminateThread();
            SolmeRoApplication.i().setAddressbookUploadMgrThr(null);
            workerThread = null;
        }
    }

    /**
     * Lets the next scheduleAddressBookUpload call enqueue an upload again; the worker calls this
     * once an upload has finished or been dropped.
     */
    public void resetUploadFlag() {
		singleUploadFlag.set(0);
    }

    /**
     * Reuses the worker stored on the application so that only one worker runs across manager
     * instances. A new thread is created, started and registered only when none is stored.
     */
    private void restartWorkerThread() {
        workerThread = SolmeRoApplication.i().getAddressbookUploadMgrThr();
        if(workerThread == null) {
	        TTLog.v("ADDRBK", "AddressBookUploadManager:ctx=" + SolmeRoApplication.i().hashCode() + ":A:TID=null");
	        // Minimum priority keeps contact uploads from competing with foreground work.
	        workerThread = new WorkerThread(this);
	        threadCtr++;
	        workerThread.setName("AULWK." + threadCtr);
	        workerThread.setPriority(Thread.MIN_PRIORITY);
	        workerThread.start();
	        TTLog.v("ADDRBK", "AddressBookUploadManager:ctx=" + SolmeRoApplication.i().hashCode() + ":B:TID=" + workerThread.getId());
	        SolmeRoApplication.i().setAddressbookUploadMgrThr(workerThread);
        } else {
        	// An existing worker keeps its queue, but every later command it runs calls back into
        	// this manager.
        	workerThread.setAddressBookUploadManager(this);
	        TTLog.v("ADDRBK", "AddressBookUploadManager:ctx=" + SolmeRoApplication.i().hashCode() + ":C:TID=" + workerThread.getId());
        }
    }

    /**
     * Builds a client with a 3000 ms connect timeout and a 5000 ms read timeout. It is used only
     * for the matches download; the upload builds its own client.
     */
    private DefaultHttpClient getHttpClient() {
        // Setting up parameters
        HttpParams httpParameters = new BasicHttpParams();
        int timeoutConnection = 3000;
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        int timeoutSocket = 5000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

        // Assigning the parameters
        client = new DefaultHttpClient(httpParameters);
        return client;
    }

    /**
     * If the flag is already 1, the request is logged and discarded instead of queued. For
     * example, three calls made while one upload is pending produce only one queue entry.
     */
    public void scheduleAddressBookUpload() {
        if(workerThread == null) {
            restartWorkerThread();
        }
        // getAndSet runs only when a worker exists, so a missing worker never leaves the flag
        // stuck at 1.
        if (workerThread != null &&
        	singleUploadFlag.getAndSet(1) == 0)
        {
        		TTLog.v("ADDRBK","UPLD_ABOOK RCVD");
        		workerThread.scheduleAddressBookUpload();
        } else {
        	TTLog.v("ADDRBK","UPLD_ABOOK RCVD:DROP 2nd");
        }
    }

    /**
     * Downloads have no de-duplication flag, so each call adds one more command to the queue.
     */
    public void scheduleAddressBookMatchesDownload() {
        if (workerThread == null) {
            restartWorkerThread();
        }
        if (workerThread != null)
        {
        	TTLog.v("ADDRBK","DNLD_ABOOK RCVD");
            workerThread.scheduleAddressBookMatchesDownload();
        } else {
        	TTLog.v("ADDRBK","DNLD_ABOOK RCVD:THR NULL:DROP IT");
        }
    }

    /**
     * Runs on the worker. It GETs the matches, saves the raw body to "encr_abk.matches", writes it
     * again through the address book cipher to "decr_abk.matches", then parses that file. Both
     * files are deleted only when the body was never fully saved. Any exception other than those
     * caught inside is logged, and the method returns normally.
     */
    private void _downloadAddressBookMatches() {
        String encr_abk_matches_filename = "encr_abk.matches";
        String decr_abk_matches_filename = "decr_abk.matches";
        boolean downloadSuccess = false;
        InputStream in = null;
        try {
            // The same URL serves both the upload POST and this GET.
            String urlToUse = NetworkFactory.getInstance().getAPIHref("/v1/addressbook");
            TTLog.v("ADDRBK", "ABK MAT - urlToUse: "+urlToUse);

            DefaultHttpClient client = getHttpClient();
            HttpGet httpGet = new HttpGet(urlToUse);

            httpGet.setHeader("User-Agent", "solmero.com");
            httpGet.setHeader("X-Session", getXSessionHeader());
            httpGet.setHeader("X-Session-Auth", getXSessionAuthHeader());

            // With the 3 s and 5 s timeouts from getHttpClient, an unreachable server surfaces as
            // an exception caught at the bottom of this method.
            HttpResponse httpResponse = client.execute(httpGet);
            StatusLine statusLine = httpResponse.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            TTLog.v("ADDRBK", "ABK MAT - statusCode:"+statusCode);
            TTLog.v("ADDRBK", "ABK MAT - getReasonPhrase:"+statusLine.getReasonPhrase());

            HttpEntity httpEntity = httpResponse.getEntity();
            in = httpEntity.getContent();
            long fileSize = httpEntity.getContentLength();
            // getContentLength is negative when the length is unknown and zero for an empty body.
            // In both cases nothing is written or parsed. Neither is an error status body.
            if (statusCode >= 200 && statusCode < 300 && fileSize > 0) {
                //+ let encrypted version out to file
                TTLog.v("ADDRBK", "abkmatchesfilename: "+encr_abk_matches_filename);
                // Mode 0 opens the file private to the app and replaces any previous contents.
                FileOutputStream fos = tts.openFileOutput(encr_abk_matches_filename, 0);
                ProgressOutputStream pos = new ProgressOutputStream(fos);
                // The length is cast to int for progress reporting only; the copy below reads the
                // stream to its end regardless.
                pos.setTotal((int) fileSize);
                pos.setStreamProgress(new ProgressOutputStream.StreamProgress() {
                    @Override
                    public void onProgress(int total, int count) {
                    	TTLog.v("ADDRBK","ABK MATCH - DOWNLOAD StreamProgress.onProgress():" + count + " of " + total);
                    }
                });
                try {
                    IOUtils.copy(in, pos);
                    pos.flush();
                    fos.flush();
                } finally {
                    IOUtils.closeQuietly(pos);
                    IOUtils.closeQuietly(fos);
                }
                IOUtils.closeQuietly(in);
                downloadSuccess = true;
                //- let encrypted version out to file
                TTLog.v("ADDRBK", "DNLD:DONE :"+encr_abk_matches_filename);

                //+ read it back, run it through the address book cipher and write to file
                byte[] encr_abk_bytes = retrieveByteStream(encr_abk_matches_filename, tts);
                TTLog.v("ADDRBK", "addrBookFilename: "+decr_abk_matches_filename);
                fos = null;
                CipherOutputStream cos = null;
                try {
                    fos = tts.openFileOutput(decr_abk_matches_filename, 0);
                    Crypto3AddressBook crypto3 = new Crypto3AddressBook(tts);
                    String token = SharedPrefsManager.i().getMyAccountToken(tts);
                    String xmppPassword = SharedPrefsManager.i().getXmppPassword(tts);
                    crypto3.setAccountToken(token);
                    crypto3.setXmppPassword(xmppPassword);
                    try {
                        cos = new CipherOutputStream(fos, crypto3.getEncryptCipher());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    if(fos == null || cos == null) {
                        IOUtils.closeQuietly(cos);
                        IOUtils.closeQuietly(fos);
                        return;
                    }
                    try {
                        IOUtils.write(encr_abk_bytes, cos);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                if (cos != null) {
                    try {
                        cos.flush();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    IOUtils.closeQuietly(cos);
                }
                if (fos != null) {
                    try {
                        fos.flush();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    IOUtils.closeQuietly(fos);
                }
                //- read it back, run it through the address book cipher and write to file

                //+ process matches []
                byte[] decr_abk_bytes = retrieveByteStream(decr_abk_matches_filename, tts);
                // An empty file, or a null returned because reading failed, skips parsing, so no
                // DAO or contact update takes place.
                if(decr_abk_bytes!=null && decr_abk_bytes.length>0) {
	                String abk_json_data_str = new String(decr_abk_bytes);
	                JSONArray abkmatches = null;
	                ArrayList<AccountEntityDto> accList = new ArrayList<AccountEntityDto>();
	                if (abk_json_data_str != null) {
	                    try {
	                        abkmatches = new JSONArray(abk_json_data_str);
	                    } catch (JSONException e1) {
	                        e1.printStackTrace();
	                    }
	                    if (abkmatches != null) {
	                        try {
	                            // A JSONException thrown for any element, such as a missing key,
	                            // ends this loop. Accounts already added to accList are still
	                            // saved below.
	                            for (int index = 0; index < abkmatches.length(); index++) {
	                                JSONObject abkMatch = abkmatches.getJSONObject(index);
	                                if (abkMatch != null) {
	                                    TTLog.v("ADDRBK", "ABK:MATCH[" + index + "]=" + abkMatch.toString());
	                                    // All five keys are required by getString; "organizations"
	                                    // and "original_entry" hold JSON text that is parsed again
	                                    // below, not nested objects.
	                                    String token = abkMatch.getString("token");
	                                    String name = abkMatch.getString("name");
	                                    String avatar = abkMatch.getString("avatar");
	                                    String organizations = abkMatch.getString("organizations");
	                                    String original_entry = abkMatch.getString("original_entry");
	
	                                    // Each organization string becomes an OrgIdName with an
	                                    // empty second field.
	                                    AccountEntityDto acc = new AccountEntityDto(token);
	                                    if (organizations != null) {
	                                        JSONArray orgs = new JSONArray(organizations);
	                                        for (int onum = 0; onum < orgs.length(); onum++) {
	                                            String ostr = (String) orgs.get(onum);
	                                            if (ostr != null) {
	                                                OrgIdName oidn = new OrgIdName(ostr, "");
	                                                acc.addOrg(oidn);
	                                            }
	                                        }
	                                    }
	                                    if (original_entry != null) {
	                                        JSONObject origentry = new JSONObject(original_entry);
	                                        // getJSONArray requires both "phones" and "emails" to
	                                        // be present in the original entry, even when they are
	                                        // empty arrays.
	                                        JSONArray phones = origentry.getJSONArray("phones");
	                                        if (phones != null) {
	                                            for (int phnum = 0; phnum < phones.length(); phnum++) {
	                                                // Phone numbers the helper returns as null are
	                                                // skipped; the rest are stored in its output format.
	                                                String phnumstr = TTUtil.getInternationalPhoneNumber(phones.getJSONObject(phnum).getString("phone"));
	                                                if (phnumstr != null) {
	                                                    acc.addPhoneNumberData(phnumstr, "0");
	                                                }
	                                            }
	                                        }
	                                        JSONArray emails = origentry.getJSONArray("emails");
	                                        if (emails != null) {
	                                            for (int emailnum = 0; emailnum < emails.length(); emailnum++) {
	                                                String emailstr = emails.getJSONObject(emailnum).getString("email");
	                                                if (emailstr != null) {
	                                                    acc.addEMailData(emailstr, "0", "");
	                                                }
	                                            }
	                                        }
	                                    }
	                                    acc.setDisplayName(name);
	                                    acc.setAvatarUrl(avatar);
	                                    accList.add(acc);
	                                }
	                            }
	                            TTLog.v("ADDRBK", "Parsing done for addr book match data");
	                        } catch (JSONException e1) {
	                            e1.printStackTrace();
	                            TTLog.v("TTERR", "Parsing error for addr book match data");
	                        }
	                        // Set only when at least one match is saved, so a response with an
	                        // empty array leaves device contacts untouched.
	                        boolean update_device_contacts = false;
	                        for (AccountEntityDto match : accList) {
	                            (new AddressBookMatchesDao(tts)).save(match);
	                            update_device_contacts = true;
	                        }
	                        // A new DAO is created for each saved match; the single rebuild runs
	                        // after all of them.
	                        if(update_device_contacts) DeviceContactManager.getInstance(tts).rebuildDeviceContacts();
	                    }
	                }
                }
                //- process matches []
            }
        } catch (Exception e) {
            TTLog.v(e);
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(in);
        }
        // Set only after the raw body is fully copied, so a failed request, a non-2xx status or an
        // empty body removes both files. Once a download completes, both files stay on disk.
        if(!downloadSuccess) {
            tts.deleteFile(encr_abk_matches_filename);
            tts.deleteFile(decr_abk_matches_filename);
        }
    }

    /**
     * Writes one chunk as a JSON array through the encrypting stream into a private temp file,
     * POSTs that file, then deletes it whether or not the POST succeeded. Exceptions are logged
     * and not rethrown, so the caller always moves on to the next chunk.
     */
    private void uploadAddressBookChunk(List<AddressBookUploadEntry> addressBookUploadEntries,String fileName) {
    	// For example, fileName "adb.dat" gives the temp file "ooba=adb.dat".
    	String addrBookFilename = ATTACHMENT_FILENAME_PREFIX+fileName;
    	TTLog.v("ADDRBK","UL - ABK FILE=" + addrBookFilename + ":ABK_SIZE=" + addressBookUploadEntries.size());
        //+ write the address book to an encrypted temp file as a JSON array
        FileOutputStream fos = null;
        CipherOutputStream cos = null;
        try {
            fos = tts.openFileOutput(addrBookFilename, 0);
            Crypto3AddressBook crypto3 = new Crypto3AddressBook(tts);
            String token = SharedPrefsManager.i().getMyAccountToken(tts);
            String xmppPassword = SharedPrefsManager.i().getXmppPassword(tts);
            crypto3.setAccountToken(token);
            crypto3.setXmppPassword(xmppPassword);
            try {
                cos = new CipherOutputStream(fos, crypto3.getEncryptCipher());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // If no cipher stream could be built, nothing is uploaded and the method returns
            // without deleting any file.
            if(fos == null || cos == null) {
                IOUtils.closeQuietly(cos);
                IOUtils.closeQuietly(fos);
                return;
            }

            // Mirrors the plaintext written to the cipher stream; it is used only to log the
            // unencrypted size.
            StringBuffer sb = new StringBuffer();

            try {
            	IOUtils.write("[", cos);
            	sb.append("[");
            	// A comma is written only before the second and later non-empty entries. Entries
            	// with empty JSON, or whose toJSONString throws, are skipped without leaving a
            	// gap. For example, A, empty, B gives "[A,B]".
            	if(addressBookUploadEntries!=null){
            		boolean first=true;
	                for(AddressBookUploadEntry entry: addressBookUploadEntries) {
	                    try {
	                    	String jsonStr = entry.toJSONString();
	                    	if(!TTUtil.isEmpty(jsonStr)) {
	                    		if(!first) {
	        	                	IOUtils.write(",", cos);
	        	                	sb.append(",");
	                    		}
	                    		first=false;

	                        	TTLog.v("OOBACMD UL entry=" + jsonStr);
	                        	IOUtils.write(jsonStr, cos);
	                        	sb.append(jsonStr);
	                    	}
	                    } catch (Exception e) {
	                        e.printStackTrace();
	                    }
	                }
            	}
            	// The closing bracket is written even when the list is null or every entry was
            	// skipped, so the smallest body is "[]".
            	IOUtils.write("]", cos);
            	sb.append("]");
            	TTLog.v("ADDRBK","ABK UPLOAD:PLAIN JSON SIZE="+sb.toString().length());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Closing the cipher stream before the upload is required, because closing writes out the
        // cipher's last block; the file read back in uploadAddrBook must be complete.
        if (cos != null) {
            try {
                cos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            IOUtils.closeQuietly(cos);
        }
        if (fos != null) {
            try {
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            IOUtils.closeQuietly(fos);
        }
        //- write the address book to an encrypted temp file as a JSON array

        //+ upload it
        try {
        	TTLog.v("ADDRBK","ABK UPLOAD: TRY POST");
            // The returned status code is ignored here, so a non-2xx response is treated like
            // success and the next chunk still goes out.
            uploadAddrBook(addrBookFilename);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //- upload it
        //+ delete temp file
        File addrBookFile = new File(tts.getFilesDir(), addrBookFilename);
        // getFilesDir is the directory openFileOutput wrote to, so this removes the file just
        // uploaded.
        FileUtils.deleteQuietly(addrBookFile);
        //- delete temp file

    }

    /**
     * Runs on the worker. It fetches the current upload entries from DeviceContactManager and
     * sends them in one file or in chunks; an empty or absent list sends nothing at all.
     */
    private void _uploadAddressBook(){
        TTLog.v("ADDRBK","UPLD_ABOOK:Fetch device contacts ");
        List<AddressBookUploadEntry> addrBook = DeviceContactManager.getInstance(tts).getAddressBookUploadEntries();

        if (!TTUtil.isEmpty(addrBook)) {

	        // A list of exactly MAXIMUM_ADDRESS_BOOK_UPLOAD_CHUNK_SIZE entries still goes as a
	        // single "adb.dat" file.
	        if (addrBook.size() > MAXIMUM_ADDRESS_BOOK_UPLOAD_CHUNK_SIZE) {
	
	        	//Break up to file chunks to upload
                int batchNumber=1;
                int runningBatchStart=0;
                int runningBatchCount=0;
	            // With 250 entries, indexes 100 and 200 each push the count to 101, which uploads
	            // [0,100) as "adb.dat.2" and [100,200) as "adb.dat.3". Index 249 is last and
	            // uploads [200,250) as "adb.dat.4". The chunk numbers start at 2 because
	            // batchNumber is increased before each upload.
	            for (int i = 0; i < addrBook.size(); i++) {
	                runningBatchCount++;
	                // This check must come before the last-index check. With 101 entries, index
	                // 100 first uploads [0,100), then the same iteration uploads [100,101).
	                if (runningBatchCount > MAXIMUM_ADDRESS_BOOK_UPLOAD_CHUNK_SIZE) {
	                    batchNumber++;
	                    List<AddressBookUploadEntry> addressBookUploadChunk = addrBook.subList(runningBatchStart, i);
	                    uploadAddressBookChunk(addressBookUploadChunk, "adb.dat." + batchNumber);
	                    runningBatchStart=i;
	                    runningBatchCount=1;
	                }
		            // Uploads whatever has built up since the last cut, from one entry up to a
		            // full chunk.
		            if(i == addrBook.size()-1) {
	                    batchNumber++;
	                    List<AddressBookUploadEntry> addressBookUploadChunk = addrBook.subList(runningBatchStart, i + 1);
	                    uploadAddressBookChunk(addressBookUploadChunk, "adb.dat." + batchNumber);
		            }
	            }
	        } else {
	            // The unchunked upload uses the name "adb.dat" with no number.
	            uploadAddressBookChunk(addrBook,"adb.dat");
	        }
        }
    }

    /**
     * Reads a whole private file into memory. It returns null when the file is missing or reading
     * fails, so callers must handle null.
     */
    public static byte[] retrieveByteStream(String fileName, Context ctx) {
        try {
            FileInputStream fis = ctx.openFileInput(fileName);
            ByteArrayOutputStream fos = new ByteArrayOutputStream(4096);
            IOUtils.copy(fis, fos);
            fos.flush();
            IOUtils.closeQuietly(fos);
            IOUtils.closeQuietly(fis);
            // Reading a ByteArrayOutputStream still works after it is closed, so the bytes copied
            // above are returned intact.
            return fos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * POSTs an encrypted temp file's bytes as application/octet-stream and returns the HTTP
     * status. The last-upload time is recorded after any response, including error statuses, but
     * not when execute throws.
     */
    public int uploadAddrBook(String addrBookFilename) throws ClientProtocolException, IOException, NoSuchAlgorithmException, JSONException {
        // Skipped once this manager is shut down. Otherwise, if a worker is already registered on
        // the application, this only rebinds it to this manager; if not, it starts a new one.
        if (workerThread != null) {
            restartWorkerThread();
        }
        // Stays 0 only if no response line is read, and in that case the exception propagates
        // before the return.
        int statusCode = 0;
        TTLog.v("ADDRBK", "ADDRBOOKUPLOAD: REST CALL");
        HttpParams params = new BasicHttpParams();
        params.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        // This client is separate from getHttpClient and sets no timeouts here; it is shut down in
        // the finally block below.
        DefaultHttpClient mHttpClient = new DefaultHttpClient(params);
        String url = NetworkFactory.getInstance().getAPIHref("/v1/addressbook");
        TTLog.v("ADDRBK", "ADDR BOOK UPLOAD - url:" + url);
        HttpPost httppost = new HttpPost(url);

        httppost.setHeader("User-Agent", "solmero.com");
        httppost.setHeader("X-Session", getXSessionHeader());
        httppost.setHeader("X-Session-Auth", getXSessionAuthHeader());

        // Sends the ciphertext exactly as written in uploadAddressBookChunk, without encoding it
        // again.
        byte[] addrbook = retrieveByteStream(addrBookFilename, tts);
        TTLog.v("ADDRBK","UPLD_ABOOK:ENCR DATA UPLOAD:SIZE="+addrbook.length);
        ByteArrayEntity abe = new ByteArrayEntity(addrbook);
        abe.setContentType("application/octet-stream");
        abe.setContentEncoding("binary");

        httppost.setEntity(abe);
        try {
            // Uses the same cached session headers as the download, so both requests carry the
            // same credentials for this manager.
            HttpResponse response = mHttpClient.execute(httppost);
            statusCode = response.getStatusLine().getStatusCode();
            TTLog.v("ADDRBK","UPLD_ABOOK:StatusCode="+statusCode);
        } finally {
            // Shutting down releases this one-off client's connections whether execute returned or
            // threw.
            mHttpClient.getConnectionManager().shutdown();
        }
        // Stored as milliseconds since the epoch.
        tts.getUserSettingsManager().setLastAddressBookUploadTime(new Date().getTime());
        return statusCode;

    }

    // session header is "token@resource", built once and cached
    private String getXSessionHeader()
    {
        // Built from XmppManager's values on first use; if the token or resource were null then,
        // the cached header contains the text "null".
        if(xSessionHeader == null)
        {
            String xmppToken = XmppManager.getInstance().getToken();
            String xmppResource = XmppManager.getInstance().getResource();
            xSessionHeader = xmppToken + "@" + xmppResource;
        }
        return xSessionHeader;
    }

    // session auth header is the hex SHA-256 of "token:password:resource", built once and cached
    private String getXSessionAuthHeader()
    {
        // If hashing throws, the failure is only logged; the header stays null, the request is
        // sent with it, and the hash is tried again on the next call.
        if(xSessionAuthHeader == null)
        {
            try
            {
                String xmppResource = XmppManager.getInstance().getResource();
                String xmppToken = XmppManager.getInstance().getToken();
                String xmppPassword = XmppManager.getInstance().getPassword();
                String xSessionAuthRaw = xmppToken + ":" + xmppPassword + ":" + xmppResource;
                // The digest is 32 bytes, so the finished header is always 64 lowercase hex
                // characters.
                MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
                md.update(xSessionAuthRaw.getBytes("UTF-8"));
                byte[] digest = md.digest();
                StringBuilder hexString = new StringBuilder();
                for (int i = 0; i < digest.length; i++)
                {
                    // Masking with 0xFF turns a negative byte into 0..255, for example -1 into
                    // "ff". Single digits get a leading zero, so 0x0A becomes "0a".
                    String hex = Integer.toHexString(0xFF & digest[i]);
                    if (hex.length() == 1)
                        hexString.append('0');
                    hexString.append(hex);
                }
                xSessionAuthHeader = hexString.toString();
            } catch (Exception e)
            {
                TTLog.v(e);
            }
        }
        return xSessionAuthHeader;
    }

    /**
     * Consumes commands one at a time, so an upload and a download never run together. It outlives
     * any one manager, because it is stored on the application and rebound to newer managers.
     */
    public class WorkerThread extends Thread {

        /**
         * An unbounded LinkedBlockingQueue, so put never blocks and commands wait here while
         * another command runs.
         */
        BlockingQueue<OobaCmd> oobaQueue = null;
        /**
         * Read at the top of every loop pass and after each exception; terminateThread clears it.
         */
        AtomicBoolean runFlag = new AtomicBoolean(true);
        /**
         * Can be replaced from another thread through setAddressBookUploadManager while a command
         * is running.
         */
        AddressBookUploadManager addressBookUploadManager;

        public WorkerThread(AddressBookUploadManager addressBookUploadManager) {
            this.addressBookUploadManager = addressBookUploadManager;
            oobaQueue = new LinkedBlockingQueue<OobaCmd>();
        }

        /**
         * Called by restartWorkerThread when a new manager reuses this thread; later commands call
         * back into that manager.
         */
        public void setAddressBookUploadManager(AddressBookUploadManager addressBookUploadManager) {
        	this.addressBookUploadManager = addressBookUploadManager;
		}

        /**
         * The logged size is the queue length before this command is added.
         */
        public void scheduleAddressBookUpload() {
            try {
                OobaCmd ocmd = new OobaCmd();
                ocmd.cmd = OOBAMGR_CMD_UPLD_ABOOK;
                int size = oobaQueue.size();
                TTLog.v("ADDRBK","UPLD_ABOOK:SCHED:#="+size);
                // If interrupted, the command is not queued and the exception is swallowed. In
                // that case the manager's upload flag stays at 1.
                oobaQueue.put(ocmd);
            } catch (InterruptedException e) {
            }
        }

        public void scheduleAddressBookMatchesDownload() {
            try {
                OobaCmd ocmd = new OobaCmd();
                ocmd.cmd = OOBAMGR_CMD_DNLD_ABOOK;
                int size = oobaQueue.size();
                TTLog.v("ADDRBK","DNLD_ABOOK:SCHED:#="+size);
                oobaQueue.put(ocmd);
            } catch (InterruptedException e) {
            }
        }

        /**
         * Interrupting wakes a thread blocked in take, which then throws. The catch block sees the
         * cleared flag and leaves the loop.
         */
        public void terminateThread() {
            runFlag.set(false);
            interrupt();
        }

        /**
         * Blocks until a command arrives, checks the contact matching setting, then dispatches on
         * the command string. Exceptions from a command are logged and the loop continues unless
         * the thread is being terminated.
         */
        @Override
        public void run() {
            while (runFlag.get())
            {
                try
                {
                    // The command has already left the queue once take returns.
                    OobaCmd ocmd = oobaQueue.take();

                    TTLog.v("ADDRBK","===========================");
                    TTLog.v("ADDRBK","TAKE:CMD=" + ocmd.cmd);

                    // with contact matching disabled, make no HTTP requests
                    if (!UserSettingsManager.getInstance().getContactMatchEnabled(tts))
                    {
                        // An upload dropped here must clear the flag, or every later upload
                        // request would be discarded.
                        if (ocmd.cmd.equals(OOBAMGR_CMD_UPLD_ABOOK))
                        {
                    		addressBookUploadManager.resetUploadFlag();
                        }
                        // drop the command
                        oobaQueue.remove(ocmd);
                        continue;
                    }
                	
                	if (ocmd.cmd.equals(OOBAMGR_CMD_UPLD_ABOOK))
                	{
                        // This call runs on the manager most recently bound by
                        // setAddressBookUploadManager. The flag reset below runs even if the
                        // upload throws.
                        try {
                            addressBookUploadManager._uploadAddressBook();
                        } finally {
                            addressBookUploadManager.resetUploadFlag();
                        }
                	} else if (ocmd.cmd.equals(OOBAMGR_CMD_DNLD_ABOOK)) {
                        // Downloads clear no flag; each queued download runs in turn.
                        addressBookUploadManager._downloadAddressBookMatches();
                	}
                } catch (Exception e)
                {
                	TTLog.v("TTERR","ADDRBK excp - e:"+e);
                    // An exception while the flag is still set only ends the current command; the
                    // loop then waits for the next one.
                    if (runFlag.get() == false)
                    {
                        break;
                    }
                }

            }

        }
    }

    /**
     * Queue element; the run loop dispatches on cmd alone.
     */
    class OobaCmd {
        public String cmd;
        public String id;
        public String id2 = null;
    }

}
